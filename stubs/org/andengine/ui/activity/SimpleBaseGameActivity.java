/*
 * Stand-in for AndEngine's SimpleBaseGameActivity (AndEngine is not served by any registry here):
 * builds the engine and the render view, then creates the game once the view comes up.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class SimpleBaseGameActivity extends Activity implements IRendererListener {

    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;
    private boolean mGameCreated;

    public abstract EngineOptions onCreateEngineOptions();

    protected abstract void onCreateResources();

    protected abstract Scene onCreateScene();

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // Nothing here starts or stops the engine on resume or pause, unlike AndEngine's activity,
        // which does both.
        this.mEngine = new Engine(this.onCreateEngineOptions());
        this.onSetContentView();
    }

    protected void onSetContentView() {
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);
        this.setContentView(this.mRenderSurfaceView, createSurfaceViewLayoutParams());
    }

    protected static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onSurfaceCreated() {
        // A later surface does nothing in this stub, where AndEngine's activity reloads the
        // resources on a recreated surface.
        if (this.mGameCreated) {
            return;
        }
        this.mGameCreated = true;
        this.onCreateResources();
        this.mEngine.setScene(this.onCreateScene());
    }

    public TextureManager getTextureManager() {
        return this.mEngine.getTextureManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mEngine.getVertexBufferObjectManager();
    }
}
