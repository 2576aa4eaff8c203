/*
 * Stand-in for AndEngine's RenderSurfaceView: a plain View that hands its touches to the engine.
 * No GL surface exists, so it draws nothing; its coming up is posted in place of the surface's.
 */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {

    public RenderSurfaceView(final Context pContext) {
        super(pContext);
    }

    public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
        this.setOnTouchListener(pEngine);
        this.post(new Runnable() {
            @Override
            public void run() {
                pRendererListener.onSurfaceCreated();
            }
        });
    }
}
