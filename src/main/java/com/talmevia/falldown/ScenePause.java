/*
 * Pause overlay: the scene background is turned off and an 80%-opaque black rectangle covers the
 * camera area, so the paused game behind stays dimly visible. A slightly enlarged "Paused" label
 * sits on top of it.
 */
package com.talmevia.falldown;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.text.Text;

public class ScenePause extends CustomScene 
{
	public ScenePause()
	{
		super();
		this.setBackgroundEnabled(false);
		
		Rectangle mRect = new Rectangle(0,0,MyGame.CAMERA_WIDTH,MyGame.CAMERA_HEIGHT);
		mRect.setColor(0, 0, 0);
		mRect.setAlpha(0.8f);
		this.attachChild(mRect);
		
		Text mPauseText = new Text(0,0,MyGame.handle.mFontDefault,"Paused")
		{	
			@Override
			public void setPosition(float pX, float pY) 
			{
				super.setPosition(pX - this.getWidth()/2,pY - this.getHeight()/2);
			}
			
			@Override
			public float getX()
			{
				return super.getX() + this.getWidth()/2;
			}
			
			@Override
			public float getY()
			{
				return super.getY() + this.getHeight()/2;
			}
		};
		this.attachChild(mPauseText);
		mPauseText.setScale(1.1f);
		// The setPosition override treats this point as the label's centre, so half the camera
		// size centres the text on screen.
		mPauseText.setPosition(MyGame.CAMERA_WIDTH/2,MyGame.CAMERA_HEIGHT/2);
	}
	
}
