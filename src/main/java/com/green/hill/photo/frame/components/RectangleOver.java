/*
 * A clipped frame cell with no resources of its own. Its loadResource is empty, and everything
 * else comes from RectangleBaseAndClipping.
 */
package com.green.hill.photo.frame.components;

import com.green.hill.photo.frame.MainGame;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RectangleOver extends RectangleBaseAndClipping{

	public RectangleOver(MainGame mMainGame, Scene mScene, float pX,float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mMainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		
	}

	@Override
	public void loadResource() {
		
	}
	
}
