/*
 * Hands out menu bars from BarPoolMenu and takes them back. requestItem takes a pooled item,
 * positions and sizes it, builds a fresh kinematic Box2D body and connector for it and may show
 * one detail. recycleItem returns the item, and the pool then tears down its body.
 */
package com.talmevia.falldown.bar.unplayable.java;

import com.talmevia.falldown.PlayerSystem;
import com.talmevia.falldown.SceneMenu;
import com.talmevia.falldown.bar.playable.DetalableSprite;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.util.MathUtils;

/**Manages bars : recycling, requesting
 * */
public class BarManagerMenu {
	
	public BarPoolMenu POOL;
	PhysicsWorld mWorld;
	
	public BarManagerMenu(SceneMenu pScene,PhysicsWorld pWorld) {
		POOL= new BarPoolMenu(pScene,this,pWorld);
		mWorld=pWorld;
	}
	
	/**
	 * Creates pCount bars and returns them all to the pool, so later requests reuse them.
	 */
	public void Preload(int pCount)
	{
		ArrayList<BarItemMenu> mItems=new ArrayList<BarItemMenu>();
		for(int i=0;i<pCount;i++)
			mItems.add(requestItem(0,0,10f, 0,0,0));
		for(BarItemMenu pItem:mItems)
			recycleItem(pItem);
		
	}
	public BarItemMenu requestItem(float pX,float pY,float pWidth,final int rowIndex,float pVelX,float pVelY)
	{
		BarItemMenu pItem=POOL.obtainPoolItem();
		
		pItem.mLineIndex= PlayerSystem.mLinesTraveled;
		
		
		pItem.setPositionNormal(pX, pY);
	
		// The width must be set before createBoxBody, because the box is sized from the item's
		// current dimensions.
		pItem.setWidth(pWidth);
		
	
		
		pItem.mBody=PhysicsFactory.createBoxBody(mWorld, pItem, BodyDef.BodyType.KinematicBody, PlayerSystem.FIXTURE_BAR);
		pItem.mBody.setLinearVelocity(pVelX, pVelY);
		// The user data lets code holding the body get back to its BarItemMenu.
		pItem.mBody.setUserData(pItem);
		
		pItem.mConnector=new PhysicsConnector(pItem, pItem.mBody, true,true);
		mWorld.registerPhysicsConnector(pItem.mConnector);
		
		//Reset details
			pItem.hideAllDetails();
			pItem.hideAllTabliczki();

		//On wide enough bars, show a detail at a random position half of the time
		if(pWidth>=64)
		{
			// random(1, 2) is inclusive, so case 1 comes up about half the time. A 100-wide bar
			// places the 64-wide detail at an x in 0..36.
			int pRand=MathUtils.random(1, 2);
			switch (pRand) {
			case 1:
				DetalableSprite pSprite=pItem.requestDetail();
				pSprite.setPositionX(MathUtils.random(0, pWidth-64));
				break;

			default:
				break;
			}
		
		}
		
		return pItem;
		
	}

	
	public void recycleItem(BarItemMenu pItem)
	{
		// A second call returns here, so the pool's recycle handler runs only once per request.
		if(pItem.mRecycled) return;
		
		pItem.mRecycled=true;
		POOL.recyclePoolItem(pItem);
	}

}
