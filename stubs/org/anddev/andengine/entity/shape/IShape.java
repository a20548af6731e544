// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.input.touch.TouchEvent;

public interface IShape extends IEntity {
	/** The size the shape was constructed with. */
	public float getBaseWidth();

	public float getBaseHeight();

	public float getWidth();

	public float getHeight();

	public float getWidthScaled();

	public float getHeightScaled();

	/** From the mX/mY fields of this shape and its parents, never from getX()/getY(). */
	public float[] getSceneCenterCoordinates();

	public boolean collidesWith(final IShape pOtherShape);

	public boolean isCulled(final Camera pCamera);

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction);

	/** Called for a touch inside this shape when it is a registered touch area of a scene. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY);
}
