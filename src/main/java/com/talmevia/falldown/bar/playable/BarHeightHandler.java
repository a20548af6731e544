/*
 * Per-frame trigger for BarManager.RequestLine. While enabled, it requests a line at camera height
 * when no bar is active, or once the newest line's first bar has risen more than
 * PlayerSystem.BAR_HEIGHT above that height.
 */
package com.talmevia.falldown.bar.playable;

import com.talmevia.falldown.MyGame;
import com.talmevia.falldown.PlayerSystem;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class BarHeightHandler implements IUpdateHandler
{
	public BarManager mManager;
	/**
	 * First bar of the newest line, set by RequestLine; null after reset.
	 */
	public BarItem mLastBarCreated;
	public boolean mDisabled = false;
	
	public BarHeightHandler(BarManager pManager)
	{
		mManager = pManager;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		if(!mDisabled)
		{
			if(mManager.POOL.mActiveItems.size()==0)
			{
				mManager.RequestLine(MyGame.CAMERA_HEIGHT);
			}
			else if(mLastBarCreated!=null)
			{
				// E.g. with a camera height of 800 and a BAR_HEIGHT of 100, a line is requested
				// once that bar's center is above y = 700.
				if( (MyGame.CAMERA_HEIGHT)-mLastBarCreated.getY() > PlayerSystem.BAR_HEIGHT)
				{
					mManager.RequestLine(MyGame.CAMERA_HEIGHT);
				}
			}
		}
	}

	@Override
	public void reset()
	{
		mLastBarCreated = null;

	}
	
	public void disable()
	{
		mDisabled = true;
	}
	public void enable()
	{
		mDisabled = false;
	}
}
