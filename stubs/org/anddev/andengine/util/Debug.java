// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.util;

import android.util.Log;

/** Logs to android.util.Log with tag "AndEngine" when the level allows. */
public class Debug {
	public enum DebugLevel {
		NONE, ERROR, WARNING, INFO, DEBUG, VERBOSE
	}

	private static final String TAG = "AndEngine";
	private static DebugLevel sDebugLevel = DebugLevel.VERBOSE;

	public static void setDebugLevel(final DebugLevel pDebugLevel) {
		sDebugLevel = pDebugLevel;
	}

	private static boolean allows(final DebugLevel pDebugLevel) {
		return sDebugLevel.ordinal() >= pDebugLevel.ordinal();
	}

	public static void d(final String pMessage) {
		if(allows(DebugLevel.DEBUG)) {
			Log.d(TAG, pMessage);
		}
	}

	public static void w(final String pMessage) {
		if(allows(DebugLevel.WARNING)) {
			Log.w(TAG, pMessage);
		}
	}

	public static void e(final String pMessage) {
		if(allows(DebugLevel.ERROR)) {
			Log.e(TAG, pMessage);
		}
	}

	public static void e(final Throwable pThrowable) {
		e("", pThrowable);
	}

	public static void e(final String pMessage, final Throwable pThrowable) {
		if(allows(DebugLevel.ERROR)) {
			Log.e(TAG, pMessage, pThrowable);
		}
	}
}
