// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/** Red spans in mFromValue/mValueSpan, green in the B fields, blue in the C fields. */
public class ColorModifier extends SingleValueSpanEntityModifier {
	protected float mFromValueB;
	protected float mValueSpanB;
	protected float mFromValueC;
	protected float mValueSpanC;

	public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
		super(pDuration, pFromRed, pToRed, IEaseFunction.DEFAULT);
		this.mFromValueB = pFromGreen;
		this.mValueSpanB = pToGreen - pFromGreen;
		this.mFromValueC = pFromBlue;
		this.mValueSpanC = pToBlue - pFromBlue;
	}

	@Override
	protected void onSetInitialValue(final IEntity pItem, final float pRed) {
		pItem.setColor(pRed, this.mFromValueB, this.mFromValueC);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone, final float pRed) {
		pItem.setColor(pRed, this.mFromValueB + pPercentageDone * this.mValueSpanB, this.mFromValueC + pPercentageDone * this.mValueSpanC);
	}
}
