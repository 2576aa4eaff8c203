/*
 * Stand-in for AndEngine's Camera: the scene area that is shown.
 */
package org.andengine.engine.camera;

public class Camera {

    private final float mXMin;
    private final float mYMin;
    private final float mWidth;
    private final float mHeight;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        this.mXMin = pX;
        this.mYMin = pY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }
}
