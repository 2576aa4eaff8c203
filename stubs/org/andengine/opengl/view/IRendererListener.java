/*
 * Stand-in for AndEngine's IRendererListener: told when the (absent) GL surface comes up.
 */
package org.andengine.opengl.view;

public interface IRendererListener {

    void onSurfaceCreated();
}
