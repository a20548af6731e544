/*
 * Tests pausing by taps at the camera point (240, 400): in running play the first tap switches to
 * the play scene's pause scene and freezes the bars, and a second tap or back resumes running.
 */
package com.talmevia.falldown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talmevia.falldown.bar.playable.BarItem;

import org.junit.Test;

public class PauseTest extends GameRun {

	@Test
	public void aTapPausesPlayAndAnotherResumesIt() throws Exception {
		play();
		tap(240, 400);
		assertSame(MyGame.mScenePlay.mScenePause, MyGame.mCurrentScene);
		assertEquals(PlayerSystem.GAMESTATE_PAUSED, PlayerSystem.mGameStateCurrent);
		final BarItem bar = ScenePlay.mBarManager.POOL.mActiveItems.get(0);
		final float y = bar.getY();
		tick(1);
		// With a delta of 0, a full second while paused must leave the bar's y exactly where it
		// was.
		assertEquals(y, bar.getY(), 0);

		tap(240, 400);
		assertSame(MyGame.mScenePlay, MyGame.mCurrentScene);
		assertEquals(PlayerSystem.GAMESTATE_RUNNING, PlayerSystem.mGameStateCurrent);
		tick(0.5f);
		// Bars rise, so their y falls once play runs again.
		assertTrue(bar.getY() < y);
	}

	@Test
	public void backResumesAPausedGame() throws Exception {
		play();
		tap(240, 400);
		back();
		assertSame(MyGame.mScenePlay, MyGame.mCurrentScene);
		assertEquals(PlayerSystem.GAMESTATE_RUNNING, PlayerSystem.mGameStateCurrent);
	}
}
