package com.green.hill.photo.frame.components;

import com.green.hill.photo.frame.MainGame;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base for scene rectangles whose children are clipped to their bounds when drawn; the renderer
 * does the clipping, so the rest is RectangleBaseNotClip's.
 */
public abstract class RectangleBaseAndClipping extends RectangleBaseNotClip {

	public RectangleBaseAndClipping(MainGame mMainGame, Scene mScene, float pX,
			float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// Every argument goes to the parent unchanged; this constructor adds nothing.
		super(mMainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
	}

}
