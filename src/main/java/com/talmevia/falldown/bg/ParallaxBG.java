/*
 * Builds the game's background layer: a darkened sprite from the shared parallax texture, wrapped
 * in one parallax entity and attached to a background that scrolls itself. init must be called to
 * create these objects, and it returns the background for the caller to install.
 */
package com.talmevia.falldown.bg;

import com.talmevia.falldown.MyGame;
import com.talmevia.falldown.PlayerSystem;

import org.anddev.andengine.entity.sprite.Sprite;

public class ParallaxBG {
	private ParallaxBackground2d.ParallaxBackground2dEntity mParallaxBackgroundA;
	private Sprite mParallaxBackgroundASprite;
	private AutoVerticalParallaxBackground mParallax;
	
	public ParallaxBG(){}
	
	public AutoVerticalParallaxBackground init(){
		// The sprite is placed half the texture's width in from the left, at the top.
		mParallaxBackgroundASprite = new Sprite(MyGame.handle.mTextureParallax.getWidth()/2,0,MyGame.handle.mTextureParallax);
			
		// Scales every colour channel to 20%, so the texture shows as a dim backdrop.
		mParallaxBackgroundASprite.setColor(0.2f,0.2f,0.2f);

		// The backdrop is black and scrolls at 1 unit per second before any rate changes.
		mParallax = new AutoVerticalParallaxBackground(0f,0f,0f,1f);
		
		// The second argument comes from PlayerSystem's speed setting for this layer.
		mParallaxBackgroundA = new ParallaxBackground2d.ParallaxBackground2dEntity(0, PlayerSystem.getParallaxSpeedA(), mParallaxBackgroundASprite);
		mParallax.addParallaxEntity(mParallaxBackgroundA);
		
		return mParallax;
	}
}
