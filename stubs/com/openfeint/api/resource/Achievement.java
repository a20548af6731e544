// Stand-in for OpenFeint (a service that can't be had here): logs what it is asked and reaches no network.
package com.openfeint.api.resource;

import android.util.Log;

public class Achievement {
	private final String mResourceID;

	public Achievement(final String pResourceID) {
		this.mResourceID = pResourceID;
	}

	public void unlock(final UnlockCB pCallback) {
		Log.i("OpenFeint", "unlock achievement " + this.mResourceID);
		if(pCallback != null) {
			pCallback.onFailure("no OpenFeint server: achievement " + this.mResourceID + " not unlocked");
		}
	}

	public static abstract class UnlockCB {
		public abstract void onSuccess(boolean pNewUnlock);
		public abstract void onFailure(String pExceptionMessage);
	}
}
