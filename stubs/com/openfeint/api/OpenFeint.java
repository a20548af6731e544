// Stand-in for OpenFeint (a service that can't be had here): logs what it is asked and reaches no network.
package com.openfeint.api;

import android.content.Context;
import android.util.Log;

public class OpenFeint {
	static final String TAG = "OpenFeint";

	public static void initialize(final Context pContext, final OpenFeintSettings pSettings, final OpenFeintDelegate pDelegate) {
		Log.i(TAG, "initialize " + pSettings.mName + " (app " + pSettings.mAppID + "): offline");
	}
}
