package com.talmevia.falldown;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric plays Android's part. It opens the launcher activity, hands the intent the
 * splash asks for to that activity, keeps the main looper turning while the engine runs for
 * -Dlaunch.seconds (default 8) and prints the current scene; the log goes to the console. Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		ShadowLog.stream = System.out;
		final ActivityController<SplashAXL> splash = Robolectric.buildActivity(SplashAXL.class).setup();
		System.out.println("Started " + splash.get().getClass().getSimpleName());
		Intent next = null;
		for (int i = 0; i < 200 && next == null; i++) {
			turn(50);
			next = shadowOf(splash.get()).getNextStartedActivity();
		}
		if (next == null) throw new AssertionError("the splash asked for no activity");
		System.out.println("SplashAXL asks for " + next.getComponent().getClassName());
		splash.pause().stop().destroy();

		final ActivityController<MyGame> game = Robolectric.buildActivity(MyGame.class, next).setup();
		final long end = System.currentTimeMillis() + (long) (1000 * Float.parseFloat(System.getProperty("launch.seconds", "8")));
		while (System.currentTimeMillis() < end) turn(50);
		System.out.println("Engine scene: " + name(game.get().getEngine().getScene()));
		System.out.println("Current scene: " + name(MyGame.mCurrentScene));
		game.pause().stop().destroy();
	}

	private static void turn(final long pMillis) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(pMillis);
	}

	private static String name(final Object pScene) {
		return pScene == null ? "none" : pScene.getClass().getSimpleName();
	}
}
