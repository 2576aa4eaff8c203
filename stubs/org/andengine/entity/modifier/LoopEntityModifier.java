/*
 * Stand-in for AndEngine's LoopEntityModifier: nothing runs it here, so it keeps nothing.
 */
package org.andengine.entity.modifier;

public class LoopEntityModifier implements IEntityModifier {

    public LoopEntityModifier(final IEntityModifier pEntityModifier) {
    }
}
