// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.audio.music;

import android.media.MediaPlayer;

/** A piece of music played by an android.media.MediaPlayer. */
public class Music {
	private final MediaPlayer mMediaPlayer;

	Music(final MediaPlayer pMediaPlayer) {
		this.mMediaPlayer = pMediaPlayer;
	}

	public void play() {
		this.mMediaPlayer.start();
	}
}
