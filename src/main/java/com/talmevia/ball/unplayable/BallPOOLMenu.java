/*
 * Pools menu balls so they are reused instead of rebuilt. A new ball gets its Box2D circle body,
 * is attached to the scene's unplayable layer and is wired to the physics world only once. After
 * that, obtaining and recycling a ball just switch its body, visibility and updates on or off.
 * mActiveBalls lists the balls currently handed out: obtain adds to it and recycle removes from
 * it. BallSpriteMenu's update handler calls recyclePoolItem on this pool when a ball leaves the
 * screen.
 */
package com.talmevia.ball.unplayable;

import com.talmevia.falldown.MyGame;
import com.talmevia.falldown.PlayerSystem;
import com.talmevia.falldown.SceneMenu;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.util.pool.GenericPool;

public class BallPOOLMenu extends GenericPool<BallSpriteMenu>
{
	public ArrayList<BallSpriteMenu> mActiveBalls = new ArrayList<BallSpriteMenu>();
	SceneMenu mScene;

	public BallPOOLMenu(SceneMenu pScene)
	{
		mScene = pScene;
	}

	/**
	 * GenericPool runs onHandleObtainItem inside super.obtainPoolItem, so the body is already
	 * active when it is placed and launched here. The velocity is passed through unscaled, unlike
	 * the position.
	 */
	public synchronized BallSpriteMenu obtainPoolItem(final float pX, final float pY, final float pVelX, final float pVelY)
	{		
		final BallSpriteMenu BALL = super.obtainPoolItem(); 
		// pixels to physics meters (32 px per meter)
		BALL.mBody.setTransform(pX / 32.0f, pY / 32.0f, 0);
		BALL.mBody.setLinearVelocity(pVelX, pVelY);
		return BALL;
	}


	@Override
	protected BallSpriteMenu onAllocatePoolItem()
	{
		// Only fresh allocations come through here, and the 20,20 start spot is overwritten by the
		// transform set in obtainPoolItem.
		return this.requestItemLocal(mScene, 20,20);
	} 

	@Override
	protected void onHandleObtainItem(final BallSpriteMenu pItem)
	{
		super.onHandleObtainItem(pItem);
		pItem.setVisible(true); 
		pItem.setIgnoreUpdate(false); 
		pItem.mRecycled = false;
		// An inactive body drops out of simulation and collisions, so only handed-out balls
		// interact.
		pItem.mBody.setActive(true); 
		mActiveBalls.add(pItem);
	}

	@Override
	protected void onHandleRecycleItem(final BallSpriteMenu pItem)
	{
		super.onHandleRecycleItem(pItem);
		pItem.mBody.setActive(false);  
		pItem.setVisible(false);
		pItem.setIgnoreUpdate(true);
		// mRecycled gates BallSpriteMenu's update handler and setPosition, so a parked ball
		// neither recycles itself again nor moves.
		pItem.mRecycled = true;
		mActiveBalls.remove(pItem);
	}
 
	private final BallSpriteMenu requestItemLocal(SceneMenu pScene, float pX, float pY)
	{ 
		final BallSpriteMenu face = new BallSpriteMenu(pScene,
				pX, pY, 
				MyGame.handle.mOvalRegion, 
				MyGame.handle.mEyesRegion,
				MyGame.handle.mArrowRegion);

		face.mBody = PhysicsFactory.createCircleBody(pScene.mPhysicsWorld, face, BodyDef.BodyType.DynamicBody, PlayerSystem.FIXTURE_PLAYER);
		// The user data lets contact handling map a Box2D body back to its sprite.
		face.mBody.setUserData(face);

		pScene.mEntityUnplayable.attachChild(face);

		// The two true flags make the connector copy both the body's position and its rotation
		// onto the sprite on each physics step.
		face.mConnector = new PhysicsConnector(face, face.mBody, true, true);
		pScene.mPhysicsWorld.registerPhysicsConnector(face.mConnector);

		return face;
	}

	public void recycleAllBalls()
	{
		// recycling removes from mActiveBalls, so iterate over a copy
		for(BallSpriteMenu pBall : new ArrayList<BallSpriteMenu>(mActiveBalls))
		{
			this.recyclePoolItem(pBall);
		}
	}
}
