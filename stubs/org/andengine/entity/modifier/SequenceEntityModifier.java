/*
 * Stand-in for AndEngine's SequenceEntityModifier: nothing animates here, so it keeps nothing.
 */
package org.andengine.entity.modifier;

public class SequenceEntityModifier implements IEntityModifier {

    public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
    }
}
