/*
 * Stand-in for AndEngine's BaseBitmapTextureAtlasSourceDecorator: its bitmap is its source's with
 * onDecorateBitmap drawn on it.
 */
package org.andengine.opengl.texture.atlas.bitmap.source.decorator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public abstract class BaseBitmapTextureAtlasSourceDecorator implements IBitmapTextureAtlasSource {

    protected final IBitmapTextureAtlasSource mBitmapTextureAtlasSource;
    protected Paint mPaint = new Paint();

    public BaseBitmapTextureAtlasSourceDecorator(final IBitmapTextureAtlasSource pBitmapTextureAtlasSource) {
        this.mBitmapTextureAtlasSource = pBitmapTextureAtlasSource;
    }

    protected abstract void onDecorateBitmap(Canvas pCanvas) throws Exception;

    public abstract BaseBitmapTextureAtlasSourceDecorator deepCopy();

    @Override
    public int getTextureWidth() {
        return this.mBitmapTextureAtlasSource.getTextureWidth();
    }

    @Override
    public int getTextureHeight() {
        return this.mBitmapTextureAtlasSource.getTextureHeight();
    }

    @Override
    public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
        Bitmap bitmap = this.mBitmapTextureAtlasSource.onLoadBitmap(pBitmapConfig);
        if (!bitmap.isMutable()) {
            bitmap = bitmap.copy(pBitmapConfig, true);
        }
        try {
            this.onDecorateBitmap(new Canvas(bitmap));
        } catch (final Exception e) {
            // A failed decoration throws here, where AndEngine's decorator logs the exception and
            // returns the bitmap as it stands.
            throw new IllegalStateException("Decorating the bitmap failed", e);
        }
        return bitmap;
    }
}
