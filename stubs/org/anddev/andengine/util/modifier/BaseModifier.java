// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.util.modifier;

import java.util.ArrayList;

/**
 * Finished and remove-when-finished flags (removed by default) and the listeners. An update of a
 * finished modifier does nothing; the first one after a start or reset tells the listeners.
 */
public abstract class BaseModifier<T> implements IModifier<T> {
	protected boolean mFinished;
	private boolean mStarted;
	private boolean mRemoveWhenFinished = true;
	private final ArrayList<IModifierListener<T>> mModifierListeners = new ArrayList<IModifierListener<T>>();

	public BaseModifier() {
	}

	public BaseModifier(final IModifierListener<T> pModifierListener) {
		if(pModifierListener != null) {
			this.mModifierListeners.add(pModifierListener);
		}
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final T pItem) {
		if(this.mFinished) {
			return 0;
		}
		if(!this.mStarted) {
			this.mStarted = true;
			this.onFirstUpdate(pItem);
			this.onModifierStarted(pItem);
		}
		return this.onModifierUpdate(pSecondsElapsed, pItem);
	}

	protected void onFirstUpdate(final T pItem) {
	}

	/** Returns the seconds it used, as onUpdate does. */
	protected abstract float onModifierUpdate(final float pSecondsElapsed, final T pItem);

	protected void finish(final T pItem) {
		this.mFinished = true;
		this.onModifierFinished(pItem);
	}

	@Override
	public void reset() {
		this.mFinished = false;
		this.mStarted = false;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public boolean isRemoveWhenFinished() {
		return this.mRemoveWhenFinished;
	}

	@Override
	public void setRemoveWhenFinished(final boolean pRemoveWhenFinished) {
		this.mRemoveWhenFinished = pRemoveWhenFinished;
	}

	@Override
	public void addModifierListener(final IModifierListener<T> pModifierListener) {
		this.mModifierListeners.add(pModifierListener);
	}

	protected void onModifierStarted(final T pItem) {
		for(final IModifierListener<T> listener : this.mModifierListeners) {
			listener.onModifierStarted(this, pItem);
		}
	}

	protected void onModifierFinished(final T pItem) {
		for(final IModifierListener<T> listener : this.mModifierListeners) {
			listener.onModifierFinished(this, pItem);
		}
	}
}
