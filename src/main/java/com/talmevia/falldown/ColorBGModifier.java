package com.talmevia.falldown;

import org.anddev.andengine.entity.modifier.ColorModifier;
import org.anddev.andengine.entity.sprite.Sprite;

public class ColorBGModifier extends ColorModifier
{

	public final Sprite mSprite;
	
	public ColorBGModifier(final float pDuration, final Sprite pSprite)
	{
		// Starts as white to white, so nothing changes until SetColor.
		super(pDuration, 1,1,1, 1,1,1);
		mSprite = pSprite;
	}
	
	/**
	 * Fades from the sprite's current colour to pColor and restarts. The C fields are blue, the B
	 * fields green, and the plain fields red.
	 */
	public void SetColor(Color3D pColor){
	
				mFromValueC = mSprite.getBlue();
				mValueSpanC = pColor.mBlue - mSprite.getBlue(); 
				mFromValueB = mSprite.getGreen(); 
				mValueSpanB = pColor.mGreen - mSprite.getGreen();
				mFromValue = mSprite.getRed(); 
				mValueSpan = pColor.mRed - mSprite.getRed(); 
				reset();
	}
	
	

}
