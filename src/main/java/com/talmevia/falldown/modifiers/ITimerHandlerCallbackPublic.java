/*
 * Callback invoked with its TimerHandlerPublic when that timer's time has passed.
 */
package com.talmevia.falldown.modifiers;

public interface ITimerHandlerCallbackPublic {

	public void onTimePassed(final TimerHandlerPublic pTimerHandler);
}
