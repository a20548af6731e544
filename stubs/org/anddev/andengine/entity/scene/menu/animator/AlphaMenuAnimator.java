// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.entity.scene.menu.animator;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

/** Lays the items out in a column centred on the camera, pSpacing apart. */
public class AlphaMenuAnimator implements IMenuAnimator {
	private final float mSpacing;

	public AlphaMenuAnimator(final float pSpacing) {
		this.mSpacing = pSpacing;
	}

	@Override
	public void buildAnimations(final ArrayList<IMenuItem> pMenuItems, final float pCameraWidth, final float pCameraHeight) {
		float height = 0;
		for(final IMenuItem menuItem : pMenuItems) {
			height += menuItem.getHeight() + this.mSpacing;
		}
		float y = (pCameraHeight - (height - this.mSpacing)) / 2;
		for(final IMenuItem menuItem : pMenuItems) {
			menuItem.setPosition((pCameraWidth - menuItem.getWidth()) / 2, y);
			y += menuItem.getHeight() + this.mSpacing;
		}
	}
}
