// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	public MusicManager() {
	}

	synchronized void add(final Music pMusic) {
		this.mMusics.add(pMusic);
	}

	public synchronized void releaseAll() {
		for(final Music music : this.mMusics) {
			music.mMediaPlayer.release();
		}
		this.mMusics.clear();
	}
}
