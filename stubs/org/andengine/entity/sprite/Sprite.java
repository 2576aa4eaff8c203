/*
 * Stand-in for AndEngine's Sprite: sized by its texture region; nothing is drawn.
 */
package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends RectangularShape {

    public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion,
                pVertexBufferObjectManager);
    }

    public Sprite(final float pX, final float pY, final float pWidth, final float pHeight,
            final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        // The texture region is dropped and only its size is used, unlike AndEngine, whose Sprite
        // keeps it.
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
    }
}
