// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.entity;

public interface IEntity {
	public float getX();

	public float getY();

	public void setPosition(final float pX, final float pY);

	public float getRotation();

	public void setRotation(final float pRotation);

	public void setScale(final float pScale);

	public void setScaleY(final float pScaleY);

	public void setColor(final float pRed, final float pGreen, final float pBlue);

	public void setVisible(final boolean pVisible);

	public void setIgnoreUpdate(final boolean pIgnoreUpdate);

	public IEntity getParent();

	public void sortChildren();

	/** Adds the mX/mY fields of this entity and all its parents (scale and rotation ignored). */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY);
}
