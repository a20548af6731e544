/*
 * Plays real games through the menu and ticks. It checks the start of play, that bars rise and
 * lines are counted, the score of the first landing, and that a tilt moves both the ball and the
 * background drift.
 */
package com.talmevia.falldown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talmevia.ball.playable.BallSprite;
import com.talmevia.falldown.bar.playable.BarItem;

import org.junit.Test;

public class PlayTest extends GameRun {

	@Test
	public void aBallFallsOnRisingBarsAndScoresTheRowsItDrops() throws Exception {
		menu(0);
		assertSame(MyGame.mScenePlay, MyGame.mCurrentScene);
		assertEquals(PlayerSystem.GAMESTATE_PREPARING, PlayerSystem.mGameStateCurrent);
		// The 2.2 s let the launcher drop the ball and turn the state from preparing to running.
		tick(2.2f);
		assertEquals(PlayerSystem.GAMESTATE_RUNNING, PlayerSystem.mGameStateCurrent);
		final BallSprite ball = MyGame.mScenePlay.POOL.mActiveBalls.peek();
		assertNotNull(ball);
		assertTrue(MyGame.mScenePlay.mLevelTitle.get(0).mVisible);

		// The last active bar is the one followed while the bars rise.
		final BarItem bar = ScenePlay.mBarManager.POOL.mActiveItems.get(ScenePlay.mBarManager.POOL.mActiveItems.size() - 1);
		final float barY = bar.getY();
		final int lines = PlayerSystem.mLinesTraveled;
		tick(1f);
		assertTrue(bar.getY() < barY);
		assertTrue(PlayerSystem.mLinesTraveled > lines);

		// The first landing scores the rows dropped: the line index of the bar below the ball, and
		// that again as a bonus for 2 to 4 rows.
		final BarItem under = land(ball);
		final int rows = under.mLineIndex;
		assertEquals(rows + ((rows > 1 && rows < 5) ? rows : 0), PlayerSystem.mScoreCount);
	}

	@Test
	public void tiltPullsTheBallSideways() throws Exception {
		play();
		final BallSprite ball = MyGame.mScenePlay.POOL.mActiveBalls.peek();
		tilt(5);
		tick(0.3f);
		// A tilt of x 5 gives the ball a positive x velocity.
		assertTrue(ball.mBody.getLinearVelocity().x > 0);
		// It also sets the shared drift to -10, which ParallaxBackground2d adds each second,
		// shifting the tiles 10 px left per second.
		assertEquals(-10, com.talmevia.falldown.bg.ParallaxBackground2d.LeftRightModifier);
	}
}
