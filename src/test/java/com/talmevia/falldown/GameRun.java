package com.talmevia.falldown;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talmevia.ball.playable.BallSprite;
import com.talmevia.falldown.bar.playable.BarItem;
import com.badlogic.gdx.math.Vector2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * Starts MyGame under Robolectric as the launcher does, on a device with an accelerometer, then
 * drives its engine by hand: the update thread is stopped and each tick is the engine's own
 * onUpdate, so a test sees the game frame by frame. Touches, keys and tilt go through the views
 * and the sensor service. Each test begins on the main menu.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRun {
	protected static final long FRAME = 1000000000L / MyGame.FPS;

	protected ActivityController<MyGame> mController;
	protected MyGame mGame;
	protected EngineAXL mEngine;

	@Before
	public void startGame() throws Exception {
		ShadowLog.clear();
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		open(Robolectric.buildActivity(MyGame.class));
		tick(0.2f);
	}

	/** Sets the activity up, stopping its update thread as it resumes so that only tick() runs the engine. */
	protected void open(final ActivityController<MyGame> pController) {
		mController = pController.create().start().postCreate(null).resume();
		mGame = mController.get();
		mEngine = (EngineAXL) mGame.getEngine();
		mEngine.stop();
		mController.visible().topActivityResumed(true);
	}

	@After
	public void endGame() {
		if(mGame != null && !mGame.isDestroyed()) {
			mController.pause().stop().destroy();
		}
		EngineAXL.mTimeWarpValue = 1;
		EngineAXL.inProgressSlowMotion = false;
	}

	/** Runs the engine for pSeconds, frame by frame, then what the UI thread was handed. */
	protected void tick(final float pSeconds) throws InterruptedException {
		for(int i = 0; i < Math.round(pSeconds * MyGame.FPS); i++) {
			mEngine.onUpdate(FRAME);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger down and up at a point of the camera, on the render view. */
	protected void tap(final float pX, final float pY) throws InterruptedException {
		final View view = ((ViewGroup) ((ViewGroup) mGame.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		for(final int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			final long now = SystemClock.uptimeMillis();
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, pX * view.getWidth() / MyGame.CAMERA_WIDTH, pY * view.getHeight() / MyGame.CAMERA_HEIGHT, 0));
			tick(1f / MyGame.FPS);
		}
	}

	protected void tap(final IShape pShape) throws InterruptedException {
		final float[] centre = pShape.getSceneCenterCoordinates();
		tap(centre[0], centre[1]);
	}

	/** Taps the main menu's item of that id. */
	protected void menu(final int pID) throws Exception {
		final Field field = MenuScene.class.getDeclaredField("mMenuItems");
		field.setAccessible(true);
		for(final IMenuItem item : new ArrayList<IMenuItem>((List<IMenuItem>) field.get(MyGame.mSceneMenu))) {
			if(item.getID() == pID) {
				tap(item);
			}
		}
	}

	/** Play from the menu, until the launcher has dropped the ball. */
	protected void play() throws Exception {
		menu(0);
		tick(2.2f);
	}

	/** Plays (from the menu), scores pScore as landings would, then waits until the still ball is squished. */
	protected void gameOver(final int pScore) throws Exception {
		if(MyGame.mCurrentScene == MyGame.mSceneMenu) {
			play();
		}
		MyGame.mScenePlay.mPlayerSystem.updateScore(pScore);
		for(int i = 0; i < 600 && MyGame.mCurrentScene != MyGame.mSceneLevelFinished; i++) {
			tick(0.05f);
		}
	}

	/** Waits until the ball touches a bar, then gives the active bar it lies on. */
	protected BarItem land(final BallSprite pBall) throws InterruptedException {
		for(int i = 0; i < 300 && !pBall.mInContactWithBar; i++) {
			tick(1f / MyGame.FPS);
		}
		BarItem under = null;
		for(final BarItem item : ScenePlay.mBarManager.POOL.mActiveItems) {
			final Vector2 b = item.mBody.getPosition();
			final Vector2 p = pBall.mBody.getPosition();
			if(Math.abs(p.x - b.x) * 32 <= item.getWidth() / 2 + 16 && Math.abs(b.y - p.y) * 32 < 30) {
				under = item;
			}
		}
		return under;
	}

	protected void back() throws InterruptedException {
		mGame.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tick(1f / MyGame.FPS);
	}

	protected void tilt(final float pX) {
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {pX, 0, 9.8f}).build());
	}

	private static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** What a text shows. */
	protected static String text(final Text pText) throws Exception {
		final Field field = Text.class.getDeclaredField("mText");
		field.setAccessible(true);
		return (String) field.get(pText);
	}

	/** The messages logged under pTag, joined by new lines. */
	protected static String log(final String pTag) {
		final StringBuilder messages = new StringBuilder();
		for(final ShadowLog.LogItem item : ShadowLog.getLogsForTag(pTag)) {
			messages.append(item.msg).append('\n');
		}
		return messages.toString();
	}
}
