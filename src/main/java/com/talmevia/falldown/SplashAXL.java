/*
 * A portrait splash activity that shows gfx/splash.png on a white background and scales it from 1
 * to 1.1 over 3 seconds. A timer of the same length then starts MyGame and finishes the splash, so
 * Back does not return to it. The splash image and timing come from the overridden getters, which
 * BaseSplashActivity and onLoadScene read.
 */
package com.talmevia.falldown;

import android.app.Activity;
import android.content.Intent;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.SplashScene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class SplashAXL extends BaseSplashActivity{
	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.PORTRAIT;
	}
 
	@Override
	protected IBitmapTextureAtlasSource onGetSplashTextureAtlasSource() {
		return new AssetBitmapTextureAtlasSource(this, "gfx/splash.png");
	} 

	@Override
	protected float getSplashDuration() {
		return 3;
	}
 

	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		return MyGame.class;
	}

	@Override
	protected float getSplashScaleFrom() {
		return 1;
	}

	@Override
	protected float getSplashScaleTo() {
		return 1.1f;
	}

	@Override
	public Scene onLoadScene() {
		// Show the splash scene 
		final float splashDuration = getSplashDuration();
		final SplashScene splashScene = new SplashScene(
				this.mCamera, this.mLoadingScreenTextureRegion,
				splashDuration, this.getSplashScaleFrom(),
				this.getSplashScaleTo());
		splashScene.setBackground(new ColorBackground(1,1,1));
		// Uses the same duration as the scale animation, so the switch happens when the animation
		// ends.
		splashScene.registerUpdateHandler(new TimerHandler(splashDuration,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						startActivity(new Intent(SplashAXL.this, getFollowUpActivity()));
						// Removes the splash activity from the back stack once the game activity
						// has been started.
						finish();
					}
				}));
		return splashScene;
	}
	
	
}
