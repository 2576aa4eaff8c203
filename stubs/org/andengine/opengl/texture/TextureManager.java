/*
 * Stand-in for AndEngine's TextureManager: keeps the textures that are loaded.
 */
package org.andengine.opengl.texture;

import java.util.HashSet;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {

    private final HashSet<BitmapTextureAtlas> mTexturesLoaded = new HashSet<BitmapTextureAtlas>();

    public synchronized void loadTexture(final BitmapTextureAtlas pTexture) {
        this.mTexturesLoaded.add(pTexture);
    }

    public synchronized void unloadTexture(final BitmapTextureAtlas pTexture) {
        this.mTexturesLoaded.remove(pTexture);
    }
}
