/*
 * A 60-fps-capped engine that scales every scene update by two factors: the static time warp and a
 * per-instance pause factor. ChangeTime schedules TimeModifierAXL ramps between given time values
 * on the camera HUD. For example, a warp of 0.5 with a pause factor of 1 turns a 16 ms frame into
 * 8 ms of scene time, and a pause factor of 0 freezes the scene. The static fields are shared
 * game-wide: ball sprites read inProgressSlowMotion to hold their facing, and
 * mSecondsElapsedTotalAXL counts unscaled time.
 */
package com.talmevia.falldown;

import com.talmevia.falldown.modifiers.TimeModifierAXL;

import org.anddev.andengine.engine.LimitedFPSEngine;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;

public class EngineAXL extends LimitedFPSEngine
{
	public static float mTimeWarpValue = 1.0f;
	public static boolean inProgressSlowMotion = false;
	public static float mSecondsElapsedTotalAXL = 0;
	public float mTimeWarpValuePause = 1.0f;
	
	private SequenceEntityModifier mSequenceEntityModifier;
	private TimeModifierAXL mTimeModifier;
	
	public EngineAXL(EngineOptions pEngineOptions) {
		super(pEngineOptions, 60);
		// Resetting the shared static makes a new engine start at normal speed whatever value was
		// left behind.
		mTimeWarpValue = 1.0f;
	}

	@Override
	protected void onUpdateScene(final float pSecondsElapsed) {
		if(this.mScene != null) {
			this.mScene.onUpdate(mTimeWarpValue * pSecondsElapsed * mTimeWarpValuePause);
		}
	}
	
	public void ChangeTime(float pDuration, float pFromTime, float pToTime){
		
		// Any running ramp is cancelled first so that two ramps never run at once.
		if(mSequenceEntityModifier != null)
			mCamera.getHUD().unregisterEntityModifier(mSequenceEntityModifier);
		if(mTimeModifier != null)
			mCamera.getHUD().unregisterEntityModifier(mTimeModifier);
		// A cancelled sequence never finishes, so its slow motion ends here.
		inProgressSlowMotion = false;
				
		mTimeModifier = new TimeModifierAXL(pDuration,pFromTime,pToTime);
		mTimeModifier.setRemoveWhenFinished(true); 
		mCamera.getHUD().registerEntityModifier(mTimeModifier);
	} 
	
	public void ChangeTime(float pDurationSlowDown,float pDurationSpeedUp, float pMinTime, 
			float pMaxTime){
		
		if(mSequenceEntityModifier != null)
			mCamera.getHUD().unregisterEntityModifier(mSequenceEntityModifier);
		if(mTimeModifier != null)
			mCamera.getHUD().unregisterEntityModifier(mTimeModifier);
		
		// Time slows from max to min over the first duration, then returns from min to max over
		// the second.
		mSequenceEntityModifier = new SequenceEntityModifier(
				new TimeModifierAXL(pDurationSlowDown,pMaxTime,pMinTime),
				new TimeModifierAXL(pDurationSpeedUp,pMinTime,pMaxTime));

		// The listener brackets the whole sequence, so the flag stays true through both halves.
		mSequenceEntityModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				inProgressSlowMotion = true;
			}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				inProgressSlowMotion = false;
			}
		});

		mSequenceEntityModifier.setRemoveWhenFinished(true); 
		mCamera.getHUD().registerEntityModifier(mSequenceEntityModifier);
	}
	
	@Override
	protected void onUpdate(final long pNanosecondsElapsed) throws InterruptedException {
		super.onUpdate(pNanosecondsElapsed);
		// Nanoseconds are converted to seconds and added before any warp applies, so the total
		// follows unscaled engine time.
		final float pSecondsElapsed = pNanosecondsElapsed / 1000000000.0f;
		mSecondsElapsedTotalAXL += pSecondsElapsed;
	}
	
}
