/*
 * A delay modifier that runs its Runnable once the delay ends, after the superclass's finish
 * handling.
 */
package com.talmevia.falldown;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;

public class DelayModifierRunnable extends DelayModifier
{

	private Runnable mRunnable;
	
	public DelayModifierRunnable(final float pDuration, final Runnable pRunnable) {
		super(pDuration);
		mRunnable = pRunnable;
	}
	
	public DelayModifierRunnable(final Runnable pRunnable) {
		// A near-zero duration makes the runnable fire on the first update that drives this
		// modifier.
		super(0.0000001f);
		mRunnable = pRunnable;
	}
	
	
	@Override
	protected void onModifierFinished(IEntity pItem) { 
		super.onModifierFinished(pItem);
		mRunnable.run();
	}
}
