/*
 * Stand-in for AndEngine's IEntityModifier: modifiers only hold their values, nothing animates.
 */
package org.andengine.entity.modifier;

import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier {
}
