/*
 * Stand-in for AndEngine's SequenceEntityModifier: holds its modifiers; nothing animates them here.
 */
package org.andengine.entity.modifier;

public class SequenceEntityModifier implements IEntityModifier {

    private final IEntityModifier[] mSubEntityModifiers;

    public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
        this.mSubEntityModifiers = pEntityModifiers;
    }
}
