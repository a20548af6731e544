/*
 * Pool for BarItemMenu that keeps mActiveItems in step with what is handed out. Obtained items are
 * shown, resumed and listed. Recycled ones are hidden, frozen, unlisted and stripped of their
 * physics body and connector, so every reuse needs a new body.
 */
package com.talmevia.falldown.bar.unplayable.java;

import com.talmevia.falldown.SceneMenu;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.util.pool.GenericPool;

public class BarPoolMenu extends GenericPool<BarItemMenu>{
	

	public ArrayList<BarItemMenu> mActiveItems=new ArrayList<BarItemMenu>();
	BarManagerMenu mManager;
	PhysicsWorld mWorld;
	SceneMenu mScene;
	
	public BarPoolMenu(SceneMenu pScene,BarManagerMenu pManager,PhysicsWorld pWorld)
	{
		mWorld=pWorld;
		mManager=pManager;
		mScene=pScene;
	}
	@Override
	protected BarItemMenu onAllocatePoolItem() 
	{

		// New items start as 10x14 at the origin; the manager resizes and places them on request.
		return new BarItemMenu(mScene,mManager, mWorld,0,0,10,14);
	}
	@Override
	protected void onHandleObtainItem(BarItemMenu pItem) 
	{
		super.onHandleObtainItem(pItem);
		pItem.mRecycled=false;
		
		pItem.setVisible(true);
		pItem.setIgnoreUpdate(false);
		
	
		
		mActiveItems.add(pItem);
	}
	@Override
	protected void onHandleRecycleItem(BarItemMenu pItem) {
		super.onHandleRecycleItem(pItem);
		
		mActiveItems.remove(pItem);
		pItem.setVisible(false);
		pItem.setIgnoreUpdate(true);
		
		pItem.mBody.setAwake(false);
		// The connector is unregistered before the body is destroyed, so it never reads a
		// destroyed body.
		mWorld.unregisterPhysicsConnector(pItem.mConnector);
		mWorld.destroyBody(pItem.mBody);
		
		
		pItem.mConnector=null;
		pItem.mBody=null;
		
	}
	
	
}
