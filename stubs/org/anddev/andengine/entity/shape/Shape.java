// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.entity.shape;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * A rectangular entity. Bounds for collisions, culling and touch are axis-aligned, in scene
 * coordinates from the mX/mY fields up the parent chain; scale and rotation are left out.
 */
public abstract class Shape extends Entity implements IShape {
	protected final float mBaseWidth;
	protected final float mBaseHeight;
	protected float mWidth;
	protected float mHeight;
	protected int mSourceBlendFunction = GL10.GL_SRC_ALPHA;
	protected int mDestinationBlendFunction = GL10.GL_ONE_MINUS_SRC_ALPHA;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mBaseWidth = pWidth;
		this.mBaseHeight = pHeight;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mRotationCenterX = pWidth / 2;
		this.mRotationCenterY = pHeight / 2;
		this.mScaleCenterX = pWidth / 2;
		this.mScaleCenterY = pHeight / 2;
	}

	public float getBaseWidth() {
		return this.mBaseWidth;
	}

	public float getBaseHeight() {
		return this.mBaseHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		this.mHeight = pHeight;
	}

	public float getWidthScaled() {
		return this.mWidth * this.mScaleX;
	}

	public float getHeightScaled() {
		return this.mHeight * this.mScaleY;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		this.mSourceBlendFunction = pSourceBlendFunction;
		this.mDestinationBlendFunction = pDestinationBlendFunction;
	}

	public float[] getSceneCenterCoordinates() {
		return this.convertLocalToSceneCoordinates(this.mWidth / 2, this.mHeight / 2);
	}

	public boolean collidesWith(final IShape pOtherShape) {
		final float[] a = this.convertLocalToSceneCoordinates(0, 0);
		final float[] b = pOtherShape.convertLocalToSceneCoordinates(0, 0);
		return a[0] < b[0] + pOtherShape.getWidth() && b[0] < a[0] + this.mWidth
				&& a[1] < b[1] + pOtherShape.getHeight() && b[1] < a[1] + this.mHeight;
	}

	public boolean isCulled(final Camera pCamera) {
		final float[] a = this.convertLocalToSceneCoordinates(0, 0);
		return a[0] > pCamera.getMinX() + pCamera.getWidth() || a[0] + this.mWidth < pCamera.getMinX()
				|| a[1] > pCamera.getMinY() + pCamera.getHeight() || a[1] + this.mHeight < pCamera.getMinY();
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/**
	 * Draws nothing here, so the blend function fields are stored but never read, whereas in
	 * AndEngine onInitDraw applies the shape's colour and blend function and doDraw draws its
	 * vertex buffer.
	 */
	protected void onInitDraw(final GL10 pGL) {
	}

	protected void doDraw(final GL10 pGL, final Camera pCamera) {
	}
}
