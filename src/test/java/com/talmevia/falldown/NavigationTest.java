/*
 * Checks where back, the menu items and the banner lead. The menu ids as these tests use them are
 * 0 play, 1 help, 2 quit and 3 scores. Scene changes are read from MyGame.mCurrentScene, and
 * finishing is read from the activity.
 */
package com.talmevia.falldown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.ads.AdView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.robolectric.Robolectric;

public class NavigationTest extends GameRun {

	@Test
	public void helpOpensFromTheMenuAndBackReturns() throws Exception {
		menu(1);
		assertSame(MyGame.mSceneHelp, MyGame.mCurrentScene);
		back();
		assertSame(MyGame.mSceneMenu, MyGame.mCurrentScene);
	}

	@Test
	public void backFromPlayScoresAndGameOverReturnsToTheMenu() throws Exception {
		play();
		back();
		assertSame(MyGame.mSceneMenu, MyGame.mCurrentScene);
		menu(3);
		assertSame(MyGame.mSceneScore, MyGame.mCurrentScene);
		back();
		assertSame(MyGame.mSceneMenu, MyGame.mCurrentScene);
		gameOver(0);
		back();
		assertSame(MyGame.mSceneMenu, MyGame.mCurrentScene);
	}

	@Test
	public void backWhileTheGameLoadsIsIgnored() throws Exception {
		// The running game is destroyed first so that the cleared scene fields are not set again
		// by the old activity.
		endGame();
		// As in a new process, no scene is made before the loading scene has shown.
		for(final Field field : MyGame.class.getFields()) {
			// getFields gives only public fields, so only public static Scene fields of MyGame are
			// cleared.
			if(Modifier.isStatic(field.getModifiers()) && Scene.class.isAssignableFrom(field.getType())) {
				field.set(null, null);
			}
		}
		open(Robolectric.buildActivity(MyGame.class));
		// Back comes before any tick, while the loading scene is the only scene, and it must not
		// finish the activity.
		back();
		assertFalse(mGame.isFinishing());
		tick(0.2f);
		assertSame(MyGame.mSceneMenu, MyGame.mCurrentScene);
	}

	@Test
	public void backOnTheMenuClosesTheGame() throws Exception {
		back();
		assertTrue(mGame.isFinishing());
	}

	@Test
	public void quitClosesTheGame() throws Exception {
		menu(2);
		assertTrue(mGame.isFinishing());
	}

	@Test
	public void menuItemsArePageViews() throws Exception {
		menu(3);
		back();
		menu(1);
		// replaceFirst drops the session-start line, whose text is not checked. Each menu item
		// logs a custom variable and then a page view, and the back between them logs nothing
		// under Analytics.
		assertEquals("setCustomVar 1 Navigation Type=Button click (scope 2)\ntrackPageView scores\n"
				+ "setCustomVar 1 Navigation Type=Button click (scope 2)\ntrackPageView tutorial\n",
				log("Analytics").replaceFirst("startNewSession.*\n", ""));
	}

	@Test
	public void theBannerShowsOffPlayAndHidesInPlay() throws Exception {
		assertEquals(AdView.VISIBLE, mGame.adView.getVisibility());
		menu(0);
		// The banner is only checked after 10.5 s of play, not at the moment it hides.
		tick(10.5f);
		assertEquals(AdView.INVISIBLE, mGame.adView.getVisibility());
		back();
		assertEquals(AdView.VISIBLE, mGame.adView.getVisibility());
	}
}
