/*
 * Static helpers that play and stop sounds, tying the master volume to the camera zoom factor and
 * the playback rate to the global time warp value.
 */
package com.talmevia.falldown.sound;

import com.talmevia.falldown.EngineAXL;
import com.talmevia.falldown.MyGame;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;

public class SoundAXL {
	
	public static void play(Music pSound) {

		pSound.play();
	}

	public static void playLimitedPerTime(Sound pSound) {
			
		float pMasterVolume = MyGame.handle.mCamera.mZoomFactor;


		// The master volume is only set when it differs, e.g. a zoom of 0.5 sets volume 0.5 once
		// and later calls skip it.
		if ( MyGame.handle.getEngine().getSoundManager().mMasterVolume != pMasterVolume )
			MyGame.handle.getEngine().getSoundManager().setMasterVolume(pMasterVolume);
		pSound.setRate(EngineAXL.mTimeWarpValue);
		pSound.play();
	}
	
	public static void play(Sound pSound) {
		
		float pMasterVolume = MyGame.handle.mCamera.mZoomFactor;
		
		if ( MyGame.handle.getEngine().getSoundManager().mMasterVolume != pMasterVolume )
			MyGame.handle.getEngine().getSoundManager().setMasterVolume(pMasterVolume);

		pSound.setRate(EngineAXL.mTimeWarpValue);
		pSound.play();
	}

	
	public static void stop(Sound pSound) {

		pSound.setRate(EngineAXL.mTimeWarpValue);
		pSound.stop();

	}
}
