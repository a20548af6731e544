// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.engine;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;

/**
 * Runs the game on one update thread: after start() it ticks, at most once per mTickNanoseconds
 * (60 a second here, standing in for the display's frame rate), until stop(). Touches from the
 * render view reach the scene on that thread, in camera coordinates.
 */
public class Engine implements View.OnTouchListener {
	protected final Camera mCamera;
	protected volatile Scene mScene;
	/**
	 * AndEngine's own Engine updates as often as its update thread can and leaves the cap to
	 * LimitedFPSEngine. This plain Engine is capped at 60 ticks a second as well.
	 */
	protected long mTickNanoseconds = 1000000000L / 60;

	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();

	private final CopyOnWriteArrayList<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Thread mUpdateThread;
	private boolean mRunning;

	private volatile IAccelerometerListener mAccelerometerListener;
	private final SensorEventListener mSensorEventListener = new SensorEventListener() {
		@Override
		public void onSensorChanged(final SensorEvent pEvent) {
			final IAccelerometerListener listener = Engine.this.mAccelerometerListener;
			if(listener != null) {
				listener.onAccelerometerChanged(new AccelerometerData(pEvent.values[0], pEvent.values[1], pEvent.values[2]));
			}
		}

		@Override
		public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
		this.mUpdateThread = new Thread(new Runnable() {
			@Override
			public void run() {
				Engine.this.runUpdateThread();
			}
		}, "UpdateThread");
		this.mUpdateThread.setDaemon(true);
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Runs pRunnable at the start of the next tick, on the update thread. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized(this.mUpdateThreadRunnables) {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	public synchronized void start() {
		if(this.mUpdateThread.getState() == Thread.State.NEW) {
			this.mUpdateThread.start();
		}
		this.mRunning = true;
		this.notifyAll();
	}

	public synchronized void stop() {
		this.mRunning = false;
	}

	/** Ends the update thread for good. */
	public void interruptUpdateThread() {
		this.mUpdateThread.interrupt();
		if(Thread.currentThread() != this.mUpdateThread) {
			try {
				this.mUpdateThread.join();
			} catch (final InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	private void runUpdateThread() {
		try {
			long last = System.nanoTime();
			while(true) {
				synchronized(this) {
					while(!this.mRunning) {
						this.wait();
						last = System.nanoTime();
					}
				}
				final long sleep = this.mTickNanoseconds - (System.nanoTime() - last);
				if(sleep > 0) {
					Thread.sleep(sleep / 1000000, (int) (sleep % 1000000));
				}
				synchronized(this) {
					// stop() while asleep: no further tick.
					if(this.mRunning) {
						final long now = System.nanoTime();
						this.onUpdate(now - last);
						last = now;
					}
				}
			}
		} catch (final InterruptedException e) {
			// interruptUpdateThread() ended it.
		}
	}

	/** Queued runnables, then the update handlers, then the scene, then the camera and its HUD. */
	protected void onUpdate(final long pNanosecondsElapsed) throws InterruptedException {
		final float secondsElapsed = pNanosecondsElapsed / 1000000000f;
		final Runnable[] runnables;
		synchronized(this.mUpdateThreadRunnables) {
			runnables = this.mUpdateThreadRunnables.toArray(new Runnable[this.mUpdateThreadRunnables.size()]);
			this.mUpdateThreadRunnables.clear();
		}
		for(final Runnable runnable : runnables) {
			runnable.run();
		}
		for(final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.onUpdate(secondsElapsed);
		}
		this.onUpdateScene(secondsElapsed);
		this.mCamera.onUpdate(secondsElapsed);
	}

	protected void onUpdateScene(final float pSecondsElapsed) {
		final Scene scene = this.mScene;
		if(scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
	}

	/** Render view size to camera size (raw coordinates while the view has no size yet). */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final float scaleX = (pView.getWidth() > 0) ? this.mCamera.getWidth() / pView.getWidth() : 1;
		final float scaleY = (pView.getHeight() > 0) ? this.mCamera.getHeight() / pView.getHeight() : 1;
		final TouchEvent touchEvent = new TouchEvent(pMotionEvent.getActionMasked(), this.mCamera.getMinX() + pMotionEvent.getX() * scaleX, this.mCamera.getMinY() + pMotionEvent.getY() * scaleY);
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				final Scene scene = Engine.this.mScene;
				if(scene != null) {
					scene.onSceneTouchEvent(touchEvent);
				}
			}
		});
		return true;
	}

	/** Hands each reading of the device's accelerometer to pListener; false without one. */
	public boolean enableAccelerometerSensor(final Context pContext, final IAccelerometerListener pListener) {
		final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
		final Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if(sensor == null) {
			return false;
		}
		sensorManager.unregisterListener(this.mSensorEventListener);
		this.mAccelerometerListener = pListener;
		return sensorManager.registerListener(this.mSensorEventListener, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	public void disableAccelerometerSensor(final Context pContext) {
		((SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this.mSensorEventListener);
		this.mAccelerometerListener = null;
	}
}
