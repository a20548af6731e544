/*
 * Scrolls the inherited parallax offsets at a rate that callers can set outright or nudge while
 * the game runs. Each update moves the X and Y offsets by the same amount.
 */
package com.talmevia.falldown.bg;

public class AutoVerticalParallaxBackground extends ParallaxBackground2d {
    public float mParallaxChangePerSecond;

    public void setParallaxChangePerSec(float pVal) {
        mParallaxChangePerSecond = pVal;
    }

    public void setParallaxChangePerSecOffset(float pValOffset) {
        // Adds to the current rate rather than replacing it. For example, a rate of 1 with an
        // offset of 0.5 becomes 1.5.
        mParallaxChangePerSecond += pValOffset;
    }

    public AutoVerticalParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
        super(pRed, pGreen, pBlue);
        setColorEnabled(false);
        mParallaxChangePerSecond = pParallaxChangePerSecond;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);
        // X and Y both get the same step, so with a rate of 1 a 0.016 s frame moves each offset by
        // 0.016.
        mParallaxValueY += mParallaxChangePerSecond * pSecondsElapsed;
        mParallaxValueX += mParallaxChangePerSecond * pSecondsElapsed;
    }
}
