// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseModifier;

/** Runs for mDuration seconds: initializes and tells its listeners on its first update. */
public abstract class DurationEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	protected final float mDuration;
	private float mSecondsElapsed;

	public DurationEntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	public float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}

	protected abstract void onManagedInitialize(final IEntity pItem);

	protected abstract void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem);

	@Override
	protected void onFirstUpdate(final IEntity pItem) {
		this.onManagedInitialize(pItem);
	}

	@Override
	protected float onModifierUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float used;
		if(this.mSecondsElapsed + pSecondsElapsed >= this.mDuration) {
			// Lands exactly on mDuration, so eased percentages reach exactly 1.
			used = this.mDuration - this.mSecondsElapsed;
			this.mSecondsElapsed = this.mDuration;
		} else {
			used = pSecondsElapsed;
			this.mSecondsElapsed += pSecondsElapsed;
		}
		this.onManagedUpdate(used, pItem);
		// Checked after onManagedUpdate, which may have reset this modifier.
		if(this.mSecondsElapsed >= this.mDuration) {
			this.finish(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		this.mSecondsElapsed = 0;
	}
}
