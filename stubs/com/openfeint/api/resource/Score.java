// Stand-in for OpenFeint (a service that can't be had here): logs what it is asked and reaches no network.
package com.openfeint.api.resource;

import android.util.Log;

public class Score {
	private final long mScore;

	public Score(final long pScore, final String pDisplayText) {
		this.mScore = pScore;
	}

	public void submitTo(final Leaderboard pLeaderboard, final SubmitToCB pCallback) {
		Log.i("OpenFeint", "submit score " + this.mScore + " to leaderboard " + pLeaderboard.mResourceID);
		if(pCallback != null) {
			pCallback.onFailure("no OpenFeint server: score " + this.mScore + " not submitted");
		}
	}

	public static abstract class SubmitToCB {
		public abstract void onSuccess(boolean pNewHighScore);
		public abstract void onFailure(String pExceptionMessage);
	}
}
