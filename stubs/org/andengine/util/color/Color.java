/*
 * Stand-in for AndEngine's Color (AndEngine is not served by any registry here). Nothing is
 * drawn, so only the alpha is kept.
 */
package org.andengine.util.color;

public class Color {

    public static final Color BLACK = new Color(0, 0, 0, 1);
    public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

    private final float mAlpha;

    public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
        this.mAlpha = pAlpha;
    }

    public float getAlpha() {
        return this.mAlpha;
    }
}
