/*
 * Transparent clipping rectangle that shows one bitmap as a touchable sprite scaled to its width.
 * reLoad first discards any previous atlas and sprite. It then builds a new atlas the size of the
 * bitmap and fills it through a decorator that paints the bitmap with a shader. Finally it
 * attaches and registers a new sprite. loadResource does nothing, so content appears only after
 * reLoad.
 */
package com.green.hill.photo.frame.components;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;

import com.green.hill.photo.frame.MainGame;
import com.green.hill.photo.frame.base.BaseSpriteItem;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class RectangleFrame extends RectangleBaseAndClipping {

	BitmapTextureAtlas mBitmapTextureAtlasn;
	BaseSpriteItem mSpriteFrame;
	ITextureRegion mITextureRegion;
	
	public RectangleFrame(MainGame mMainGame, Scene mScene, float pX, float pY,
			float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mMainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		setColor(Color.TRANSPARENT);
	}

	@Override
	public void loadResource() {
	}
	
	public void reLoad(Bitmap pBitmap) {
		// Null on the first call. Later calls unload the old texture before a new one replaces it.
		if (mBitmapTextureAtlasn != null) {
			mBitmapTextureAtlasn.unload();
		}
		if (mSpriteFrame != null) {
			// Unregistering stops the old sprite from receiving touches once it is removed through
			// MainGame.
			mScene.unregisterTouchArea(mSpriteFrame);
			mMainGame.removeEntity(mSpriteFrame);
		}
		// The atlas matches the bitmap exactly, so the region created at 0,0 covers the whole
		// image: an 800x600 bitmap gives an 800x600 atlas.
		mBitmapTextureAtlasn = new BitmapTextureAtlas(mMainGame.getTextureManager(), pBitmap.getWidth(), pBitmap.getHeight(), BitmapTextureFormat.RGBA_8888, 
			TextureOptions.BILINEAR);

		mITextureRegion = BitmapTextureAtlasTextureRegionFactory.
				createFromSource(mBitmapTextureAtlasn,
						getAtlasBitmap(pBitmap.getWidth(), pBitmap.getHeight(), pBitmap),
				0, 0);
		mBitmapTextureAtlasn.load();
		
		// Keeps the aspect ratio at this rectangle's width: a 720-wide rectangle showing an
		// 800x600 region gets a height of 720*600/800=540.
		float height = getWidth() * mITextureRegion.getHeight() / mITextureRegion.getWidth();
		mSpriteFrame = new BaseSpriteItem(mScene, 0, 0,
				getWidth(), height, mITextureRegion, 
				mMainGame.mVertexBufferObjectManager);
		attachChild(mSpriteFrame);
		mScene.registerTouchArea(mSpriteFrame);
		
	}
	
	// Texture source that paints the bitmap through a repeating shader
	private IBitmapTextureAtlasSource getAtlasBitmap(final int width, final int height, final Bitmap pBitmap) {

		// Supplies only the dimensions. The decorator draws the actual pixels onto its canvas.
		final IBitmapTextureAtlasSource baseTexture = new EmptyBitmapTextureAtlasSource(width, height);
		
		final IBitmapTextureAtlasSource decoratedTexture = new BaseBitmapTextureAtlasSourceDecorator(baseTexture) {

			@Override
			protected void onDecorateBitmap(Canvas pCanvas) throws Exception {
				mPaint.setAntiAlias(true);
				mPaint.setDither(true);
				
				// The painted rectangle equals the bitmap's size, so the repeating shader lays
				// down exactly one copy of it.
				BitmapShader b = new BitmapShader(pBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				
				mPaint.setShader(b);
				pCanvas.drawRect(0, 0, width, height,mPaint);
			}

			@Override
			public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
				// Copying this source is not supported and always throws.
				throw new IModifier.DeepCopyNotSupportedException();
			}
		};
		return decoratedTexture;
	}
}
