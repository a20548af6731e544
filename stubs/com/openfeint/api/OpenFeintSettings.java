// Stand-in for OpenFeint (a service that can't be had here): logs what it is asked and reaches no network.
package com.openfeint.api;

/** Holds the name and app id that initialize logs; the key and secret are not kept, as nothing signs in. */
public class OpenFeintSettings {
	final String mName;
	final String mAppID;

	public OpenFeintSettings(final String pName, final String pKey, final String pSecret, final String pAppID) {
		this.mName = pName;
		this.mAppID = pAppID;
	}
}
