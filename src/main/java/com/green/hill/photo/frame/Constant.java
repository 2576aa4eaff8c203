/*
 * Touch action codes matching MotionEvent's down and up values, plus a feedback address.
 */
package com.green.hill.photo.frame;

public class Constant {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final String EMAIL_FEEDBACK = "feedback@mail.example";
	
}
