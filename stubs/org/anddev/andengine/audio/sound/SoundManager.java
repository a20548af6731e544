// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;

import android.media.AudioAttributes;
import android.media.SoundPool;

/** Owns the SoundPool the sounds are loaded into and the master volume they play at. */
public class SoundManager {
	public float mMasterVolume = 1;
	final SoundPool mSoundPool;
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	public SoundManager() {
		this.mSoundPool = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
	}

	synchronized void add(final Sound pSound) {
		this.mSounds.add(pSound);
	}

	public float getMasterVolume() {
		return this.mMasterVolume;
	}

	public synchronized void setMasterVolume(final float pMasterVolume) {
		this.mMasterVolume = pMasterVolume;
		for(final Sound sound : this.mSounds) {
			sound.onMasterVolumeChanged();
		}
	}
}
