/*
 * Entity modifier that animates a single value over a duration and writes it into the global
 * EngineAXL.mTimeWarpValue instead of changing the entity, so registering it ramps the shared time
 * warp from one value to another.
 */
package com.talmevia.falldown.modifiers;

import com.talmevia.falldown.EngineAXL;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.SingleValueSpanEntityModifier;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class TimeModifierAXL extends SingleValueSpanEntityModifier{
	public TimeModifierAXL(final float pDuration, final float pFromValue, final float pToValue, final IEaseFunction pEaseFunction) {
		super(pDuration, pFromValue, pToValue, pEaseFunction);
	}
	
	public TimeModifierAXL(final float pDuration, final float pFromValue, final float pToValue) {
		// Without an ease function the value changes linearly through IEaseFunction.DEFAULT.
		super(pDuration, pFromValue, pToValue, IEaseFunction.DEFAULT);
	}

	public TimeModifierAXL(final TimeModifierAXL pTimeModifierAXL) {
		super(pTimeModifierAXL);
	}

	@Override
	public TimeModifierAXL clone() {
		return new TimeModifierAXL(this);
	}

	@Override
	protected void onSetInitialValue(final IEntity pItem, final float pTimeWarpValue) {
		EngineAXL.mTimeWarpValue = pTimeWarpValue;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone, final float pTimeWarpValue) {
		EngineAXL.mTimeWarpValue = pTimeWarpValue;
	}
}
