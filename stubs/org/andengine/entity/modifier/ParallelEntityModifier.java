/*
 * Stand-in for AndEngine's ParallelEntityModifier: nothing animates here, so it keeps nothing.
 */
package org.andengine.entity.modifier;

public class ParallelEntityModifier implements IEntityModifier {

    public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
    }
}
