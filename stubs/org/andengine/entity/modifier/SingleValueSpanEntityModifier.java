/*
 * Stand-in for AndEngine's SingleValueSpanEntityModifier: nothing animates here, so it keeps no
 * values.
 */
package org.andengine.entity.modifier;

public abstract class SingleValueSpanEntityModifier implements IEntityModifier {

    public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue) {
    }
}
