// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.entity.scene.background;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;

/** Holds its colour; nothing is drawn, so updating and drawing do nothing here. */
public class ColorBackground implements IBackground {
	protected float mRed;
	protected float mGreen;
	protected float mBlue;
	protected boolean mColorEnabled = true;

	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setColorEnabled(final boolean pColorEnabled) {
		this.mColorEnabled = pColorEnabled;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public void onDraw(final GL10 pGL, final Camera pCamera) {
	}
}
