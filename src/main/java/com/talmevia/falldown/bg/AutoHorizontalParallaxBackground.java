/*
 * Moves the inherited horizontal parallax offset forward at a fixed rate for each second of frame
 * time.
 */
package com.talmevia.falldown.bg;

public class AutoHorizontalParallaxBackground extends ParallaxBackground2d{
    private final float mParallaxChangePerSecond;

    public AutoHorizontalParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
        super(pRed, pGreen, pBlue);

        this.mParallaxChangePerSecond = pParallaxChangePerSecond;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);

        // The change scales with frame time, so the scroll speed holds at any frame rate. For
        // example, a rate of 30 over a 0.02 s frame adds 0.6.
        this.mParallaxValueX += this.mParallaxChangePerSecond * pSecondsElapsed;
    }
}
