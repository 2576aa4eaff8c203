/*
 * Stand-in for AndEngine's Scene: holds the touch areas and hands scene touches to them; nothing
 * is drawn.
 */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

    private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private final HashMap<Integer, ITouchArea> mTouchAreaBindings = new HashMap<Integer, ITouchArea>();
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private boolean mOnAreaTouchTraversalFrontToBack;

    public void registerTouchArea(final ITouchArea pTouchArea) {
        this.mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
        return this.mTouchAreas.remove(pTouchArea);
    }

    public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
        this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
    }

    /** The last registered area is asked first. */
    public void setOnAreaTouchTraversalFrontToBack() {
        this.mOnAreaTouchTraversalFrontToBack = true;
    }

    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final float x = pSceneTouchEvent.getX();
        final float y = pSceneTouchEvent.getY();
        if (this.mTouchAreaBindingOnActionDownEnabled && !pSceneTouchEvent.isActionDown()) {
            final ITouchArea bound = pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()
                    ? this.mTouchAreaBindings.remove(pSceneTouchEvent.getPointerID())
                    : this.mTouchAreaBindings.get(pSceneTouchEvent.getPointerID());
            if (bound != null && onAreaTouchEvent(bound, pSceneTouchEvent, x, y)) {
                return true;
            }
        }
        // By index, as an area may unregister itself while it handles the touch.
        final int count = this.mTouchAreas.size();
        for (int n = 0; n < count; n++) {
            final int index = this.mOnAreaTouchTraversalFrontToBack ? count - 1 - n : n;
            if (index >= this.mTouchAreas.size()) {
                continue;
            }
            final ITouchArea area = this.mTouchAreas.get(index);
            if (area.contains(x, y) && onAreaTouchEvent(area, pSceneTouchEvent, x, y)) {
                if (this.mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
                    this.mTouchAreaBindings.put(pSceneTouchEvent.getPointerID(), area);
                }
                return true;
            }
        }
        // An unhandled touch just gives false here, while AndEngine's Scene would next offer it to
        // its scene touch listener, which this stub lacks.
        return false;
    }

    private static boolean onAreaTouchEvent(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent,
            final float pX, final float pY) {
        final float[] local = pTouchArea.convertSceneCoordinatesToLocalCoordinates(pX, pY);
        return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
    }
}
