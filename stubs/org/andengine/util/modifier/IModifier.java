/*
 * Stand-in for AndEngine's IModifier (AndEngine is not served by any registry here).
 */
package org.andengine.util.modifier;

public interface IModifier {

    class DeepCopyNotSupportedException extends RuntimeException {
        private static final long serialVersionUID = 1L;
    }
}
