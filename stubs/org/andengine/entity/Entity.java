/*
 * Stand-in for AndEngine's Entity (AndEngine is not served by any registry here): the scene graph
 * is kept in memory and nothing is drawn.
 */
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public class Entity {

    private float mX;
    private float mY;
    private float mScaleX = 1;
    private float mScaleY = 1;
    private float mRotation;
    private float mAlpha = 1;
    private Entity mParent;
    private final ArrayList<Entity> mChildren = new ArrayList<Entity>();

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    public void setX(final float pX) {
        this.mX = pX;
    }

    public void setPosition(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public float getScaleX() {
        return this.mScaleX;
    }

    public float getScaleY() {
        return this.mScaleY;
    }

    public void setScale(final float pScale) {
        this.mScaleX = pScale;
        this.mScaleY = pScale;
    }

    public void setScaleX(final float pScaleX) {
        this.mScaleX = pScaleX;
    }

    public void setScaleY(final float pScaleY) {
        this.mScaleY = pScaleY;
    }

    public float getRotation() {
        return this.mRotation;
    }

    public void setRotation(final float pRotation) {
        this.mRotation = pRotation;
    }

    /** Nothing is drawn, so only the alpha is kept. */
    public void setColor(final Color pColor) {
        this.mAlpha = pColor.getAlpha();
    }

    /**
     * The colour is ignored and nothing is kept, unlike AndEngine, which sets the entity's red,
     * green and blue.
     */
    public void setColor(final float pRed, final float pGreen, final float pBlue) {
    }

    public float getAlpha() {
        return this.mAlpha;
    }

    public void setAlpha(final float pAlpha) {
        this.mAlpha = pAlpha;
    }

    public int getChildCount() {
        return this.mChildren.size();
    }

    public Entity getChildByIndex(final int pIndex) {
        return this.mChildren.get(pIndex);
    }

    public void attachChild(final Entity pEntity) {
        if (pEntity.mParent != null) {
            throw new IllegalStateException("pEntity already has a parent!");
        }
        this.mChildren.add(pEntity);
        pEntity.mParent = this;
        pEntity.onAttached();
    }

    public boolean detachChild(final Entity pEntity) {
        if (!this.mChildren.remove(pEntity)) {
            return false;
        }
        pEntity.mParent = null;
        pEntity.onDetached();
        return true;
    }

    public boolean detachSelf() {
        return this.mParent != null && this.mParent.detachChild(this);
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    /** No z-index is ever set here, so the children keep the order they were attached in. */
    public void sortChildren() {
    }

    /** Nothing animates the entity here. */
    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
    }

    public void clearEntityModifiers() {
    }

    /** The scene point less this entity's and its parents' positions. */
    public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
        // Scale and rotation are not undone here, unlike AndEngine, whose conversion applies the
        // whole inverse transform. Example: parent at (10, 20), child at (5, 5), scene point (30,
        // 40) gives (15, 15).
        float x = pX;
        float y = pY;
        for (Entity entity = this; entity != null; entity = entity.mParent) {
            x -= entity.mX;
            y -= entity.mY;
        }
        return new float[] { x, y };
    }
}
