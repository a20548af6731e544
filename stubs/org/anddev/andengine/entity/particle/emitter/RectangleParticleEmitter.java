// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.entity.particle.emitter;

/** The area, by centre and size, where particles start. */
public class RectangleParticleEmitter {
	protected final float mCenterX;
	protected final float mCenterY;
	protected final float mWidth;
	protected final float mHeight;

	public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}
}
