package com.green.hill.photo.frame.base;

import static org.junit.Assert.*;

import com.green.hill.photo.frame.myinterface.IButtonSprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.junit.Test;

public class BaseButtonTest {

    /** The callbacks in the order they came, one letter each. */
    StringBuilder mCalls = new StringBuilder();

    BaseButton mButton = new BaseButton(0, 0, 100, 50, new TextureRegion(100, 50), new VertexBufferObjectManager());

    {
        mButton.setmIButtonSprite(new IButtonSprite() {
            @Override
            public Sprite onDown(Sprite pSprite) {
                return note("d");
            }

            @Override
            public Sprite onUp(Sprite pSprite) {
                return note("u");
            }

            @Override
            public Sprite onClick(Sprite pSprite) {
                return note("c");
            }

            @Override
            public Sprite onMove(Sprite pSprite) {
                return note("m");
            }

            @Override
            public Sprite onMoveOut(Sprite pSprite) {
                return note("o");
            }
        });
    }

    private Sprite note(String pCall) {
        mCalls.append(pCall);
        // The returned sprite is ignored by these tests.
        return null;
    }

    private boolean touch(int pAction, float pX, float pY) {
        // Passing the same x and y as the touch-area coordinates works because the button sits at
        // 0, 0.
        return mButton.onAreaTouched(TouchEvent.obtain(pX, pY, pAction, 0, null), pX, pY);
    }

    @Test
    public void pressShrinksAndReleaseClicks() {
        assertTrue(touch(TouchEvent.ACTION_DOWN, 50, 25));
        // A press scales the button to 0.8.
        assertEquals(0.8f, mButton.getScaleX(), 0);
        touch(TouchEvent.ACTION_MOVE, 60, 25);
        touch(TouchEvent.ACTION_UP, 60, 25);
        assertEquals(1f, mButton.getScaleX(), 0);
        // Down, a move still inside, up, then click.
        assertEquals("dmuc", mCalls.toString());
    }

    @Test
    public void movingOutCancelsTheClickUnlessMoveIsEnabled() {
        touch(TouchEvent.ACTION_DOWN, 50, 25);
        // x = 100 on the right edge counts as leaving: the scale resets, onMoveOut fires and the
        // later up gives no click.
        touch(TouchEvent.ACTION_MOVE, 100, 25);
        assertEquals(1f, mButton.getScaleX(), 0);
        touch(TouchEvent.ACTION_UP, 100, 25);
        assertEquals("domu", mCalls.toString());

        // Clears the log for the second scenario.
        mCalls.setLength(0);
        mButton.setMoveEnabled(true);
        touch(TouchEvent.ACTION_DOWN, 50, 25);
        // With move enabled, moving to y = 0 gives "ou" and returns false; the following up then
        // gives "cu".
        assertFalse(touch(TouchEvent.ACTION_MOVE, 50, 0));
        touch(TouchEvent.ACTION_UP, 50, 0);
        assertEquals("doucu", mCalls.toString());
    }
}
