/*
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: places a source on an atlas and
 * answers the region it takes.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

    public static ITextureRegion createFromSource(final BitmapTextureAtlas pBitmapTextureAtlas,
            final IBitmapTextureAtlasSource pSource, final int pTexturePositionX, final int pTexturePositionY) {
        pBitmapTextureAtlas.addTextureAtlasSource(pSource, pTexturePositionX, pTexturePositionY);
        // The region holds only the source's size, not the atlas or the position, unlike
        // AndEngine's region.
        return new TextureRegion(pSource.getTextureWidth(), pSource.getTextureHeight());
    }

    public static ITextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
            final Context pContext, final String pAssetPath, final int pTexturePositionX,
            final int pTexturePositionY) {
        return createFromSource(pBitmapTextureAtlas, new AssetBitmapTextureAtlasSource(pContext, pAssetPath),
                pTexturePositionX, pTexturePositionY);
    }
}
