/*
 * Stand-in for AndEngine's IBitmapTextureAtlasSource: something that makes a bitmap for a texture.
 */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

public interface IBitmapTextureAtlasSource {

    int getTextureWidth();

    int getTextureHeight();

    Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig);
}
