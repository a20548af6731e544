/*
 * Builds each horizontal line of bars with random widths and gaps, using BarPool for the items and
 * PlayerSystem's static fields for line count, gap and timing. BarHeightHandler drives
 * RequestLine, which sizes two or three bars. requestItem gives each bar a kinematic body moving
 * at the bar speed, plus optional decorations, and recycleItem or recycleAllBars hand bars back.
 * setHandler must run before RequestLine or recycleAllBars, since both read the handler.
 */
package com.talmevia.falldown.bar.playable;

import com.talmevia.falldown.MyGame;
import com.talmevia.falldown.PlayerSystem;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.util.MathUtils;

public class BarManager
{
	public BarManager(final Scene pScene,final PhysicsWorld pWorld)
	{
		POOL = new BarPool(pScene,this,pWorld);
		mWorld = pWorld;
	}

	
	PhysicsWorld mWorld;
	
	/**
	 * Allocates pCount bars and recycles them all, so later requests reuse pooled items instead of
	 * allocating.
	 */
	public void Preload(int pCount)
	{
		ArrayList<BarItem> mItems = new ArrayList<BarItem>();
		for(int i=0; i < pCount; i++)
		{
			// A width of 10 is under the 64 threshold, so preloading adds no decorations and
			// leaves mBarsLastItemAddedOnBar untouched.
			mItems.add( requestItem(0, 0, 10,0) );
		}
		
		for(BarItem pItem : mItems)
		{
			recycleItem(pItem);
		}

	}
	
	BarHeightHandler mHandler;
	
	public void setHandler(BarHeightHandler pHandler)
	{
		mHandler = pHandler;
	}
	public BarHeightHandler getHandler()
	{
		return mHandler;
	}
	
	public BarPool POOL;

	public BarItem requestItem(float pX,float pY, float pWidth,int rowIndex) 
	{
		final BarItem pItem = POOL.obtainPoolItem();
		pItem.mLineIndex = PlayerSystem.mLinesTraveled;
		// Position and width must be set before createBoxBody, which builds the box from the
		// shape's current bounds.
		pItem.setPositionNormal(pX,pY);
		pItem.setWidth(pWidth); 
		pItem.mBody = PhysicsFactory.createBoxBody(mWorld, pItem, BodyDef.BodyType.KinematicBody, PlayerSystem.FIXTURE_BAR);
		pItem.mBody.setLinearVelocity(0,PlayerSystem.getBarSpeed());
		pItem.mBody.setUserData(pItem);
		// Makes the sprite's position and rotation follow the body on each physics step.
		pItem.mConnector = new PhysicsConnector(pItem, pItem.mBody, true, true);
		mWorld.registerPhysicsConnector(pItem.mConnector);

		pItem.hideAllDetails();
		pItem.hideAllTabliczki();

		
		// Every 20th line gets one distance sign, on the first bar if it is at least 64 wide,
		// otherwise on the second. Updating mBarsLastItemAddedOnBar stops later bars of that line
		// from adding another sign or detail.
		if(PlayerSystem.mLinesTraveled%20==0 && PlayerSystem.mLinesTraveled>PlayerSystem.mBarsLastItemAddedOnBar)
		{
			if(pWidth >= 64f && rowIndex == 0)
			{
				DetalableSpriteWithText pTabliczka = pItem.requestTabliczka(PlayerSystem.mLinesTraveled);
				// Keeps the 64-wide sign at least 5 in from each end: a bar 100 wide gives x in
				// [5, 31].
				pTabliczka.setPositionX( MathUtils.random(5f, pWidth-64-5) );
				PlayerSystem.mBarsLastItemAddedOnBar = PlayerSystem.mLinesTraveled;
			}
			else
				if(pWidth >= 64f && rowIndex == 1)
				{
					PlayerSystem.mBarsLastItemAddedOnBar = PlayerSystem.mLinesTraveled;
					DetalableSpriteWithText pTabliczka = pItem.requestTabliczka(PlayerSystem.mLinesTraveled);
					pTabliczka.setPositionX( MathUtils.random(5f, pWidth-64-5) );
				}
		}
		else 
		{
			// On other lines divisible by 3, a wide bar gets a random detail with one-in-three
			// odds, at most once per line.
			if(PlayerSystem.mLinesTraveled%3==0 && pWidth >= 64f && PlayerSystem.mBarsLastItemAddedOnBar != PlayerSystem.mLinesTraveled)
			{
				int pRand = MathUtils.random(1, 3);
				if(pRand==1)
				{
					DetalableSprite pSprite = pItem.requestDetail();
					pSprite.setPositionX( MathUtils.random(0f, pWidth-64f ));
					PlayerSystem.mBarsLastItemAddedOnBar = PlayerSystem.mLinesTraveled;
				}
			}
		}
		return pItem;
	}
	
	public void recycleItem(BarItem pItem)
	{
		// Calling this again for the same item is a no-op.
		if(pItem.mRecycled==false)
		{
			pItem.mRecycled = true;
			pItem.mDisabledContactWithBalls.clear();
			POOL.recyclePoolItem(pItem);
		}
	}
	
	ArrayList<BarItem> mBarsInLineTemp = new ArrayList<BarItem>();

	public void RequestLine(float pY)
	{
		// While the handler is disabled nothing happens, not even PlayerSystem.onNextLine.
		if(!mHandler.mDisabled)
		{
			mBarsInLineTemp.clear();
			
			{
	
				int COUNT = 2;
				
				if(PlayerSystem.mSecondsElapsed > PlayerSystem.THREE_BARSFROM_TIME)
				{
					COUNT=3;
				}
	
				pY=pY+64;
				
				float CW = MyGame.CAMERA_WIDTH;

				
				float mFirstWidth = CW;
				float mSecondWidth = 100000f;
				float mThirdWidth = 0f;

			
				float mFirstX = 0;
				float mSecondX = 0;
				float mThirdX = 0;

				
				{
					// Starting at CW forces at least one draw when the gap is positive, and draws
					// repeat until the bar plus one gap fits. With CW 480 and gap 60, two-bar
					// lines draw from [1, 420] and three-bar lines from [15, 228].
					while( (mFirstWidth+ PlayerSystem.BAR_CURRENT_GAP ) > CW)
					{
						if(COUNT==2)
							mFirstWidth = MathUtils.random(1f,  CW - PlayerSystem.BAR_CURRENT_GAP);
						if(COUNT==3)
							mFirstWidth = MathUtils.random(15f,  CW*(0.6f) - PlayerSystem.BAR_CURRENT_GAP);
					}
				}
				
				
				BarItem mB1;
				
				{
					mB1 = requestItem(mFirstX, pY, mFirstWidth, 0);
					mBarsInLineTemp.add(mB1);
				}
				
				
				mHandler.mLastBarCreated = mB1;

				


				if(COUNT==3) {

					if(mFirstX + mFirstWidth < CW-PlayerSystem.BAR_CURRENT_GAP) 
					{
					    while( mSecondWidth > (CW - mFirstWidth + mFirstX) )
						{
							mSecondWidth = MathUtils.random(50f, CW);
						}
						
					    
						mSecondX = (mFirstX+mFirstWidth) + PlayerSystem.BAR_CURRENT_GAP + MathUtils.random(5,50);
						
						
						// When less than one gap would remain on the right, the bar is widened by
						// a gap instead.
						if( (CW-(mSecondX+mSecondWidth))  < PlayerSystem.BAR_CURRENT_GAP)
						{
							mSecondWidth = mSecondWidth + PlayerSystem.BAR_CURRENT_GAP;
						}
						
						mBarsInLineTemp.add(requestItem(mSecondX, pY, mSecondWidth, 1));
					}
					//-------------------------- trzeci-------------------
					if(mSecondX + mSecondWidth + PlayerSystem.BAR_CURRENT_GAP < CW ) //stac nas na trzeciego ziomeczka
					{
	
						// If the second bar was skipped, mSecondWidth keeps its 100000 start value
						// and the test above fails. Otherwise the clamp below trims the third bar
						// so it ends at the right edge.
						mThirdX = (mSecondX + mSecondWidth) +  PlayerSystem.BAR_CURRENT_GAP + MathUtils.random(3,10);
						
						mThirdWidth = CW - mThirdX + PlayerSystem.BAR_CURRENT_GAP;
						
							if( (mThirdX + mThirdWidth) > CW)
							{
								mThirdWidth =  (CW - mThirdX);
							}
							
						mBarsInLineTemp.add(requestItem(mThirdX, pY, mThirdWidth, 2));
					}
				
					
				}
				
					if(COUNT==2 &&  mFirstWidth < (CW-PlayerSystem.BAR_CURRENT_GAP) )
					{
						while( mSecondWidth > (CW - mFirstWidth) )
						{
							mSecondWidth = MathUtils.random(50f, CW);
						}

				
						mSecondX =  (mFirstWidth) + PlayerSystem.BAR_CURRENT_GAP + MathUtils.random(5,50);
						if( (CW-(mSecondX+mSecondWidth))  < PlayerSystem.BAR_CURRENT_GAP)
						{
							mSecondWidth = mSecondWidth + PlayerSystem.BAR_CURRENT_GAP;
						}
						
						// Stretches the second bar to end at the right edge: CW 480, gap 60, a
						// first width of 200 and a random 20 give x 280 and width 200.
						mSecondWidth = (CW) - mSecondX;
						mBarsInLineTemp.add(requestItem(mSecondX, pY, mSecondWidth, 1));
						
					}
					
					
					// bonusy
					
					if(PlayerSystem.mLinesTraveled > 5)
					{
						if(PlayerSystem.mLinesTraveled % PlayerSystem.mPOWERUP_EVERY_LINES ==0)
						{
							// The list holds at least the first bar, so the random index is valid.
							int pRandPosWhichBar = MathUtils.random(0, mBarsInLineTemp.size()-1);
							BarItem pBarToSpawnPowerup = mBarsInLineTemp.get(pRandPosWhichBar);
							pBarToSpawnPowerup.mPowerUp.show( pBarToSpawnPowerup.getWidth() );
						}
					}
				
			}

			// Runs only after every bar of this line has taken PlayerSystem.mLinesTraveled as its
			// line index.
			PlayerSystem.onNextLine();

			
			
		}
	}
	
	
	public void recycleAllBars()
	{

		// Disabling the handler turns RequestLine into a no-op while bars are being recycled.
		mHandler.disable();
		
		// recycling removes items from the active list, so walk over a copy
		final ArrayList<BarItem> pItems = new ArrayList<BarItem>(POOL.mActiveItems);
		final int pSize = pItems.size();
		for(int i=0;i<pSize;i++)
		{
			// An exception on one item is swallowed so the remaining bars are still recycled.
			try
			{
				BarItem pItem = pItems.get(i);
				if(pItem.mRecycled==false)
				{
					pItem.mRecycled = true;
					pItem.mDisabledContactWithBalls.clear();
					POOL.recyclePoolItem(pItem);
				}
			}catch(Exception e) {}
		}
		mHandler.enable();

	}
	
	public void MoveOutsideCameraAllBars()
	{
		for(BarItem pItem : POOL.mActiveItems)
		{
			if(pItem.mRecycled==false)
			{
				// Bars stay active; only their bodies jump far off screen.
				pItem.mBody.setTransform(10000, -100000, 0);
			}
		}
	}



	
}
