// Stand-in for AdMob (a service that can't be had here): logs what it is asked and reaches no network.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/** An empty view of the banner's size: shown and hidden like the real one, it fetches no ad. */
public class AdView extends View {
	private final AdSize mAdSize;
	private final String mPublisherID;

	public AdView(final Activity pActivity, final AdSize pAdSize, final String pPublisherID) {
		super(pActivity);
		this.mAdSize = pAdSize;
		this.mPublisherID = pPublisherID;
	}

	public void loadAd(final AdRequest pAdRequest) {
		Log.i("AdMob", "loadAd for " + this.mPublisherID + " (test devices " + pAdRequest.mTestDevices + "): offline, no ad fetched");
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		this.setMeasuredDimension(this.mAdSize.getWidth(), this.mAdSize.getHeight());
	}
}
