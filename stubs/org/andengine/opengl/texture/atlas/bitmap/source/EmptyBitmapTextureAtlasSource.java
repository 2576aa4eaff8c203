/*
 * Stand-in for AndEngine's EmptyBitmapTextureAtlasSource: a blank mutable bitmap.
 */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

public class EmptyBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {

    private final int mTextureWidth;
    private final int mTextureHeight;

    public EmptyBitmapTextureAtlasSource(final int pTextureWidth, final int pTextureHeight) {
        this.mTextureWidth = pTextureWidth;
        this.mTextureHeight = pTextureHeight;
    }

    @Override
    public int getTextureWidth() {
        return this.mTextureWidth;
    }

    @Override
    public int getTextureHeight() {
        return this.mTextureHeight;
    }

    @Override
    public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
        return Bitmap.createBitmap(this.mTextureWidth, this.mTextureHeight, pBitmapConfig);
    }
}
