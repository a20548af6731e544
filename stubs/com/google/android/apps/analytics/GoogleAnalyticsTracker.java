// Stand-in for the Google Analytics tracker (a service that can't be had here): logs what it is asked and reaches no network.
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {
	private static final String TAG = "Analytics";
	private static GoogleAnalyticsTracker sInstance;

	private String mAccountID;

	public static synchronized GoogleAnalyticsTracker getInstance() {
		if(sInstance == null) {
			sInstance = new GoogleAnalyticsTracker();
		}
		return sInstance;
	}

	public void startNewSession(final String pAccountID, final int pDispatchPeriod, final Context pContext) {
		this.mAccountID = pAccountID;
		Log.i(TAG, "startNewSession " + pAccountID + " (dispatch every " + pDispatchPeriod + " s)");
	}

	public void stopSession() {
		Log.i(TAG, "stopSession " + this.mAccountID);
		this.mAccountID = null;
	}

	public void setCustomVar(final int pIndex, final String pName, final String pValue, final int pScope) {
		Log.i(TAG, "setCustomVar " + pIndex + " " + pName + "=" + pValue + " (scope " + pScope + ")");
	}

	public void trackPageView(final String pPage) {
		Log.i(TAG, "trackPageView " + pPage);
	}
}
