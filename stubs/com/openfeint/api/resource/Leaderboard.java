// Stand-in for OpenFeint (a service that can't be had here): logs what it is asked and reaches no network.
package com.openfeint.api.resource;

public class Leaderboard {
	final String mResourceID;

	public Leaderboard(final String pResourceID) {
		this.mResourceID = pResourceID;
	}
}
