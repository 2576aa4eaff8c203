/*
 * Turns an AndEngine sprite into a push button that reports each stage of a touch to an optional
 * IButtonSprite listener. A press shrinks it to 0.8 and a release restores 1.0, with a click
 * reported only if the touch never left the button in between. Dragging out either just cancels
 * the click or, with move mode on, fires release and click at once. The isUp flag carries that
 * state from one touch event to the next, and animationSprite adds an optional endless pulse on
 * attach and after each click.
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

public class BaseButton extends Sprite {
    /**
     * True from a press until the touch first strays outside the button; a release reports a click
     * only while it is still true.
     */
    boolean isUp = true;

    /**
     * Every call to it is guarded, so a button with no listener still scales and pulses.
     */
    IButtonSprite mIButtonSprite;
    boolean isScale = true;
    boolean isAni = false;
    boolean isMoveEnabled = false;

    public BaseButton(float pX, float pY, float width, float heigh,
                      ITextureRegion pTextureRegion,
                      VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, width, heigh, pTextureRegion, pVertexBufferObjectManager);
    }

    public BaseButton(float pX, float pY, float width, float heigh,
                      ITextureRegion pTextureRegion,
                      VertexBufferObjectManager pVertexBufferObjectManager, boolean isAni) {
        super(pX, pY, width, heigh, pTextureRegion, pVertexBufferObjectManager);
        this.isAni = isAni;
    }

    public BaseButton(float pX, float pY,
                      ITextureRegion pTextureRegion,
                      VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    public BaseButton(float pX, float pY,
                      ITextureRegion pTextureRegion,
                      VertexBufferObjectManager pVertexBufferObjectManager, boolean isAni) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.isAni = isAni;
    }

    @Override
    public void onAttached() {
        super.onAttached();
        animationSprite();
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                 float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // Stops the pulse first, so its scale modifier cannot overwrite the 0.8 press scale on
            // the next frame.
            this.clearEntityModifiers();
            if (isScale)
                this.setScale(0.8f);
            // Re-arms the click for this press after an earlier drag-out left the flag false.
            isUp = true;
            if (mIButtonSprite != null)
                mIButtonSprite.onDown(this);
        } else if (pSceneTouchEvent.isActionUp()) {
            if (isScale)
                this.setScale(1f);
            if (mIButtonSprite != null)
                mIButtonSprite.onUp(this);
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
                // The check above treats a one-unit rim as outside: with a width of 100, a local x
                // of 0.5 or 99.5 lands here, while 1 to 99 does not.
                if (isScale)
                    this.setScale(1f);
                if (mIButtonSprite != null) {
                    mIButtonSprite.onMoveOut(this);
                    // Leaving the button counts as a release and click
                    if (isMoveEnabled) {
                        if (isScale)
                            this.setScale(1f);
                        if (mIButtonSprite != null)
                            mIButtonSprite.onUp(this);
                        if (mIButtonSprite != null)
                            mIButtonSprite.onClick(this);
                        animationSprite();

                        // Clearing the flag keeps the later release from clicking a second time;
                        // returning false skips the onMove call for this event.
                        isUp = false;
                        return false;
                    }
                }
                // Without move mode, or with no listener, leaving only cancels the click and
                // restarts the pulse that the press cleared.
                animationSprite();

                isUp = false;
            }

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
     * With isAni on, replaces any running modifiers with an endless two-second cycle: one second
     * growing from 1.00 to 1.05, one second shrinking back. Clearing first keeps repeated calls,
     * such as one after every click, from stacking loops.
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
     * Overloads Sprite's setScale(float): this one only sets the flag, while the setScale(0.8f)
     * and setScale(1f) calls above change the drawn size.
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
