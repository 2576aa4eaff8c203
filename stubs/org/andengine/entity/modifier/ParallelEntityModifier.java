/*
 * Stand-in for AndEngine's ParallelEntityModifier: holds its modifiers; nothing animates them here.
 */
package org.andengine.entity.modifier;

public class ParallelEntityModifier implements IEntityModifier {

    private final IEntityModifier[] mSubEntityModifiers;

    public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
        this.mSubEntityModifiers = pEntityModifiers;
    }
}
