/*
 * Stand-in for AndEngine's AlphaModifier: nothing animates here, so it keeps no values.
 */
package org.andengine.entity.modifier;

public class AlphaModifier extends SingleValueSpanEntityModifier {

    public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
        super(pDuration, pFromAlpha, pToAlpha);
    }
}
