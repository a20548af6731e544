/*
 * Delay modifier that runs the given Runnable once its delay has elapsed, after the base finish
 * handling; the one-argument form uses a near-zero delay.
 */
package com.talmevia.falldown.modifiers;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;

public class DelayModifierRunnable extends DelayModifier {

	private Runnable mRunnable;

	public DelayModifierRunnable(float pDuration, Runnable pRunnable) {
		super(pDuration);
		mRunnable = pRunnable;
	}
	
	public DelayModifierRunnable(Runnable pRunnable) {
		super(0.0000001f);
		mRunnable = pRunnable;
	}
	
    @Override
    protected void onModifierFinished(IEntity pItem) {
          super.onModifierFinished(pItem);
          mRunnable.run();
    }
}
