/*
 * Pool of BarItems that also lists the items in play in mActiveItems, which BarManager and BarItem
 * iterate. Obtaining shows an item and resumes its updates. Recycling hides it and its power-up,
 * then destroys its body and connector, so requestItem must build new ones.
 */
package com.talmevia.falldown.bar.playable;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.util.pool.GenericPool;

public class BarPool  extends GenericPool<BarItem>
{
	public ArrayList<BarItem> mActiveItems = new ArrayList<BarItem>();

	Scene mScene;
	PhysicsWorld mWorld;
	BarManager mManager;
	
	public BarPool(Scene pScene, BarManager pManager, PhysicsWorld pWorld)
	{
		mWorld = pWorld;
		mManager = pManager;
		mScene = pScene;
	}
	
	
	
	@Override
	protected BarItem onAllocatePoolItem()
	{
		// New bars start at the origin, 10 wide and 14 tall; requestItem resizes them.
		return new BarItem(mScene, mManager, mWorld, 0, 0, 10, 14);
	}

	@Override
	protected void onHandleObtainItem(BarItem pItem)
	{
		super.onHandleObtainItem(pItem);
        pItem.mRecycled = false;
		pItem.setVisible(true);
		pItem.setIgnoreUpdate(false);
		
		pItem.setChildrenVisible(true);
		pItem.setChildrenIgnoreUpdate(false);

		mActiveItems.add(pItem);
		
	}

	
	@Override
	protected void onHandleRecycleItem(BarItem pItem)
	{
		super.onHandleRecycleItem(pItem);
		pItem.setVisible(false);
		pItem.setIgnoreUpdate(true);
		pItem.setChildrenVisible(false);
		pItem.setChildrenIgnoreUpdate(true); 
		
		pItem.mPowerUp.hide();
		
		pItem.mBody.setAwake(false);
		mWorld.unregisterPhysicsConnector(pItem.mConnector);
		mWorld.destroyBody(pItem.mBody);
		
		pItem.mConnector = null;
		pItem.mBody = null; 
		pItem.mLineIndex = -1;
		
		mActiveItems.remove(pItem);

	}
}
