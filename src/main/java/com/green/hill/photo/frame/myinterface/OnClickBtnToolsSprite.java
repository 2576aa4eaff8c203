/*
 * Callbacks for sprite tool buttons: flip, rotate, zoom, crop, effects and color.
 */
package com.green.hill.photo.frame.myinterface;

public interface OnClickBtnToolsSprite {

    void OnFlipClick(boolean flipX, boolean flipY);

    void OnRotationClick(float mRotation);

    /**
     * Zoom passes a relative scale center plus a zoom factor.
     */
    void OnZoomClick(float pRelativeScaleCenterX, float pRelativeScaleCenterY, float pZoomFactor);

    void OnCropClick();

    void OnEffectsClick();

    void OnColorClick();
}
