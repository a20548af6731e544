// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** Linear. */
	public static final IEaseFunction DEFAULT = new IEaseFunction() {
		@Override
		public float getPercentage(final float pSecondsElapsed, final float pDuration) {
			return pSecondsElapsed / pDuration;
		}
	};

	/** 0 at the start, exactly 1 at the end. */
	public float getPercentage(final float pSecondsElapsed, final float pDuration);
}
