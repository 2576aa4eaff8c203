/*
 * Stand-in for AndEngine's Engine (AndEngine is not served by any registry here): holds the
 * scene and the managers, and turns the render view's touches into scene touches.
 * There is no update thread and nothing is rendered.
 */
package org.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {

    private final TextureManager mTextureManager = new TextureManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private Scene mScene;

    /**
     * Options ignored; the real Engine keeps them and takes its camera from them.
     */
    public Engine(final EngineOptions pEngineOptions) {
    }

    public void setScene(final Scene pScene) {
        this.mScene = pScene;
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mVertexBufferObjectManager;
    }

    /** Runs at once, on the calling thread. */
    public void runOnUpdateThread(final Runnable pRunnable) {
        pRunnable.run();
    }

    /** The camera covers the screen in pixels, so view coordinates are scene coordinates. */
    @Override
    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        if (this.mScene == null) {
            return false;
        }
        switch (pMotionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                onTouch(pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_DOWN);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                onTouch(pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_UP);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                final int action = pMotionEvent.getActionMasked() == MotionEvent.ACTION_MOVE
                        ? TouchEvent.ACTION_MOVE : TouchEvent.ACTION_CANCEL;
                for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
                    onTouch(pMotionEvent, i, action);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void onTouch(final MotionEvent pMotionEvent, final int pPointerIndex, final int pAction) {
        this.mScene.onSceneTouchEvent(TouchEvent.obtain(pMotionEvent.getX(pPointerIndex),
                pMotionEvent.getY(pPointerIndex), pAction, pMotionEvent.getPointerId(pPointerIndex),
                pMotionEvent));
    }
}
