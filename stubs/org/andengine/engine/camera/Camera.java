/*
 * Stand-in for AndEngine's Camera: the scene area that is shown. Nothing renders here, so it
 * keeps no values.
 */
package org.andengine.engine.camera;

public class Camera {

    /**
     * Bounds ignored; the real Camera keeps them.
     */
    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
    }
}
