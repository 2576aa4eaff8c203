/*
 * A photo cell inside a clipped frame. It starts as a tinted placeholder with an add icon, and a
 * completed tap on it asks MainGame to show the image chooser. reLoad(Bitmap) removes the
 * placeholder, uploads the bitmap into a fresh texture atlas and attaches it as a BaseSpriteItem.
 * The cell's own touch handler then moves that item with one finger, or scales and rotates it with
 * two. The handler and the helpers spacing() and rotation() share the stored pointer coordinates.
 * loadResource must run after the constructor, because it attaches the icon to the placeholder
 * rectangle.
 */
package com.green.hill.photo.frame.components;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.util.FloatMath;
import android.util.Log;

import com.green.hill.photo.frame.MainGame;
import com.green.hill.photo.frame.base.BaseSpriteItem;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class RectangleImage extends RectangleBaseAndClipping{
	
	/**
	 * Holds the uploaded photo. Each reLoad unloads the previous atlas before creating a new one.
	 */
	BitmapTextureAtlas mBitmapTextureAtlasn;
	ITextureRegion mITextureRegion,mTTRAdd;
	Sprite mSprite;
	/**
	 * Stays null until reLoad runs. While it is null the cell's touch handler returns false, so
	 * drag, zoom and rotate do nothing.
	 */
	BaseSpriteItem mBaseSpriteItem;
	Rectangle mRectangle;
	
	public RectangleImage(MainGame mMainGame, Scene mScene, float pX,float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mMainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		
		float R=63/255f;        
		float G=63/255f;        
		float B=63/255f;
		this.setColor(R, G, B);
		
		// placeholder area that opens the image chooser when tapped
		mRectangle = new Rectangle(0, 0, pWidth, pHeight, pVertexBufferObjectManager){
			
			// Cleared once a move comes within 1 px of an edge. For example, with width 200 a
			// local x of 199.5 exceeds 199, so the following ACTION_UP does not open the chooser.
			// The next ACTION_DOWN sets it back to true.
			boolean isUp = true;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					
					// Pressed shade, lighter than the resting colour 82,45,45 that the up and move
					// cases restore.
					float R1=117/255f;        
					float G2=71/255f;        
					float B2=71/255f;
					mRectangle.setColor(R1, G2, B2);
					isUp = true;
					
					break;

				case TouchEvent.ACTION_UP:
					if(isUp){
						mRectangle.setColor(
						82/255f, 45/255f, 45/255f);
						mMainGame.showDialogChooseImage();
					}
					
					break;

				case TouchEvent.ACTION_MOVE:
					if(pTouchAreaLocalX < 1 || pTouchAreaLocalX > this.getWidth()-1 ||
							pTouchAreaLocalY < 1 || pTouchAreaLocalY > this.getHeight()-1){
						isUp = false;
						mRectangle.setColor(
								82/255f, 45/255f, 45/255f);
					}
					break;

				default:

				}
				
				return true;
			}
		};
		
		mRectangle.setColor(82/255f, 45/255f, 45/255f);
        this.attachChild(mRectangle);
        
        // Registration lets taps reach the placeholder. reLoad unregisters it before removing it,
        // so the chooser can no longer be opened from this cell.
        mScene.registerTouchArea(mRectangle);
	}
	
	/**
	 * Resizes the placeholder and centres the icon using the sprite's own size. For example, a
	 * cell width of 400 and an icon width of 50 give x = 175. It does nothing before loadResource
	 * has created the icon, or after reLoad has cleared the placeholder.
	 */
	public void resetPositionRectangle(float pW,float pH){
		if(mSprite != null && mRectangle != null){
			
			mRectangle.setWidth(pW);
			mRectangle.setHeight(pH);

			float pXAdd = this.getWidth()/2 - mSprite.getWidth()/2;
			float pYAdd = this.getHeight()/2 - mSprite.getHeight()/2;
			
		   mSprite.setPosition(pXAdd, pYAdd);
		}
	}
	
	
	/**
	 * NONE ignores moves, DRAG translates the item, and ZOOM scales and rotates it.
	 */
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	private int mode = NONE;

	float pTouchAreaLocalX1,pTouchAreaLocalX2,pTouchAreaLocalY1,pTouchAreaLocalY2;
	private float oldDist = 1f,d=0.0f,newRot=0.0f;
	/**
	 * Set when the second finger goes down and cleared on a first-finger down or on any up. Only
	 * whether it is null is read, and that decides whether rotation is applied.
	 */
	private float[] lastEvent = null;
	float pTouchAreaLocalXOld = 0,pTouchAreaLocalYOld = 0;
	float mScaleX,mScaleY;
	float mD = 0.0f;

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if(mBaseSpriteItem == null) return false;

		if (pSceneTouchEvent.isActionDown()) {
			
			// Pointer 0 seeds both the live first-finger position and the reference point that
			// drag deltas are measured from.
			if (pSceneTouchEvent.getPointerID() == 0) {
				mode = DRAG;
				lastEvent = null;

				pTouchAreaLocalX1 = pTouchAreaLocalX;
				pTouchAreaLocalY1 = pTouchAreaLocalY;
				
				pTouchAreaLocalXOld = pTouchAreaLocalX;
				pTouchAreaLocalYOld = pTouchAreaLocalY;
			}

			else if (pSceneTouchEvent.getPointerID() == 1) {

				pTouchAreaLocalX2 = pTouchAreaLocalX;
				pTouchAreaLocalY2 = pTouchAreaLocalY;
				
				oldDist = spacing();
				// Fingers 10 px apart or closer do not start a pinch. The mode then stays DRAG,
				// and rotation, which is applied only inside ZOOM, is skipped as well.
				if (oldDist > 10f) {
					this.mode = ZOOM;
				}

				lastEvent = new float[4];
				lastEvent[0] = pTouchAreaLocalX1;
				lastEvent[1] = pTouchAreaLocalX2;
				lastEvent[2] = pTouchAreaLocalY1;
				lastEvent[3] = pTouchAreaLocalY2;
				
				// Start angle of the finger pair, paired with the item's rotation at that moment.
				d = rotation();
				
				mD = mBaseSpriteItem.getRotation();
				// Scale is captured when a second finger starts a pinch, so each zoom step is
				// measured from the scale at the pinch's start rather than piling up per move.
				mScaleX = mBaseSpriteItem.getScaleX();
				mScaleY = mBaseSpriteItem.getScaleY();
			}
			
			
        } else if (pSceneTouchEvent.isActionUp()) {
        	
			// Lifting either finger ends the gesture. A finger that stays down then moves nothing
			// until a new down event arrives.
			if (pSceneTouchEvent.getPointerID() == 0) {
				mode = NONE;
				lastEvent = null;
			} else if (pSceneTouchEvent.getPointerID() == 1) {
				mode = NONE;
				lastEvent = null;
			}

			return false;
			
        } else if (pSceneTouchEvent.isActionMove()) {
			// Clears the static MainGame.isSave flag on every move.
			MainGame.isSave = false;
			if (pSceneTouchEvent.getPointerID() == 0) {

				pTouchAreaLocalX1 = pTouchAreaLocalX;
				pTouchAreaLocalY1 = pTouchAreaLocalY;
			} else if (pSceneTouchEvent.getPointerID() == 1) {

				pTouchAreaLocalX2 = pTouchAreaLocalX;
				pTouchAreaLocalY2 = pTouchAreaLocalY;
			}
			
			if (mode == DRAG) {
				
				// Moves are incremental. With the previous point (100,100) and the current point
				// (110,95), the item shifts by (+10,−5) and the current point becomes the new
				// reference.
				float pXMove = pTouchAreaLocalX - pTouchAreaLocalXOld;
				float pYMove = pTouchAreaLocalY - pTouchAreaLocalYOld;
				
				pTouchAreaLocalXOld = pTouchAreaLocalX;
				pTouchAreaLocalYOld = pTouchAreaLocalY;
		
				mBaseSpriteItem.setPosition(mBaseSpriteItem.getX() + pXMove, mBaseSpriteItem.getY() + pYMove);
				
			} else if (mode == ZOOM) {
				
				float newDist = spacing();
				

				if (newDist > 10f) {
					
					// The ratio is turned into an additive step on the scale captured at pinch
					// start. With oldDist 100 and newDist 150, scale is 1.5 and tmp is 0.5, so a
					// start scale of 2 becomes 2.5.
					float scale = (newDist / oldDist);

					float pZoomX = 0;
					float pZoomY = 0;
					float tmp;
					
					if(scale > 1){
						
						tmp = scale - 1;
						
						// The step grows with the start scale, not the current one. A start scale
						// of 6 multiplies tmp by 3, giving 6 + 1.5 = 7.5.
						if(mScaleX > 15 || mScaleY > 15){
							tmp = tmp * 50;
						}else if(mScaleX > 8 || mScaleY > 8){
							tmp = tmp * 5;
						}else if(mScaleX > 5 || mScaleY > 5){
							tmp = tmp * 3;
						}
						
						pZoomX = mScaleX + tmp;
						pZoomY = mScaleY + tmp;
						
					}else if(scale < 1){
						
						tmp = 1 - scale;
						
						if(mScaleX > 8 || mScaleY > 8){
							tmp = tmp * 5;
						}else if(mScaleX > 5 || mScaleY > 5){
							tmp = tmp * 3;
						}
						
						pZoomX = mScaleX - tmp;
						pZoomY = mScaleY - tmp;
					}
					
					 // A ratio of exactly 1 leaves both values at 0, so nothing is set. A shrink
					 // below 0.01 is also ignored: a start scale of 0.3 with scale 0.5 gives −0.2.
					 // Results above 10 are clamped to 10.
					 if(pZoomX > 0.01f){
						 
						 if(pZoomX < 0.01f) pZoomX = 0.01f;
						 if(pZoomX > 10f) pZoomX = 10f;

						 mBaseSpriteItem.setScaleX(pZoomX);
					 }
					 
					 if(pZoomY > 0.01f){
						 
						 if(pZoomY < 0.01f) pZoomY = 0.01f;
						 if(pZoomY > 10f) pZoomY = 10f;

						 mBaseSpriteItem.setScaleY(pZoomY);
					 }
				}
				
                 // ROTATION
                if (lastEvent != null) {

                    // The angle change is added to the item's rotation at pinch start. A pair that
                    // started at 0° and is now at 45°, with an item at 30°, sets 75°.
                    newRot = rotation();
                    float r = newRot - d;
                    r += mD;
                    mBaseSpriteItem.setRotation(r);

                }
			}
			
        } 
		
		return true;
	}
	
	@SuppressLint("FloatMath")
	private float spacing() {
		float x = pTouchAreaLocalX1 - pTouchAreaLocalX2;
		float y = pTouchAreaLocalY1 - pTouchAreaLocalY2;
		return FloatMath.sqrt(x * x + y * y);
	}

	/**
	 * Angle in degrees of the vector from the second pointer to the first, computed by atan2 over
	 * the stored coordinates.
	 */
	private float rotation() {
		double delta_x = (pTouchAreaLocalX1 - pTouchAreaLocalX2);
		double delta_y = (pTouchAreaLocalY1 - pTouchAreaLocalY2);
		double radians = Math.atan2(delta_y, delta_x);
		return (float) Math.toDegrees(radians);
	}
	@Override
	public void loadResource() {
		// The icon's position uses the region's 100 px size, while the sprite is drawn at one
		// eighth of the cell width. resetPositionRectangle recentres it by the sprite's actual
		// size.
		mTTRAdd = mMainGame.loadTextureRegion("", "icon_add.png", 100, 100, mListBitmapTextureAtlas);
		float pXAdd = this.getWidth()/2 - mTTRAdd.getWidth()/2;
		float pYAdd = this.getHeight()/2 - mTTRAdd.getHeight()/2;
		
		float pWHAdd = this.getWidth()/8;
		mSprite = new Sprite(pXAdd, pYAdd, pWHAdd, pWHAdd, mTTRAdd, mVertexBufferObjectManager);
		mRectangle.attachChild(mSprite);
	}
	
	/**
	 * The placeholder is removed only on the first call, because mRectangle stays null afterwards.
	 * Later calls just swap the atlas and the item.
	 */
	public void reLoad(Bitmap pBitmap){
		
		if(mRectangle != null){
			mScene.unregisterTouchArea(mRectangle);
			mMainGame.removeEntity(mRectangle);
			mRectangle = null;
		}
		
		if(mBitmapTextureAtlasn != null)mBitmapTextureAtlasn.unload();
		
		if(mBaseSpriteItem != null) mMainGame.removeEntity(mBaseSpriteItem);

		// The atlas is sized exactly to the bitmap, and its region is created from the decorated
		// source at 0,0 before load() uploads it.
		mBitmapTextureAtlasn = new BitmapTextureAtlas(
				mMainGame.getTextureManager(), pBitmap.getWidth(), pBitmap.getHeight(),
				 BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		
		mITextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(
				mBitmapTextureAtlasn, getAtlasBitmap(pBitmap.getWidth(), pBitmap.getHeight(),pBitmap), 0, 0);
		mBitmapTextureAtlasn.load();
		mBaseSpriteItem = new BaseSpriteItem(mScene,
				0, 0, mITextureRegion,
				mMainGame.mVertexBufferObjectManager);
		
		this.attachChild(mBaseSpriteItem);
		
		Log.e("", "reLoad Image");
	}
	
	// texture source that paints the given bitmap onto an empty atlas source
	private IBitmapTextureAtlasSource getAtlasBitmap(final int width,final int height,final Bitmap pBitmap){
		IBitmapTextureAtlasSource baseTexture = new EmptyBitmapTextureAtlasSource(width, height);
		IBitmapTextureAtlasSource decoratedTexture = new BaseBitmapTextureAtlasSourceDecorator(baseTexture) {

			@Override
			protected void onDecorateBitmap(Canvas pCanvas) throws Exception {
				mPaint.setAntiAlias(true);
				mPaint.setDither(true);
		    	 // REPEAT tiling is used, but the rectangle drawn equals the bitmap's size, so
		    	 // exactly one copy fills the source.
		    	 BitmapShader b = new BitmapShader(pBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		    	 mPaint.setShader(b);
		    	 pCanvas.drawRect(0, 0, width, height, mPaint);
			}

			@Override
			public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
				// Copying is refused, because the decorator captures the bitmap and dimensions
				// passed to getAtlasBitmap.
				throw new IModifier.DeepCopyNotSupportedException();
			}
		};
		return decoratedTexture;
	}
	
	
	
}
