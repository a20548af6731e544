// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** The region centred on the camera, scaling from pScaleFrom to pScaleTo over pDuration. */
public class SplashScene extends Scene {
	public SplashScene(final Camera pCamera, final TextureRegion pTextureRegion, final float pDuration, final float pScaleFrom, final float pScaleTo) {
		final Sprite splash = new Sprite(pCamera.getCenterX() - pTextureRegion.getWidth() / 2f, pCamera.getCenterY() - pTextureRegion.getHeight() / 2f, pTextureRegion);
		splash.registerEntityModifier(new ScaleModifier(pDuration, pScaleFrom, pScaleTo));
		this.attachChild(splash);
	}
}
