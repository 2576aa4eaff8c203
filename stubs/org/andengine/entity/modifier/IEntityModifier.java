/*
 * Stand-in for AndEngine's IEntityModifier: nothing animates here.
 */
package org.andengine.entity.modifier;

import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier {
}
