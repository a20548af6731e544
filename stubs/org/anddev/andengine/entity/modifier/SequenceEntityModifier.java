// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseModifier;

/** Runs its modifiers one after another, handing time left over by one to the next. */
public class SequenceEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		this((IEntityModifierListener) null, pModifiers);
	}

	public SequenceEntityModifier(final IEntityModifierListener pModifierListener, final IEntityModifier... pModifiers) {
		super(pModifierListener);
		this.mModifiers = pModifiers;
	}

	@Override
	protected float onModifierUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		while(!this.mFinished) {
			final IEntityModifier modifier = this.mModifiers[this.mCurrentIndex];
			used += modifier.onUpdate(pSecondsElapsed - used, pItem);
			if(!modifier.isFinished()) {
				break;
			}
			if(++this.mCurrentIndex == this.mModifiers.length) {
				this.finish(pItem);
			}
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrentIndex = 0;
		for(final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
