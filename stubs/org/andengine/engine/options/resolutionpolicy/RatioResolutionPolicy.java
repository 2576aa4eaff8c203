/*
 * Stand-in for AndEngine's RatioResolutionPolicy: nothing renders here, so it keeps no values.
 */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

    public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
    }
}
