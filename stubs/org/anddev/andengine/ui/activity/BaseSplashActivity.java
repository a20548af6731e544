// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.ui.activity;

import android.app.Activity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.SplashScene;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** Shows one image, with a camera of the image's size, as a SplashScene. */
public abstract class BaseSplashActivity extends BaseGameActivity {
	protected Camera mCamera;
	protected IBitmapTextureAtlasSource mSplashTextureAtlasSource;
	protected TextureRegion mLoadingScreenTextureRegion;

	protected abstract ScreenOrientation getScreenOrientation();

	protected abstract IBitmapTextureAtlasSource onGetSplashTextureAtlasSource();

	protected abstract float getSplashDuration();

	protected abstract Class<? extends Activity> getFollowUpActivity();

	protected abstract float getSplashScaleFrom();

	protected abstract float getSplashScaleTo();

	@Override
	public Engine onLoadEngine() {
		this.mSplashTextureAtlasSource = this.onGetSplashTextureAtlasSource();
		this.mCamera = new Camera(0, 0, this.mSplashTextureAtlasSource.getWidth(), this.mSplashTextureAtlasSource.getHeight());
		// AndEngine uses a RatioResolutionPolicy of the image's size here, which keeps its aspect
		// ratio; this stub fills the screen instead.
		return new Engine(new EngineOptions(true, this.getScreenOrientation(), new FillResolutionPolicy(), this.mCamera));
	}

	@Override
	public void onLoadResources() {
		final BitmapTextureAtlas atlas = new BitmapTextureAtlas(powerOfTwo(this.mSplashTextureAtlasSource.getWidth()), powerOfTwo(this.mSplashTextureAtlasSource.getHeight()));
		this.mLoadingScreenTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, this.mSplashTextureAtlasSource, 0, 0);
		this.mEngine.getTextureManager().loadTexture(atlas);
	}

	@Override
	public Scene onLoadScene() {
		return new SplashScene(this.mCamera, this.mLoadingScreenTextureRegion, this.getSplashDuration(), this.getSplashScaleFrom(), this.getSplashScaleTo());
	}

	/**
	 * This is empty in this stub, unlike AndEngine. There it registers a timer of
	 * getSplashDuration() seconds that starts getFollowUpActivity() and finishes this activity, so
	 * here the splash never moves on.
	 */
	@Override
	public void onLoadComplete() {
	}

	private static int powerOfTwo(final int pSize) {
		int size = 1;
		while(size < pSize) {
			size <<= 1;
		}
		return size;
	}
}
