/*
 * Stand-in for AndEngine's ScaleModifier: nothing animates here, so it keeps no values.
 */
package org.andengine.entity.modifier;

public class ScaleModifier extends SingleValueSpanEntityModifier {

    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
        super(pDuration, pFromScale, pToScale);
    }
}
