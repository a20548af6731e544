package com.talmevia.falldown.modifiers;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/**
 * Timer that calls its ITimerHandlerCallbackPublic with itself once its seconds have passed, once
 * per arming; reset() arms it again. The fields are public so the callback can read and change
 * them, e.g. set mTimerSeconds before a reset.
 */
public class TimerHandlerPublic implements IUpdateHandler {

	public float mTimerSeconds;
	public float mTimerSecondsElapsed;
	public boolean mTimerCallbackTriggered;
	public ITimerHandlerCallbackPublic mTimerCallback;

	public TimerHandlerPublic(final float pTimerSeconds, final ITimerHandlerCallbackPublic pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if(this.mTimerCallbackTriggered) {
			return;
		}
		this.mTimerSecondsElapsed += pSecondsElapsed;
		if(this.mTimerSecondsElapsed >= this.mTimerSeconds) {
			this.mTimerCallbackTriggered = true;
			this.mTimerCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		this.mTimerCallbackTriggered = false;
		this.mTimerSecondsElapsed = 0;
	}
}
