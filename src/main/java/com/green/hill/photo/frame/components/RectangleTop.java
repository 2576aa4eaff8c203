/*
 * The top bar: a black rectangle at alpha 0.1 covered by a background sprite, with a back button
 * on the left, a gift button on the right and a centred title. Textures are loaded and children
 * attached in onAttached, so the bar must be attached before it shows anything. Both buttons are
 * registered as scene touch areas and report clicks back through the IButtonSprite callbacks. Back
 * calls onBackPressed, and gift calls UtilLib.nextMyListAppOnGooglePlay with Config.DEVELOPER.
 * animation() fades in and pulses any rectangle it is given.
 */
package com.green.hill.photo.frame.components;

import admob.libs.util.UtilLib;

import com.baselib.myconfig.ConfigScreen;
import com.green.hill.photo.frame.Config;
import com.green.hill.photo.frame.MainGame;
import com.green.hill.photo.frame.base.BaseButtonTop;
import com.green.hill.photo.frame.myinterface.IButtonSprite;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class RectangleTop extends RectangleBaseNotClip implements IButtonSprite{
	
	ITextureRegion mBgTopTTR,mTitleTTR,mBackTTR,mGiftTTR;
	Scene mScene;
	BaseButtonTop btnBack,btnGift;
 
	public RectangleTop(MainGame mMainGame, Scene mScene, float pX, float pY,
			float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mMainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		
		this.setColor(Color.BLACK);
		this.setAlpha(0.1f);
		
		this.mScene = mScene;
	}

	@Override
	public void loadResource() {

		mBackTTR = mMainGame.loadTextureRegion("top/", "btn_back.png", 150, 150, mListBitmapTextureAtlas);
		mBgTopTTR = mMainGame.loadTextureRegion("bottom/", "bg_bottom_main.png", 720, 120, mListBitmapTextureAtlas);
		mTitleTTR = mMainGame.loadTextureRegion("top/", "txt_title.png", 496, 49, mListBitmapTextureAtlas);
		mGiftTTR = mMainGame.loadTextureRegion("top/", "btn_gift.png", 150, 150, mListBitmapTextureAtlas);
	}

	@Override
	public void onAttached() {
		super.onAttached();
		
		// Loading here rather than in the constructor ties texture creation to attachment.
		loadResource();
		
		Sprite mSpriteBG = new Sprite(0, 0, getWidth(), getHeight(), mBgTopTTR, mVertexBufferObjectManager);
		attachChild(mSpriteBG);

		// Buttons take nine tenths of the bar height, keep the texture's aspect ratio and are
		// centred vertically. A 120 px bar gives 108×108 buttons at y = 6.
		float pHeight = (this.getHeight()/10)*9;
		float pWidth = pHeight * mBackTTR.getWidth() / mBackTTR.getHeight();
		float pX = 5;
		float pY = this.getHeight()/2 - pHeight/2;
		
		btnBack = new BaseButtonTop(pX, pY, pWidth,
				pHeight, mBackTTR,mVertexBufferObjectManager);
		
		attachChild(btnBack);
		btnBack.setmIButtonSprite(this);
		
		mScene.registerTouchArea(btnBack);
		
		btnBack.setScale(0.9f);
		
		// The gift button is placed from the screen width rather than the bar width, 5 px from the
		// right edge.
		pX = ConfigScreen.SCREENWIDTH - pWidth - 5;
		btnGift = new BaseButtonTop(pX, pY, pWidth,
				pHeight, mGiftTTR,mVertexBufferObjectManager);
		
		attachChild(btnGift);
		btnGift.setmIButtonSprite(this);
		
		mScene.registerTouchArea(btnGift);
		
		
		btnGift.setScale(0.9f);

		// The title takes half the bar height and is centred. A 120 px bar gives a height of 60
		// and a width of 60 × 496 / 49, about 607.
		pHeight = (this.getHeight()/10)*5;
		pWidth = pHeight * mTitleTTR.getWidth() / mTitleTTR.getHeight();
		pX = this.getWidth()/2 - pWidth/2;
		pY = this.getHeight()/2 - pHeight/2;
		Sprite mSpriteTitle = new Sprite(pX, pY, pWidth, pHeight, mTitleTTR, mVertexBufferObjectManager);
		attachChild(mSpriteTitle);
	}

	/**
	 * Runs a 1 s fade from 0 to 1 in parallel with a scale sequence of 0.8 to 1.2 and then back to
	 * 1, 0.5 s each, so both finish together.
	 */
	public void animation(Rectangle mRectangle){
		AlphaModifier mAlphaModifier = new AlphaModifier(1.0f, 0f, 1f);
		ScaleModifier mScaleModifier1 = new ScaleModifier(0.5f, 0.8f, 1.2f);
		ScaleModifier mScaleModifier2 = new ScaleModifier(0.5f, 1.2f, 1f);
		SequenceEntityModifier mEntityModifier = new SequenceEntityModifier(mScaleModifier1,mScaleModifier2);
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(mAlphaModifier, mEntityModifier);
		mRectangle.registerEntityModifier(mParallelEntityModifier);
	}
	
	@Override
	public Sprite onDown(Sprite mSprite) {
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
	public Sprite onClick(Sprite mSprite) {
		// Buttons are matched by identity, and the two checks are independent. Every callback
		// returns null.
		if(mSprite == btnBack){
			mMainGame.onBackPressed();
		}
		
		if(mSprite == btnGift){
			UtilLib.nextMyListAppOnGooglePlay(mMainGame, Config.DEVELOPER);
		}
		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {
		return null;
	}
}
