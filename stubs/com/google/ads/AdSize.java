// Stand-in for AdMob (a service that can't be had here): logs what it is asked and reaches no network.
package com.google.ads;

/** Size of a banner in pixels; AdView takes it as its measured size. */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int mWidth;
	private final int mHeight;

	private AdSize(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
