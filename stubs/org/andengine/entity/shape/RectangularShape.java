/*
 * Stand-in for AndEngine's RectangularShape: a sized entity that can be a touch area; nothing is
 * drawn.
 */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class RectangularShape extends Entity implements ITouchArea {

    private float mWidth;
    private float mHeight;
    protected final VertexBufferObjectManager mVertexBufferObjectManager;

    public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        this.mWidth = pWidth;
        this.mHeight = pHeight;
        this.mVertexBufferObjectManager = pVertexBufferObjectManager;
    }

    public float getWidth() {
        return this.mWidth;
    }

    public float getHeight() {
        return this.mHeight;
    }

    public void setWidth(final float pWidth) {
        this.mWidth = pWidth;
    }

    public void setHeight(final float pHeight) {
        this.mHeight = pHeight;
    }

    /** Bounds at this shape's position plus its parents' positions; scale and rotation are not applied. */
    @Override
    public boolean contains(final float pX, final float pY) {
        final float[] local = this.convertSceneCoordinatesToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
            final float pTouchAreaLocalY) {
        return false;
    }
}
