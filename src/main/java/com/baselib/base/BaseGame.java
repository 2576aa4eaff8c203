/*
 * AndEngine activity base that bridges the engine's setup callbacks to the subclass. The engine
 * calls onCreateResources, which stores the vertex buffer manager before createResources runs, and
 * then onCreateScene, which makes mainScene before createScene fills it. loadTextureRegion gives
 * each image its own atlas. removeEntity detaches entities on the update thread, and addAdmob puts
 * a banner into a layout found under a given view.
 */
package com.baselib.base;

import admob.libs.MyLibUtil;

import android.view.View;
import android.view.ViewGroup;

import com.baselib.myinterface.IClose;
import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Base of a one-scene game: the subclass builds its resources and scene in createResources and
 * createScene.
 */
public abstract class BaseGame extends SimpleBaseGameActivity {
	public Camera mCamera;
	public EngineOptions mEngineOptions;
	public Scene mainScene;
	/**
	 * Set in onCreateResources, so it is already available inside createResources and createScene.
	 */
	public VertexBufferObjectManager mVertexBufferObjectManager;
	/**
	 * Only stored here.
	 */
	public boolean isMultiTouch = false;

	public abstract void createResources();

	public abstract void createScene();

	public void setMultiTouch(boolean isMultiTouch) {
		this.isMultiTouch = isMultiTouch;
	}

	@Override
	protected void onCreateResources() {
		// This must come before createResources, so the subclass can build sprites with the
		// manager there.
		mVertexBufferObjectManager = mEngine.getVertexBufferObjectManager();
		createResources();
	}

	@Override
	protected Scene onCreateScene() {
		// A new scene for each call; createScene attaches to this field, and the same scene is
		// returned to the engine.
		mainScene = new Scene();
		createScene();
		return mainScene;
	}

	/**
	 * An atlas of the given size holding the asset folder + name at 0,0; it is loaded and added to
	 * the list.
	 */
	public ITextureRegion loadTextureRegion(String folder, String name, int atlasWidth, int atlasHeight,
			ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas) {
		// One atlas per image, with the image placed at 0,0, so the atlas must be at least as
		// large as the image.
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), atlasWidth,
				atlasHeight, TextureOptions.BILINEAR);
		ITextureRegion mITextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, folder + name, 0, 0);
		// The atlas is loaded at once so the region can be drawn, and it is added to the caller's
		// list, which keeps it.
		mBitmapTextureAtlas.load();
		mListBitmapTextureAtlas.add(mBitmapTextureAtlas);
		return mITextureRegion;
	}

	public void removeEntity(Entity mEntity) {
		// Detaches without a callback.
		removeEntity(mEntity, null);
	}

	/**
	 * Detaches the entity on the update thread, then calls mIClose.
	 */
	public void removeEntity(final Entity mEntity, final IClose mIClose) {
		// Running on the update thread makes the detach happen between engine updates, not in the
		// middle of one; the callback therefore runs on that thread too.
		mEngine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				mEntity.detachSelf();
				if (mIClose != null) {
					mIClose.onClose();
				}
			}
		});
	}

	public void addAdmob(int layoutId, View root, AdListener mAdListener, String adUnitId) {
		// The layout is looked up under root, not in the activity's own content view.
		MyLibUtil.addAdmobBanner(this, (ViewGroup) root.findViewById(layoutId), mAdListener, adUnitId);
	}
}
