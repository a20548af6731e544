/*
 * Checks HighScores and the two views of a score. The sort order is flattened by a helper and
 * compared with expected strings, including a reread by a fresh HighScores. SceneScore.refresh
 * fills the twelve rows, and the digits a ScoreText shows are read back through its private
 * positions.
 */
package com.talmevia.falldown;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.List;

import org.anddev.andengine.entity.text.Text;
import org.junit.Test;

/** The local high scores: their order, the score table's twelve rows, storage, and the score digits. */
public class ScoresRulesTest extends GameRun {

	/**
	 * Flattens the sorted items into one string. Score and name are followed by a space each, then
	 * level, world, difficulty and seconds are run together, closed by ';', so score 30, name "Ann
	 * Lee", 1, 2, 3, 40 gives "30.0 Ann Lee 12340;".
	 */
	private static String scores(final HighScores pScores) {
		final StringBuilder all = new StringBuilder();
		for(final HighScores.ScoreItem item : pScores.getSortedByScore()) {
			all.append(item.mScore).append(' ').append(item.mUsername).append(' ').append(item.mLevel).append(item.mWorld)
					.append(item.mDifficulty).append(item.mSecondsPlayed).append(';');
		}
		return all.toString();
	}

	@Test
	public void highScoresComeHighestFirstAndKeepEveryFieldThroughStorage() throws Exception {
		final HighScores scores = mGame.mHighScores;
		scores.reset();
		// The arguments are score, name, level, world, difficulty and seconds, in the order
		// scores() reads them back.
		scores.add(30f, "Ann Lee", 1, 2, 3, 40);
		scores.add(120.5f, "Zoë", 0, 0, 1, 8);
		scores.add(7f, "b", 5, 6, 7, 9);
		scores.add(64f, "c", 0, 0, 0, 0);
		// Scores come highest first: 120.5, 64, 30, 7. Floats print with a decimal, as "64.0".
		final String sorted = "120.5 Zoë 0018;64.0 c 0000;30.0 Ann Lee 12340;7.0 b 5679;";
		assertEquals(sorted, scores(scores));
		assertEquals(120.5f, scores.getMaxScore(), 0);
		// a new table reads what the first one stored
		assertEquals(sorted, scores(new HighScores(mGame, 12)));
	}

	@Test
	public void scoreTableShowsTheTwelveBestRankedAndClearsStaleRows() throws Exception {
		final HighScores scores = mGame.mHighScores;
		scores.reset();
		// 1..15 in mixed order
		for(int i = 0; i < 15; i++) {
			// Because 7 and 15 share no factor, i * 7 % 15 + 1 gives each of 1..15 once, for
			// example 1, 8 and 15 for i 0, 1 and 2.
			final int score = i * 7 % 15 + 1;
			scores.add((float) score, "n" + score, 0, 0, 0, 0);
		}
		final SceneScore table = MyGame.mSceneScore;
		table.refresh();
		assertEquals(12, table.mScores.size());
		for(int row = 0; row < 12; row++) {
			// Row r shows rank r + 1 and the upper-cased name of score 15 - r, so scores 1 to 3 do
			// not appear.
			assertEquals((row + 1) + ".N" + (15 - row), text(table.mNickNames.get(row)));
			assertEquals("" + (15 - row), text(table.mScores.get(row)));
		}

		scores.reset();
		scores.add(3.9f, "solo", 0, 0, 0, 0);
		table.refresh();
		assertEquals("1.SOLO", text(table.mNickNames.get(0)));
		// A score of 3.9 shows as "3", with the fraction dropped rather than rounded.
		assertEquals("3", text(table.mScores.get(0)));
		// Rows left over from the first refresh are emptied, both name and score.
		for(int row = 1; row < 12; row++) {
			assertEquals("", text(table.mNickNames.get(row)) + text(table.mScores.get(row)));
		}
	}

	/** The digits a ScoreText shows, '?' where a position shows none or more than one. */
	private static String digits(final ScoreText pScore) throws Exception {
		// mPositions holds one array of ten Texts per shown position, indexed 0 to 9.
		final Field field = ScoreText.class.getDeclaredField("mPositions");
		field.setAccessible(true);
		final StringBuilder shown = new StringBuilder();
		for(final Text[] position : (List<Text[]>) field.get(pScore)) {
			String digit = "";
			for(int d = 0; d < 10; d++) {
				digit += position[d].mVisible ? text(position[d]) : "";
			}
			shown.append(digit.length() == 1 ? digit : "?");
		}
		return shown.toString();
	}

	@Test
	public void scoreTextShowsTheLastFourDigitsWithLeadingZeros() throws Exception {
		final ScoreText score = MyGame.mScenePlay.mScoreCount;
		// More than four digits keep only the last four, so 12345 shows 2345, and fewer are padded
		// with zeros.
		final String[][] cases = {{"1234", "1234"}, {"7", "0007"}, {"12345", "2345"}, {"90", "0090"}, {"0", "0000"}, {"9999", "9999"}};
		for(final String[] c : cases) {
			score.setScore(Integer.parseInt(c[0]));
			// c[0] serves as the message, naming the case that failed.
			assertEquals(c[0], c[1], digits(score));
		}
	}
}
