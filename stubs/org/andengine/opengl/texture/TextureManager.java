/*
 * Stand-in for AndEngine's TextureManager: with no GPU there is nothing to manage; each atlas keeps
 * its own texture bitmap.
 */
package org.andengine.opengl.texture;

public class TextureManager {
}
