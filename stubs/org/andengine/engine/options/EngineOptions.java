/*
 * Stand-in for AndEngine's EngineOptions: keeps what the game sets; no sound, input or render
 * options act on anything here.
 */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {

    private final boolean mFullscreen;
    private final ScreenOrientation mScreenOrientation;
    private final RatioResolutionPolicy mResolutionPolicy;
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();
    private final TouchOptions mTouchOptions = new TouchOptions();
    private final RenderOptions mRenderOptions = new RenderOptions();

    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
            final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
        this.mFullscreen = pFullscreen;
        this.mScreenOrientation = pScreenOrientation;
        this.mResolutionPolicy = pResolutionPolicy;
        this.mCamera = pCamera;
    }

    public Camera getCamera() {
        return this.mCamera;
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

    public static class AudioOptions {
        private boolean mNeedsSound;
        private boolean mNeedsMusic;

        public void setNeedsSound(final boolean pNeedsSound) {
            this.mNeedsSound = pNeedsSound;
        }

        public void setNeedsMusic(final boolean pNeedsMusic) {
            this.mNeedsMusic = pNeedsMusic;
        }
    }

    public static class TouchOptions {
        private boolean mNeedsMultiTouch;

        public void setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
            this.mNeedsMultiTouch = pNeedsMultiTouch;
        }
    }

    public static class RenderOptions {
        private boolean mDithering;
        private boolean mMultiSampling;

        public void setDithering(final boolean pDithering) {
            this.mDithering = pDithering;
        }

        public void setMultiSampling(final boolean pMultiSampling) {
            this.mMultiSampling = pMultiSampling;
        }
    }
}
