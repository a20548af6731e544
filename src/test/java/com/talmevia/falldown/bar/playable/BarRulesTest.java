/*
 * Builds rows of bars straight from ScenePlay.mBarManager and checks their geometry, signs,
 * pooling and collisions. row() returns one sorted row, left() gives a bar's left edge and sign()
 * gives its visible text. The rules are set through static PlayerSystem fields that the tests
 * write before each row, such as the elapsed seconds and the gap. Each loop recycles the rows it
 * builds, so the bar pool does not fill up between iterations.
 */
package com.talmevia.falldown.bar.playable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.talmevia.ball.playable.BallPOOL;
import com.talmevia.ball.playable.BallSprite;
import com.talmevia.falldown.GameRun;
import com.talmevia.falldown.MyGame;
import com.talmevia.falldown.PlayerSystem;
import com.talmevia.falldown.ScenePlay;
import com.talmevia.falldown.physics.FalldownContactFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.junit.Test;

/**
 * The rows BarManager builds, the recycling of the bar and ball pools and the contact filter
 * between balls and bars, in a game just started.
 */
public class BarRulesTest extends GameRun {

	/** Has the game build one row, then gives its bars from left to right. */
	private static List<BarItem> row() {
		// Read before RequestLine: the new row's bars are expected to carry the line count from
		// before the request, and the filter below keeps only those.
		final int line = PlayerSystem.mLinesTraveled;
		ScenePlay.mBarManager.RequestLine(MyGame.CAMERA_HEIGHT);
		final List<BarItem> bars = new ArrayList<BarItem>();
		for(final BarItem bar : ScenePlay.mBarManager.POOL.mActiveItems) {
			if(bar.mLineIndex == line) {
				bars.add(bar);
			}
		}
		// The active pool is not ordered by position, so the bars are sorted by their left edge to
		// allow neighbour checks.
		bars.sort((a, b) -> Float.compare(left(a), left(b)));
		return bars;
	}

	private static float left(final BarItem pBar) {
		// getX() is treated as the bar's centre: x 100 and width 64 give a left edge of 68.
		return pBar.getX() - pBar.getWidth() / 2;
	}

	private static void recycle(final List<BarItem> pBars) {
		for(final BarItem bar : pBars) {
			ScenePlay.mBarManager.recycleItem(bar);
		}
	}

	/** The sign a bar shows, or null. */
	private static String sign(final BarItem pBar) throws Exception {
		for(final DetalableSpriteWithText sign : pBar.mTabliczkiDetails) {
			// A sign counts only while the bar's whole sign entity and that single detail are both
			// visible; the first such detail wins.
			if(pBar.mTabliczkiEntity.mVisible && sign.mVisible) {
				return text(sign.mText);
			}
		}
		return null;
	}

	@Test
	public void rowsKeepTheGapAndTwoBarsBefore130sUpToThreeAfter() throws Exception {
		play();
		final float width = MyGame.CAMERA_WIDTH;
		int threeBarRows = 0;
		for(int i = 0; i < 100; i++) {
			final boolean late = i >= 50;
			// Puts the clock just before or just after 130 seconds, each with its own gap, so the
			// first 50 rows follow the early rules and the last 50 follow the late ones.
			PlayerSystem.mSecondsElapsed = late ? 131 : 129;
			PlayerSystem.BAR_CURRENT_GAP = late ? 55.6f : 51.44f;
			final List<BarItem> bars = row();
			assertTrue(bars.size() >= 1 && bars.size() <= (late ? 3 : 2));
			assertTrue(late || bars.size() == 2);
			threeBarRows += bars.size() == 3 ? 1 : 0;
			// the row starts at the left edge and leaves a gap inside the camera after its first bar
			assertEquals(0, left(bars.get(0)), 0.01f);
			assertTrue(bars.get(0).getWidth() >= (late ? 15 : 1));
			// Late rows must fit the first bar plus the gap into 60% of the width: at a width of
			// 480, that caps the first bar at 288 - 55.6 = 232.4.
			assertTrue(bars.get(0).getWidth() + PlayerSystem.BAR_CURRENT_GAP <= (late ? width * 0.6f : width) + 0.01f);
			for(int b = 1; b < bars.size(); b++) {
				final BarItem before = bars.get(b - 1);
				// Every gap between neighbouring bars is at least the current gap.
				assertTrue(left(bars.get(b)) - (left(before) + before.getWidth()) >= PlayerSystem.BAR_CURRENT_GAP);
			}
			// Every row except a late two-bar row must end exactly at the right edge; a late
			// two-bar row may stop short of it.
			if(bars.size() != 2 || !late) {
				final BarItem last = bars.get(bars.size() - 1);
				assertEquals(width, left(last) + last.getWidth(), 0.01f);
			}
			for(final BarItem bar : bars) {
				assertEquals(bars.get(0).getY(), bar.getY(), 0.01f);
				assertEquals(PlayerSystem.getBarSpeed(), bar.mBody.getLinearVelocity().y, 0.0001f);
			}
			recycle(bars);
		}
		// Three bars are allowed but not forced, so at least one of the 50 late rows must have
		// three.
		assertTrue(threeBarRows > 0);
	}

	@Test
	public void signShowsTheDistanceOnEveryTwentiethRowOnly() throws Exception {
		play();
		int signs = 0;
		for(int i = 0; i < 61; i++) {
			final int line = PlayerSystem.mLinesTraveled;
			final List<BarItem> bars = row();
			// A sign needs a bar at least 64 wide among the first two; this reads bars.get(1), so
			// the row must have a second bar.
			final boolean room = bars.get(0).getWidth() >= 64 || bars.get(1).getWidth() >= 64;
			final List<String> shown = new ArrayList<String>();
			for(final BarItem bar : bars) {
				if(sign(bar) != null) {
					shown.add(sign(bar));
				}
			}
			// Only a row whose number is a multiple of 20 and that has room shows exactly one sign
			// reading its number and " m". The 61 rows cover at least three multiples of 20, so at
			// least two signs are expected.
			if(line % 20 == 0 && room) {
				assertEquals(List.of(line + " m"), shown);
				signs++;
			} else {
				assertEquals("row " + line, List.of(), shown);
			}
			recycle(bars);
		}
		assertTrue(signs >= 2);
	}

	@Test
	public void barPoolDestroysTheBodyOnRecycleAndReusesTheBar() throws Exception {
		play();
		final List<BarItem> bars = row();
		final BarItem bar = bars.get(0);
		final Body body = bar.mBody;
		ScenePlay.mBarManager.recycleItem(bar);
		// Recycling twice must not put the bar in the pool twice; the HashSet check below would
		// catch the duplicate when it is handed out again.
		ScenePlay.mBarManager.recycleItem(bar);
		assertNull(bar.mBody);
		// The old body has lost its fixtures, which shows it was destroyed and not just hidden.
		assertEquals(0, body.getFixtureList().size);
		assertFalse(bar.mVisible);
		assertFalse(ScenePlay.mBarManager.POOL.mActiveItems.contains(bar));

		// An unchanged counter shows that no new BarItem was built, only the recycled one reused.
		final int allocated = BarItem.STATIC_BAR_COUNTER;
		final List<BarItem> next = row();
		assertEquals(allocated, BarItem.STATIC_BAR_COUNTER);
		assertTrue(next.contains(bar));
		assertEquals(next.size(), new HashSet<BarItem>(next).size());
		assertNotNull(bar.mBody);
		// The new body points back to its bar through its user data.
		assertSame(bar, bar.mBody.getUserData());
		assertTrue(bar.mVisible && !bar.mRecycled);
		assertTrue(ScenePlay.mBarManager.POOL.mActiveItems.contains(bar));
	}

	@Test
	public void ballPoolDeactivatesOnRecycleAndReusesTheBall() throws Exception {
		play();
		final BallPOOL pool = MyGame.mScenePlay.POOL;
		final BallSprite ball = pool.mActiveBalls.peek();
		pool.recyclePoolItem(ball);
		assertFalse(ball.mBody.isActive());
		assertFalse(ball.mVisible);
		assertTrue(pool.mActiveBalls.isEmpty());

		final int allocated = BallSprite.BALL_INDEX_COUNTER;
		assertSame(ball, pool.obtainPoolItem(320, 64));
		assertEquals(allocated, BallSprite.BALL_INDEX_COUNTER);
		assertTrue(ball.mBody.isActive() && ball.mVisible && !ball.mRecycled);
		assertTrue(pool.mActiveBalls.contains(ball));
		// Pixels divided by 32 give metres: 320 and 64 give 10 and 2.
		assertEquals(10, ball.mBody.getPosition().x, 0.001f);
		assertEquals(2, ball.mBody.getPosition().y, 0.001f);
	}

	private static boolean collide(final Body pA, final Body pB) {
		// Checks only the first fixture of each body; the tests call it in both orders because the
		// filter is not assumed to be symmetric.
		return new FalldownContactFilter().shouldCollide(pA.getFixtureList().get(0), pB.getFixtureList().get(0));
	}

	@Test
	public void ballPassesTheOtherBarsOfTheLineItTouched() throws Exception {
		play();
		final BallSprite ball = MyGame.mScenePlay.POOL.mActiveBalls.peek();
		final BallSprite other = MyGame.mScenePlay.POOL.obtainPoolItem(100, 100);
		final List<BarItem> line = row();
		final BarItem touched = line.get(0);
		final BarItem sibling = line.get(1);
		final BarItem below = row().get(0);
		final Body wall = PhysicsFactory.createBoxBody(MyGame.mScenePlay.mPhysicsWorld, new Rectangle(0, 0, 4, 4), BodyType.StaticBody, PlayerSystem.FIXTURE_WALL);
		// Passes a null contact, as if the ball had just touched the row's first bar.
		touched.onBeginContact(null, ball);
		assertFalse(collide(ball.mBody, sibling.mBody));
		assertFalse(collide(sibling.mBody, ball.mBody));
		assertTrue(collide(ball.mBody, touched.mBody) && collide(touched.mBody, ball.mBody));
		assertTrue(collide(ball.mBody, below.mBody) && collide(below.mBody, ball.mBody));
		// The exception belongs to this ball only: another ball still hits the sibling, and the
		// two balls still hit each other.
		assertTrue(collide(other.mBody, sibling.mBody) && collide(ball.mBody, other.mBody));
		assertTrue(collide(wall, ball.mBody) && collide(ball.mBody, wall) && collide(sibling.mBody, wall));
		// a recycled bar forgets the balls it let through
		ScenePlay.mBarManager.recycleItem(sibling);
		assertTrue(row().contains(sibling));
		// After the sibling is recycled and reused, its pass list is empty and it blocks the ball
		// again.
		assertTrue(collide(ball.mBody, sibling.mBody));
	}
}
