// Stand-in for AdMob (a service that can't be had here): logs what it is asked and reaches no network.
package com.google.ads;

import java.util.ArrayList;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	final ArrayList<String> mTestDevices = new ArrayList<String>();

	public void addTestDevice(final String pDeviceID) {
		this.mTestDevices.add(pDeviceID);
	}
}
