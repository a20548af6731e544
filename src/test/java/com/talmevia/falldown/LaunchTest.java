/*
 * Opens the game the way a user does, from the splash, and checks the loading sequence. The
 * splash's work runs in real time, so the main looper is idled between sleeps until an intent for
 * MyGame appears and the splash is finishing. Then MyGame is opened with that intent and shows
 * SceneLoading until 0.2 s of ticks bring in the main scene, its sounds, logo and menu.
 */
package com.talmevia.falldown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.talmevia.ball.unplayable.BallSpriteMenu;

import java.lang.reflect.Field;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LaunchTest extends GameRun {

	/**
	 * Overriding replaces GameRun's setup entirely, so the log is not cleared and no accelerometer
	 * is added for this test.
	 */
	@Override
	public void startGame() {
		// This test opens the game itself, from the splash.
	}

	@Test
	public void splashOpensTheGameWhichLoadsItsMenu() throws Exception {
		final ActivityController<SplashAXL> splash = Robolectric.buildActivity(SplashAXL.class).setup();
		Intent next = null;
		// The splash's update thread starts the game, then finishes the splash.
		for(int i = 0; i < 200 && (next == null || !splash.get().isFinishing()); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
			// The first intent found is kept, because getNextStartedActivity takes it off
			// Robolectric's list and a later call gives null.
			next = (next != null) ? next : shadowOf(splash.get()).getNextStartedActivity();
		}
		assertEquals(MyGame.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());
		splash.pause().stop().destroy();

		open(Robolectric.buildActivity(MyGame.class, next));
		// open stops the engine, so the loading scene stays until tick runs the updates.
		assertTrue(mEngine.getScene() instanceof SceneLoading);
		tick(0.2f);
		assertSame(MyGame.mSceneMain, mEngine.getScene());
		// The three sound lists together hold 7 + 9 + 3 = 19 entries.
		assertEquals(7 + 9 + 3, mGame.mSoundsBall.size() + mGame.mSuper.size() + mGame.mTadas.size());
		assertEquals(400, mGame.mLogoRegion.getWidth());
		assertSame(MyGame.mSceneMenu, MyGame.mCurrentScene);
		// Entity's mChildren field is read by reflection to count the menu items among the menu
		// scene's children and to find the version text.
		final Field children = Entity.class.getDeclaredField("mChildren");
		children.setAccessible(true);
		int items = 0;
		boolean version = false;
		for(final Object child : (List<?>) children.get(MyGame.mSceneMenu)) {
			items += (child instanceof org.anddev.andengine.entity.scene.menu.item.IMenuItem) ? 1 : 0;
			version |= (child instanceof Text) && text((Text) child).equals("ver 1.0");
		}
		assertEquals(5, items);
		assertTrue(version);

		// The demo: balls drop from 20 px above the screen (their centre) and fall.
		tick(1f);
		final java.util.ArrayList<BallSpriteMenu> balls = MyGame.mSceneMenu.POOL_BALLS.mActiveBalls;
		final BallSpriteMenu ball = balls.get(balls.size() - 1);
		// A ball whose centre starts at -20 has its top at -20 - height / 2, so any larger y means
		// it has moved down.
		assertTrue(ball.getY() > -20 - ball.getHeight() / 2);
		// After a full second the ball is still in play, not yet recycled.
		assertFalse(ball.mRecycled);
	}
}
