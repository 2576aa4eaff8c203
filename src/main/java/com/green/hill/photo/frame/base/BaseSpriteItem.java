/*
 * Gives a sprite an entrance effect and makes it react to one touch at most. Once attached, it
 * fades from transparent to opaque over one second while it grows from 0.7 to 1.3 and settles back
 * to 1.0. The first touch that reaches it removes it from the stored scene's touch areas and
 * passes the event on unhandled.
 */
package com.green.hill.photo.frame.base;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BaseSpriteItem extends Sprite {
    /**
     * Needed only on touch, to unregister this sprite; it must be non-null by then or
     * onAreaTouched throws.
     */
    Scene mScene;

    public BaseSpriteItem(Scene mScene, float pX, float pY,
                          ITextureRegion pTextureRegion,
                          VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.mScene = mScene;
    }

    public BaseSpriteItem(Scene mScene, float pX, float pY,
                          ITextureRegion pTextureRegion,
                          VertexBufferObjectManager pVertexBufferObjectManager, boolean isAni) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.mScene = mScene;
    }

    public BaseSpriteItem(Scene mScene, float pX, float pY, float width,
                          float heigh, ITextureRegion pTextureRegion,
                          VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, width, heigh, pTextureRegion,
                pVertexBufferObjectManager);
        this.mScene = mScene;
    }

    public BaseSpriteItem(Scene mScene, float pX, float pY, float width,
                          float heigh, ITextureRegion pTextureRegion,
                          VertexBufferObjectManager pVertexBufferObjectManager,
                          boolean isAni) {
        super(pX, pY, width, heigh, pTextureRegion,
                pVertexBufferObjectManager);
        this.mScene = mScene;
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // Plays the entrance effect each time the sprite is attached to a parent.
        animationSprite();
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                 float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Removing itself from the touch areas keeps later events from reaching it; returning
        // false lets the event reach whatever lies below.
        mScene.unregisterTouchArea(this);
        return false;
    }

    public void animationSprite() {
        // Clears earlier modifiers so a repeat attach restarts the effect instead of running two
        // at once.
        this.clearEntityModifiers();

        AlphaModifier mAlphaModifier = new AlphaModifier(1,
                0, 1);

        ScaleModifier mScaleModifier1 = new ScaleModifier(0.5f, 0.7f, 1.3f);
        ScaleModifier mScaleModifier2 = new ScaleModifier(0.5f, 1.3f, 1.0f);

        SequenceEntityModifier mEntityModifier = new SequenceEntityModifier(
                mScaleModifier1, mScaleModifier2);

        // Both branches last one second: the fade runs 1 s and the scale sequence 0.5 s plus 0.5
        // s, so they end together at full opacity and scale 1.0.
        ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(
                mAlphaModifier, mEntityModifier);

        registerEntityModifier(mParallelEntityModifier);

    }
}
