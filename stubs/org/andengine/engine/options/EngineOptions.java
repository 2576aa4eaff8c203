/*
 * Stand-in for AndEngine's EngineOptions: no sound, input or render option acts on anything here,
 * so none is kept.
 */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {

    private final AudioOptions mAudioOptions = new AudioOptions();
    private final TouchOptions mTouchOptions = new TouchOptions();
    private final RenderOptions mRenderOptions = new RenderOptions();

    /**
     * Drops every argument, unlike AndEngine, which keeps them for the engine.
     */
    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
            final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
    }

    public AudioOptions getAudioOptions() {
        return this.mAudioOptions;
    }

    public TouchOptions getTouchOptions() {
        return this.mTouchOptions;
    }

    public RenderOptions getRenderOptions() {
        return this.mRenderOptions;
    }

    /**
     * These setters store nothing, unlike AndEngine's, which keep each flag.
     */
    public static class AudioOptions {
        public void setNeedsSound(final boolean pNeedsSound) {
        }

        public void setNeedsMusic(final boolean pNeedsMusic) {
        }
    }

    public static class TouchOptions {
        public void setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
        }
    }

    public static class RenderOptions {
        public void setDithering(final boolean pDithering) {
        }

        public void setMultiSampling(final boolean pMultiSampling) {
        }
    }
}
