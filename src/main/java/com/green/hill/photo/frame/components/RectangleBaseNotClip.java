/*
 * Abstract rectangle base that keeps the game, scene and vertex-buffer manager passed to its
 * constructor and gives each instance its own empty list for texture atlases; subclasses must
 * implement loadResource and decide themselves when it runs.
 */
package com.green.hill.photo.frame.components;

import com.green.hill.photo.frame.MainGame;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class RectangleBaseNotClip extends Rectangle {
	public MainGame mMainGame;
	public Scene mScene;
	public VertexBufferObjectManager mVertexBufferObjectManager;
	/**
	 * Starts empty. Subclasses pass it to MainGame.loadTextureRegion so the atlases they use are
	 * gathered per component.
	 */
	public ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	
	public RectangleBaseNotClip(MainGame mMainGame, Scene mScene, float pX,
			float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.mMainGame = mMainGame;
		this.mScene = mScene;
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
	}
	
	public abstract void loadResource();

}
