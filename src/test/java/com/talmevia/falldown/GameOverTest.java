/*
 * Tests the end of a game through GameRun's helpers. gameOver hands PlayerSystem a score and ticks
 * until the level-finished scene shows. The tests then read that scene's texts, the new-score
 * dialog, the local high-score table across a relaunch, and the buttons on the game-over screen.
 * Every check reads the static scene and state fields of MyGame and PlayerSystem.
 */
package com.talmevia.falldown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class GameOverTest extends GameRun {

	@Test
	public void aSquishedBallEndsTheGameWithItsScore() throws Exception {
		gameOver(5);
		assertSame(MyGame.mSceneLevelFinished, MyGame.mCurrentScene);
		assertEquals(PlayerSystem.GAMESTATE_STOPPED, PlayerSystem.mGameStateCurrent);
		assertEquals("Squished!", text(MyGame.mSceneLevelFinished.mText));
		final int score = PlayerSystem.mScoreCount;
		// The score is read after the wait, so it is only at least the 5 handed to updateScore;
		// the ticks until the squish may add to it.
		assertTrue(score >= 5);
		assertEquals("" + score, text(MyGame.mSceneLevelFinished.mText3));
		// The submission is checked through the messages logged under the OpenFeint tag.
		assertTrue(log("OpenFeint").contains("submit score " + score + " to leaderboard 1123377"));
		final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("New score!", shadowOf(dialog).getTitle().toString());
	}

	@Test
	public void aNicknameKeepsTheScoreAcrossLaunchesAndNoNameSavesNothing() throws Exception {
		gameOver(5);
		// An empty nickname confirmed in the dialog leaves the local table with no entry.
		nickname("");
		assertEquals(0, mGame.mHighScores.mScores.size());

		gameOver(5);
		final int score = PlayerSystem.mScoreCount;
		nickname("ace");
		// Destroying the activity and building a new one means the score can only come back from
		// storage, both as the play scene's best and as the table's first row.
		endGame();
		open(Robolectric.buildActivity(MyGame.class));
		tick(0.2f);
		assertEquals("" + score, text(MyGame.mScenePlay.mScoreHighscoreValue));
		menu(3);
		assertSame(MyGame.mSceneScore, MyGame.mCurrentScene);
		assertEquals("1.ACE", text(MyGame.mSceneScore.mNickNames.get(0)));
		assertEquals("" + score, text(MyGame.mSceneScore.mScores.get(0)));
		// The second row stays blank because only the one named score was kept.
		assertEquals("", text(MyGame.mSceneScore.mNickNames.get(1)));
	}

	@Test
	public void theGameOverScreenRestartsShowsLocalScoresAndOpenFeint() throws Exception {
		gameOver(0);
		// A score of 0 brings up no new-score dialog.
		assertNull(ShadowAlertDialog.getLatestDialog());
		tap(MyGame.mSceneLevelFinished.mTextRestart);
		assertSame(MyGame.mScenePlay, MyGame.mCurrentScene);
		assertEquals(PlayerSystem.GAMESTATE_PREPARING, PlayerSystem.mGameStateCurrent);
		assertTrue(log("Analytics").contains("trackPageView restart"));
		// As in play(), 2.2 s lets the launcher drop the ball that counts as active.
		tick(2.2f);
		assertEquals(1, MyGame.mScenePlay.POOL.mActiveBalls.size());

		gameOver(0);
		tap(MyGame.mSceneLevelFinished.mTextGotoScores);
		assertSame(MyGame.mSceneScore, MyGame.mCurrentScene);

		// Back from the scores screen returns to the menu, so gameOver starts a fresh play from
		// there.
		back();
		gameOver(0);
		// The dashboard is reached by a tap at a fixed camera point, 20 px below y 610, not
		// through a shape.
		tap(240, 610 + 20);
		assertTrue(log("OpenFeint").contains("open dashboard"));
	}

	/**
	 * Types pName into the dialog's edit view and presses its positive button, then runs a frame.
	 * It resets ShadowAlertDialog so that a later getLatestDialog sees only a newer dialog.
	 */
	private void nickname(final String pName) throws InterruptedException {
		final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText(pName);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		tick(0.1f);
		ShadowAlertDialog.reset();
	}
}
