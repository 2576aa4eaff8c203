/*
 * Stand-in for AndEngine's RatioResolutionPolicy: keeps the ratio it is given.
 */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

    private final float mRatio;

    public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
        this.mRatio = pWidthRatio / pHeightRatio;
    }
}
