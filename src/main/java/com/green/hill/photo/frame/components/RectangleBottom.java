/*
 * Bottom toolbar drawn as a faint black bar that builds its content when attached. It loads its
 * textures first, then lays out a background, a hidden highlight rectangle and six buttons in
 * equal slots. Each button reports touches back through the IButtonSprite callbacks, and onClick
 * forwards them to MainGame actions. The highlight is shared state: it moves under the overlay
 * button when clickButtonOverlay returns true, and it is parked at x -1000 otherwise or by
 * hideRectangleSelect.
 */
package com.green.hill.photo.frame.components;

import admob.libs.MyLibUtil;
import admob.libs.myinterface.IHandler;
import admob.libs.util.UtilLib;

import com.green.hill.photo.frame.Config;
import com.green.hill.photo.frame.MainGame;
import com.green.hill.photo.frame.base.BaseButton;
import com.green.hill.photo.frame.myinterface.IButtonSprite;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class RectangleBottom extends RectangleBaseNotClip implements IButtonSprite{

	BaseButton btnFrame, btnOverlay, btnGallery, btnSave, btnShare, btnMore; 
	ITextureRegion mbtnSelectFrameTTR, mbtnOverlayTTR, mbtnGalleryTTR, mbtnSaveTTR, mbtnShareTTR, mbtnMoreTTR, mBgTTR;
	Rectangle mRectangleSelect;
	
	public RectangleBottom(MainGame mMainGame, Scene mScene, float pX, float pY,
			float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mMainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		setColor(Color.BLACK);
		setAlpha(0.1f);
	}

	@Override
	public void loadResource() {
		// The frame button's region also sets the size of all six buttons in
		// iniRectangleToolsBottom, so it must be loaded before layout.
		mbtnSelectFrameTTR = mMainGame.loadTextureRegion("bottom/", "btn_frame.png", 150, 150, mListBitmapTextureAtlas);
		mbtnOverlayTTR = mMainGame.loadTextureRegion("bottom/", "btn_overlays.png", 150, 150, mListBitmapTextureAtlas);
		mbtnSaveTTR = mMainGame.loadTextureRegion("bottom/", "btn_save.png", 150, 150, mListBitmapTextureAtlas);
		mbtnShareTTR = mMainGame.loadTextureRegion("bottom/", "btn_share.png", 150, 150, mListBitmapTextureAtlas);
		mbtnGalleryTTR = mMainGame.loadTextureRegion("bottom/", "btn_gallery.png", 150, 150, mListBitmapTextureAtlas);
		mbtnMoreTTR = mMainGame.loadTextureRegion("bottom/", "btn_more.png", 150, 150, mListBitmapTextureAtlas);
		
		mBgTTR = mMainGame.loadTextureRegion("bottom/", "bg_bottom_main.png", 720, 120, mListBitmapTextureAtlas);
	}

	@Override
	public void onAttached() {
		super.onAttached();
		// Textures are loaded on attach, before the sprite and buttons below read them. Attaching
		// again reloads and re-adds everything.
		loadResource();
		
		Sprite mSpriteBG = new Sprite(0, 0, getWidth(), getHeight(), mBgTTR, mVertexBufferObjectManager);
		// Attached first so it draws beneath the highlight and the buttons.
		attachChild(mSpriteBG);
		
		iniRectangleToolsBottom();
	}
	
	/**
	 * Slot i is centred at i*widthStart - widthStart/2. For a 720x120 bar: widthStart=120,
	 * height=150*120/150=120 (not above 120), so button 1 gets x=120-60-60=0 and button 6 gets
	 * x=720-60-60=600. For a 100-high bar the width drops to 100, and button 1 gets
	 * x=120-60-50=10, still centred in its 0..120 slot.
	 */
	public void iniRectangleToolsBottom() {
		// Slot width stays a sixth of the bar; the button shrinks to the bar height if needed
		float widthStart = getWidth() / 6f;
		float width = widthStart;
		
		// Keeps the texture's aspect ratio at the slot width.
		float height = mbtnSelectFrameTTR.getHeight() * width / mbtnSelectFrameTTR.getWidth();
		if (height > getHeight()) {
			width = getHeight();
			height = mbtnSelectFrameTTR.getHeight() * width / mbtnSelectFrameTTR.getWidth();
		}
		float x = 0, y = 0;
		int index = 0;
		
		x = index * widthStart - widthStart / 2 - width / 2;
		y = getHeight() / 2 - height / 2;
		// Spans the full bar height. The x computed for index 0 is replaced at once by the parking
		// position below.
		mRectangleSelect = new Rectangle(x, 0, width, getHeight(), mVertexBufferObjectManager);
		mRectangleSelect.setColor(22 / 255f, 48 / 255f, 53 / 255f);
		// x -1000 is the "hidden" position that onClick and hideRectangleSelect also use.
		mRectangleSelect.setPosition(-1000, 0);
		// Added before the buttons so the highlight draws behind whichever button it marks.
		attachChild(mRectangleSelect);
		
		index++;
		x = index * widthStart - widthStart / 2 - width / 2;
		btnFrame = new BaseButton(x, y, width,
				height, mbtnSelectFrameTTR,
				mVertexBufferObjectManager);
		// Routes this button's touches to the callbacks below. Without the touch-area registration
		// that follows, the scene would deliver it no touch events.
		btnFrame.setmIButtonSprite(this);
		mScene.registerTouchArea(btnFrame);
		attachChild(btnFrame);
		
		index++;
		x = index * widthStart - widthStart / 2 - width / 2;
		btnOverlay = new BaseButton(x, y, width,
				height, mbtnOverlayTTR,
				mVertexBufferObjectManager);
		btnOverlay.setmIButtonSprite(this);
		mScene.registerTouchArea(btnOverlay);
		attachChild(btnOverlay);
		
		index++;
		x = index * widthStart - widthStart / 2 - width / 2;
		btnGallery = new BaseButton(x, y, width,
				height, mbtnGalleryTTR,
				mVertexBufferObjectManager);
		btnGallery.setmIButtonSprite(this);
		mScene.registerTouchArea(btnGallery);
		attachChild(btnGallery);
		
		index++;
		x = index * widthStart - widthStart / 2 - width / 2;
		btnSave = new BaseButton(x, y, width,
				height, mbtnSaveTTR,
				mVertexBufferObjectManager);
		btnSave.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSave);
		attachChild(btnSave);
		
		index++;
		x = index * widthStart - widthStart / 2 - width / 2;
		btnShare = new BaseButton(x, y, width,
				height, mbtnShareTTR,
				mVertexBufferObjectManager);
		btnShare.setmIButtonSprite(this);
		mScene.registerTouchArea(btnShare);
		attachChild(btnShare);
		
		index++;
		x = index * widthStart - widthStart / 2 - width / 2;
		btnMore = new BaseButton(x, y, width,
				height, mbtnMoreTTR,
				mVertexBufferObjectManager);
		btnMore.setmIButtonSprite(this);
		mScene.registerTouchArea(btnMore);
		attachChild(btnMore);
	}

	@Override
	public Sprite onDown(Sprite mSprite) {
		// Down, up, move and move-out events are ignored. Only onClick acts.
		return null;
	}

	@Override
	public Sprite onUp(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onMove(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onClick(final Sprite mSprite) {
		// Buttons are matched by identity against the fields set during layout.
		if (mSprite == btnFrame) {
			mMainGame.nextSelectImage();
		} else if (mSprite == btnOverlay) {
			// The overlay toggle runs as handler work, and its boolean result decides where the
			// highlight goes.
			MyLibUtil.handlerDoWork(new IHandler() {
				
				@Override
				public void doWork() {
					if (mMainGame.clickButtonOverlay()) {
						// Aligns the highlight with the overlay button's x and keeps its own y.
						mRectangleSelect.setPosition(mSprite.getX(), mRectangleSelect.getY());
					} else {
						mRectangleSelect.setPosition(-1000, mRectangleSelect.getY());
					}
				}
			});
		} else if (mSprite == btnGallery) {
			mMainGame.showDialogChooseImage();
		} else if (mSprite == btnSave) {
			// The file name is the configured prefix plus the current millisecond time and ".png".
			// Save and share differ only in the mode string passed to capture.
			mMainGame.capture(Config.NAME_PHOTO_SAVE + System.currentTimeMillis() + ".png", "SAVE", null, null);
		} else if (mSprite == btnShare) {
			mMainGame.capture(Config.NAME_PHOTO_SAVE + System.currentTimeMillis() + ".png", "SHARE", null, null);
		}else if (mSprite == btnGallery) {
			try {
				UtilLib.nextMyListAppOnGooglePlay(mMainGame, Config.DEVELOPER);
			} catch (Exception e) {
			}
		} else if (mSprite == btnMore) {
			UtilLib.nextMyListAppOnGooglePlay(mMainGame, Config.DEVELOPER);
		}
		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {
		return null;
	}
	
	public void hideRectangleSelect() {
		// Same parking position as the unselected overlay state.
		mRectangleSelect.setPosition(-1000, mRectangleSelect.getY());
	}

}
