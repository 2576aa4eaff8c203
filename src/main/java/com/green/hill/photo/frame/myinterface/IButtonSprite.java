/*
 * Callbacks for touch phases on an AndEngine Sprite; each handler receives and returns a Sprite.
 */
package com.green.hill.photo.frame.myinterface;

import org.andengine.entity.sprite.Sprite;

public interface IButtonSprite {
    Sprite onDown(Sprite mSprite);

    Sprite onUp(Sprite mSprite);

    Sprite onClick(Sprite mSprite);

    Sprite onMove(Sprite mSprite);

    Sprite onMoveOut(Sprite mSprite);
}
