/*
 * Exercises scoring against a started game, reading and setting the static state in PlayerSystem,
 * MyGame.mScenePlay and EngineAXL, which play(), tick() and log() from GameRun drive and observe.
 * The first test lands a ball on a bar and has it take that bar's power-up. The second raises the
 * score step by step while watching the OpenFeint log lines. The third checks slow motion against
 * elapsed scene seconds, and the last resets the high-score table.
 */
package com.talmevia.falldown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talmevia.ball.playable.BallSprite;
import com.talmevia.falldown.bar.playable.BarItem;
import com.talmevia.falldown.bar.powerups.PowerUp;

import org.junit.Test;

public class ScoringTest extends GameRun {

	@Test
	public void aBallTakesThePowerUpOnItsBarThatSlowsTheBarsForTwoSecondsOrGivesTenPoints() throws Exception {
		play();
		final BallSprite ball = MyGame.mScenePlay.POOL.mActiveBalls.peek();
		final BarItem bar = land(ball);
		final PowerUp powerUp = bar.mPowerUp;
		// The body's x in metres times 32 gives the bar's centre in pixels, and half the width off
		// gives its left edge: body x 5 and width 64 give 160 - 32 = 128.
		final float left = bar.mBody.getPosition().x * 32 - bar.getWidth() / 2;
		// Wherever the game shows it, the power-up lies over its bar's body.
		for(int i = 0; i < 10; i++) {
			assertTrue(powerUp.show(bar.getWidth()));
			final float x = powerUp.getSceneCenterCoordinates()[0];
			assertTrue(x + " over " + left + " + " + bar.getWidth(), x > left && x < left + bar.getWidth());
		}

		final int score = PlayerSystem.mScoreCount;
		// Puts the ball at the power-up's x, 23 pixels off the bar's centre in y, so the next tick
		// brings them into contact.
		ball.mBody.setTransform(powerUp.getSceneCenterCoordinates()[0] / 32, bar.mBody.getPosition().y - 23f / 32, 0);
		tick(0.1f);
		assertFalse(powerUp.mVisible);
		if(PlayerSystem.mCurrentBarModifier == 1) {
			assertEquals(score + 10, PlayerSystem.mScoreCount);
		} else {
			// The slowdown branch: the bar falls at 0.3 of the current speed until the 2.1 seconds
			// below have passed, after which the modifier is back to 1 and the bar is back to full
			// speed.
			assertEquals(PlayerSystem.mCurrentBarSpeed * 0.3f, bar.mBody.getLinearVelocity().y, 0.1f);
			tick(2.1f);
			assertEquals(1, PlayerSystem.mCurrentBarModifier, 0);
			assertEquals(PlayerSystem.mCurrentBarSpeed, bar.mBody.getLinearVelocity().y, 0.1f);
		}
	}

	@Test
	public void achievementsUnlockAtTheirScores() throws Exception {
		play();
		// Adds the difference, so the score is exactly 99 whatever play() left it at: a score of
		// 12 gets 87 added.
		MyGame.mScenePlay.mPlayerSystem.updateScore(99 - PlayerSystem.mScoreCount);
		assertFalse(log("OpenFeint").contains("unlock"));
		MyGame.mScenePlay.mPlayerSystem.updateScore(1);
		// The regex drops every log line not starting with "unlock", so the step from 99 to 100
		// must unlock exactly one achievement.
		assertEquals("unlock achievement 1599582\n", log("OpenFeint").replaceAll("(?m)^(?!unlock).*\n", ""));
		MyGame.mScenePlay.mPlayerSystem.updateScore(1400);
		final String unlocked = log("OpenFeint");
		for(final String id : new String[] {"1599552", "1599532", "1599512", "1599612", "1599602", "1599502", "1599622", "1599592"}) {
			assertTrue(id, unlocked.contains("unlock achievement " + id));
		}
	}

	@Test
	public void changeTimeWarpsSceneTimeButNotItsRamp() throws Exception {
		play();
		mEngine.ChangeTime(1, 1, 0.5f);
		tick(1.1f);
		assertEquals(0.5f, EngineAXL.mTimeWarpValue, 0);
		final float seconds = PlayerSystem.mSecondsElapsed;
		tick(6);
		// A warp of 0.5 over 6 real seconds should give about 3 scene seconds.
		assertEquals(3, PlayerSystem.mSecondsElapsed - seconds, 0.61f);

		mEngine.ChangeTime(1, 1, 0.2f, 1);
		tick(0.5f);
		assertTrue(EngineAXL.inProgressSlowMotion);
		assertTrue(EngineAXL.mTimeWarpValue < 1);
		tick(1.6f);
		assertFalse(EngineAXL.inProgressSlowMotion);
		assertEquals(1, EngineAXL.mTimeWarpValue, 0);
	}

	@Test
	public void resettingHighScoresForgetsThemAll() throws Exception {
		mGame.mHighScores.add(40f, "a", 0, 0, 0, 0);
		mGame.mHighScores.add(70f, "b", 0, 0, 0, 0);
		assertEquals(70, mGame.mHighScores.getMaxScore(), 0);
		mGame.mHighScores.reset();
		assertEquals(0, mGame.mHighScores.getSortedByScore().size());
		// A new HighScores on the same game also sees no scores, so reset clears more than this
		// instance's list.
		assertEquals(0, new HighScores(mGame, 10).getMaxScore(), 0);
	}
}
