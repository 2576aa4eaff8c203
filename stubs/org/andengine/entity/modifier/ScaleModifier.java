/*
 * Stand-in for AndEngine's ScaleModifier: holds its values; nothing animates it here.
 */
package org.andengine.entity.modifier;

public class ScaleModifier extends SingleValueSpanEntityModifier {

    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
        super(pDuration, pFromScale, pToScale);
    }
}
