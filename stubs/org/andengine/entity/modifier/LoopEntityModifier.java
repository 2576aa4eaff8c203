/*
 * Stand-in for AndEngine's LoopEntityModifier: holds the modifier it loops; nothing runs it here.
 */
package org.andengine.entity.modifier;

public class LoopEntityModifier implements IEntityModifier {

    private final IEntityModifier mEntityModifier;

    public LoopEntityModifier(final IEntityModifier pEntityModifier) {
        this.mEntityModifier = pEntityModifier;
    }
}
