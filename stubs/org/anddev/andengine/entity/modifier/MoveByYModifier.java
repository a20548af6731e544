// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/** Moves the entity down by pY (up when negative) over the duration, from wherever it is. */
public class MoveByYModifier extends SingleValueSpanEntityModifier {
	private float mLastValue;

	public MoveByYModifier(final float pDuration, final float pY) {
		super(pDuration, 0, pY, IEaseFunction.DEFAULT);
	}

	@Override
	protected void onSetInitialValue(final IEntity pItem, final float pValue) {
		this.mLastValue = pValue;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone, final float pValue) {
		pItem.setPosition(pItem.getX(), pItem.getY() + pValue - this.mLastValue);
		this.mLastValue = pValue;
	}
}
