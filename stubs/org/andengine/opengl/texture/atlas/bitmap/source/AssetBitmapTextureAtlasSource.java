/*
 * Stand-in for AndEngine's AssetBitmapTextureAtlasSource: an image from the app's assets, sized
 * by the image's bounds.
 */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.StreamUtils;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {

    private final Context mContext;
    private final String mAssetPath;
    private final int mTextureWidth;
    private final int mTextureHeight;

    public AssetBitmapTextureAtlasSource(final Context pContext, final String pAssetPath) {
        this.mContext = pContext;
        this.mAssetPath = pAssetPath;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        this.decode(options);
        this.mTextureWidth = options.outWidth;
        this.mTextureHeight = options.outHeight;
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
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = pBitmapConfig;
        return this.decode(options);
    }

    private Bitmap decode(final BitmapFactory.Options pOptions) {
        InputStream in = null;
        try {
            in = this.mContext.getAssets().open(this.mAssetPath);
            return BitmapFactory.decodeStream(in, null, pOptions);
        } catch (final IOException e) {
            // A missing or unreadable asset throws here, where AndEngine's source logs the failure
            // and leaves the size zero or the bitmap null.
            throw new IllegalArgumentException("Asset not found: " + this.mAssetPath, e);
        } finally {
            StreamUtils.close(in);
        }
    }
}
