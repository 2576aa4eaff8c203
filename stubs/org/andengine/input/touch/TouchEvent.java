/*
 * Stand-in for AndEngine's TouchEvent: a touch in scene coordinates with its pointer id.
 */
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {

    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
    public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;
    public static final int ACTION_OUTSIDE = MotionEvent.ACTION_OUTSIDE;

    private final float mX;
    private final float mY;
    private final int mAction;
    private final int mPointerID;

    private TouchEvent(final float pX, final float pY, final int pAction, final int pPointerID) {
        this.mX = pX;
        this.mY = pY;
        this.mAction = pAction;
        this.mPointerID = pPointerID;
    }

    public static TouchEvent obtain(final float pX, final float pY, final int pAction, final int pPointerID,
            final MotionEvent pMotionEvent) {
        // This stub builds a new event on each call and drops the MotionEvent, unlike AndEngine,
        // which takes events from a pool and keeps the MotionEvent.
        return new TouchEvent(pX, pY, pAction, pPointerID);
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    public int getAction() {
        return this.mAction;
    }

    public int getPointerID() {
        return this.mPointerID;
    }

    public boolean isActionDown() {
        return this.mAction == ACTION_DOWN;
    }

    public boolean isActionUp() {
        return this.mAction == ACTION_UP;
    }

    public boolean isActionMove() {
        return this.mAction == ACTION_MOVE;
    }

    public boolean isActionCancel() {
        return this.mAction == ACTION_CANCEL;
    }

    public boolean isActionOutside() {
        return this.mAction == ACTION_OUTSIDE;
    }
}
