/*
 * Stand-in for AndEngine's SingleValueSpanEntityModifier: holds a duration and the span of one
 * value; nothing animates it here.
 */
package org.andengine.entity.modifier;

public abstract class SingleValueSpanEntityModifier implements IEntityModifier {

    private final float mDuration;
    private final float mFromValue;
    private final float mToValue;

    public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue) {
        this.mDuration = pDuration;
        this.mFromValue = pFromValue;
        this.mToValue = pToValue;
    }
}
