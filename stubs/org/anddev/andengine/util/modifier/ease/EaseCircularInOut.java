// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.util.modifier.ease;

/** Quarter circles: slow at both ends, fastest in the middle. */
public class EaseCircularInOut implements IEaseFunction {
	private static final EaseCircularInOut INSTANCE = new EaseCircularInOut();

	public static EaseCircularInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = 2 * pSecondsElapsed / pDuration;
		if(t < 1) {
			return 0.5f * (1 - (float) Math.sqrt(1 - t * t));
		}
		final float u = t - 2;
		return 0.5f * (1 + (float) Math.sqrt(1 - u * u));
	}
}
