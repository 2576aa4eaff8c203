package com.green.hill.photo.frame;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
