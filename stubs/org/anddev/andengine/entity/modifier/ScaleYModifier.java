// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class ScaleYModifier extends SingleValueSpanEntityModifier {
	public ScaleYModifier(final float pDuration, final float pFromScaleY, final float pToScaleY) {
		super(pDuration, pFromScaleY, pToScaleY, IEaseFunction.DEFAULT);
	}

	@Override
	protected void onSetInitialValue(final IEntity pItem, final float pScaleY) {
		pItem.setScaleY(pScaleY);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone, final float pScaleY) {
		pItem.setScaleY(pScaleY);
	}
}
