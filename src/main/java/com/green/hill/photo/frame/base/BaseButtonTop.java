/*
 * Provides a second push button whose touch handling mirrors BaseButton step for step, except that
 * release and drag-out settle its scale at 0.9 rather than 1.0. A press clears any pulse and
 * shrinks it to 0.8, notifies the optional IButtonSprite listener, and arms isUp. Leaving the
 * bounds disarms isUp, so the release then reports onUp without onClick, unless move mode turns
 * the exit itself into release plus click. When isAni is set, animationSprite loops a gentle scale
 * pulse from attach onward and restarts it after each click.
 */
package com.green.hill.photo.frame.base;

import com.green.hill.photo.frame.myinterface.IButtonSprite;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BaseButtonTop extends Sprite {
    /**
     * Armed on each press and cleared on the first move outside; the release reports onClick only
     * while it is still set.
     */
    boolean isUp = true;

    IButtonSprite mIButtonSprite;
    boolean isScale = true;
    boolean isAni = false;
    boolean isMoveEnabled = false;

    public BaseButtonTop(float pX, float pY, float width, float heigh,
                         ITextureRegion pTextureRegion,
                         VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, width, heigh, pTextureRegion, pVertexBufferObjectManager);
    }

    public BaseButtonTop(float pX, float pY, float width, float heigh,
                         ITextureRegion pTextureRegion,
                         VertexBufferObjectManager pVertexBufferObjectManager, boolean isAni) {
        super(pX, pY, width, heigh, pTextureRegion, pVertexBufferObjectManager);
        this.isAni = isAni;
    }

    public BaseButtonTop(float pX, float pY,
                         ITextureRegion pTextureRegion,
                         VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    public BaseButtonTop(float pX, float pY,
                         ITextureRegion pTextureRegion,
                         VertexBufferObjectManager pVertexBufferObjectManager, boolean isAni) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.isAni = isAni;
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // Starts the optional pulse once the button joins the scene graph.
        animationSprite();
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                 float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // Removes the running pulse so it cannot override the 0.8 press scale.
            this.clearEntityModifiers();
            if (isScale)
                this.setScale(0.8f);
            isUp = true;
            if (mIButtonSprite != null)
                mIButtonSprite.onDown(this);
        } else if (pSceneTouchEvent.isActionUp()) {
            // Releasing settles at 0.9, so with isAni off the button stays at 0.9 after its first
            // press instead of returning to the default 1.0.
            if (isScale)
                this.setScale(0.9f);
            if (mIButtonSprite != null)
                mIButtonSprite.onUp(this);
            // A touch that left the button and came back still reports onUp here, but no click.
            if (isUp) {
                if (mIButtonSprite != null)
                    mIButtonSprite.onClick(this);
                animationSprite();
            }

        } else if (pSceneTouchEvent.isActionMove()) {
            // The touch has left the button's bounds, for the first time since the press
            if (isUp && (pTouchAreaLocalX < 1 || pTouchAreaLocalX > getWidth() - 1
                    || pTouchAreaLocalY < 1
                    || pTouchAreaLocalY > getHeight() - 1)) {
                // With a width of 80, a local x below 1 or above 79 counts as leaving, so the
                // one-unit rim is treated as outside.
                if (isScale)
                    this.setScale(0.9f);
                if (mIButtonSprite != null) {
                    mIButtonSprite.onMoveOut(this);
                    // Leaving the button counts as a release and click
                    if (isMoveEnabled) {
                        if (isScale)
                            this.setScale(0.9f);
                        if (mIButtonSprite != null)
                            mIButtonSprite.onUp(this);
                        if (mIButtonSprite != null)
                            mIButtonSprite.onClick(this);
                        animationSprite();

                        // Disarming makes this branch run once per press and stops the eventual
                        // release from clicking again; the false return also skips onMove.
                        isUp = false;
                        return false;
                    }
                }
                // Without move mode or without a listener, leaving just cancels the click and
                // resumes the pulse cleared on press.
                animationSprite();

                isUp = false;
            }

            // Reached by every move event except the move-mode exit above, whether inside or
            // outside the button.
            if (mIButtonSprite != null)
                mIButtonSprite.onMove(this);
        } else if (pSceneTouchEvent.isActionOutside()) {

        }
        return true;
    }

    public IButtonSprite getmIButtonSprite() {
        return mIButtonSprite;
    }

    public void setmIButtonSprite(IButtonSprite mIButtonSprite) {
        this.mIButtonSprite = mIButtonSprite;
    }

    /**
     * Each run replaces all modifiers with a loop of two one-second scale steps, 1.00 to 1.05 and
     * back. When isAni is off, nothing changes.
     */
    public void animationSprite() {
        if (isAni) {
            this.clearEntityModifiers();
            ScaleModifier mScaleModifier1 = new ScaleModifier(1, 1.00f, 1.05f);
            ScaleModifier mScaleModifier2 = new ScaleModifier(1, 1.05f, 1.00f);

            SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
                    mScaleModifier1, mScaleModifier2);
            LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
                    mSequenceEntityModifier);
            registerEntityModifier(mLoopEntityModifier);
        }
    }

    public boolean isAni() {
        return isAni;
    }

    public void setAni(boolean isAni) {
        this.isAni = isAni;
    }

    public boolean isScale() {
        return isScale;
    }

    /**
     * Only sets the flag; the float setScale calls above are Sprite's own and change the drawn
     * size.
     */
    public void setScale(boolean isScale) {
        this.isScale = isScale;
    }

    public boolean isMoveEnabled() {
        return isMoveEnabled;
    }

    public void setMoveEnabled(boolean isMoveEnabled) {
        this.isMoveEnabled = isMoveEnabled;
    }

}
