// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.audio.sound;

/** A sound loaded into its manager's SoundPool; plays at its own volume times the master volume. */
public class Sound {
	private final SoundManager mSoundManager;
	private final int mSoundID;
	private int mStreamID;
	private float mVolume = 1;
	private float mRate = 1;

	Sound(final SoundManager pSoundManager, final int pSoundID) {
		this.mSoundManager = pSoundManager;
		this.mSoundID = pSoundID;
	}

	public void play() {
		final float volume = this.mVolume * this.mSoundManager.getMasterVolume();
		this.mStreamID = this.mSoundManager.mSoundPool.play(this.mSoundID, volume, volume, 1, 0, this.mRate);
	}

	public void stop() {
		if(this.mStreamID != 0) {
			this.mSoundManager.mSoundPool.stop(this.mStreamID);
		}
	}

	public void setRate(final float pRate) {
		this.mRate = pRate;
		if(this.mStreamID != 0) {
			this.mSoundManager.mSoundPool.setRate(this.mStreamID, pRate);
		}
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
		this.onMasterVolumeChanged();
	}

	void onMasterVolumeChanged() {
		if(this.mStreamID != 0) {
			final float volume = this.mVolume * this.mSoundManager.getMasterVolume();
			this.mSoundManager.mSoundPool.setVolume(this.mStreamID, volume, volume);
		}
	}
}
