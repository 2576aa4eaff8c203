/*
 * Stand-in for AndEngine's AlphaModifier: holds its values; nothing animates it here.
 */
package org.andengine.entity.modifier;

public class AlphaModifier extends SingleValueSpanEntityModifier {

    public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
        super(pDuration, pFromAlpha, pToAlpha);
    }
}
