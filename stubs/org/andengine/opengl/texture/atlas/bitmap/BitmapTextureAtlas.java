/*
 * Stand-in for AndEngine's BitmapTextureAtlas: load() draws each source's bitmap at its place on
 * one bitmap of the atlas's size; nothing goes to a GPU, so it is not kept.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

public class BitmapTextureAtlas {

    private final int mWidth;
    private final int mHeight;
    private final BitmapTextureFormat mBitmapTextureFormat;
    private final ArrayList<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();
    private final ArrayList<int[]> mSourcePositions = new ArrayList<int[]>();

    public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
            final TextureOptions pTextureOptions) {
        this(pTextureManager, pWidth, pHeight, BitmapTextureFormat.RGBA_8888, pTextureOptions);
    }

    public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
            final BitmapTextureFormat pBitmapTextureFormat, final TextureOptions pTextureOptions) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
        this.mBitmapTextureFormat = pBitmapTextureFormat;
    }

    public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pX, final int pY) {
        // Nothing checks that the source fits inside the atlas, unlike AndEngine, which throws
        // IllegalArgumentException for a position outside it.
        this.mSources.add(pSource);
        this.mSourcePositions.add(new int[] { pX, pY });
    }

    public void load() {
        final Bitmap.Config config = this.mBitmapTextureFormat.getBitmapConfig();
        final Bitmap bitmap = Bitmap.createBitmap(this.mWidth, this.mHeight, config);
        final Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < this.mSources.size(); i++) {
            final int[] position = this.mSourcePositions.get(i);
            canvas.drawBitmap(this.mSources.get(i).onLoadBitmap(config), position[0], position[1], null);
        }
    }

    public void unload() {
    }
}
