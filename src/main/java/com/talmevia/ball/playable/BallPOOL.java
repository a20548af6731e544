package com.talmevia.ball.playable;

import com.talmevia.falldown.MyGame;
import com.talmevia.falldown.PlayerSystem;
import com.talmevia.falldown.ScenePlay;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.util.pool.GenericPool;

/**
 * Eigene Klasse für den Objekt-Pool der Bälle.
 */
public class BallPOOL extends GenericPool<BallSprite>
{
	/** Liste der aktiven Bälle. */
	public ConcurrentLinkedQueue<BallSprite> mActiveBalls = new ConcurrentLinkedQueue<BallSprite>();
	/** Referenz auf die Game-Szene. */
	ScenePlay mScene;
	
	/**
	 * Konstruktor.
	 * @param pScene Referenz auf Game-Szene.
	 */
	public BallPOOL(final ScenePlay pScene)
	{
		mScene = pScene;
	}
	
	/**
	 * Holt ein freies Objekt an einer bestimmten Stelle.
	 * @param pX X-Position.
	 * @param pY Y-Position.
	 * @return Ball-Objekt.
	 */
	public synchronized BallSprite obtainPoolItem(final float pX, final float pY) {
		final BallSprite BALL = super.obtainPoolItem();
	
		BALL.resetStats(); //sicherstellen, dass alle Stats Rücksetzdaten haben
		// Box2D works in meters at 32 pixels each, so a spawn at (320, 64) px becomes a body
		// position of (10, 2) m.
		BALL.mBody.setTransform(pX / 32.0f, pY / 32.0f, 0); //Physik-Transformation setzen (Pixel -> Meter)
		BALL.resetStats();
		return BALL;
	}
	
	@Override
	protected BallSprite onAllocatePoolItem()
	{
		// New balls are built at a fixed spot; obtainPoolItem moves them to the requested position
		// afterwards.
		final float X = 20;
		final float Y = 20;
		return requestItemLocal(mScene, X, Y);
	}

	@Override
	protected void onHandleObtainItem(final BallSprite pItem)
	{
		super.onHandleObtainItem(pItem);
	
		pItem.setVisible(true);
		pItem.setIgnoreUpdate(false);
		pItem.setChildrenVisible(true);
		pItem.setChildrenIgnoreUpdate(false);
		// Clearing mRecycled re-enables position handling, updates and contact scoring in
		// BallSprite.
		pItem.mRecycled = false;
		pItem.mBody.setActive(true);
		mActiveBalls.add(pItem);
		pItem.resetStats();
	}
	
	@Override
	protected void onHandleRecycleItem(final BallSprite pItem)
	{
		super.onHandleRecycleItem(pItem);
	
		// A deactivated body leaves the simulation, so a pooled ball neither collides nor falls.
		pItem.mBody.setActive(false);
		pItem.setVisible(false);
		pItem.setIgnoreUpdate(true);
		pItem.setChildrenVisible(false);
		pItem.setChildrenIgnoreUpdate(true);
		pItem.mRecycled = true;
		pItem.resetStats();
	
		mActiveBalls.remove(pItem);
	}

	/**
	 * Erstellt ein Ball-Objekt nach Vorgaben.
	 * @param pScene Referenz auf die Game-Szene.
	 * @param pX X-Position.
	 * @param pY Y-Position.
	 * @return Erstelltes Ball-Objekt.
	 */
	private final BallSprite requestItemLocal(final ScenePlay pScene, final float pX, final float pY)
	{
		final BallSprite face = new BallSprite(pScene, pX, pY, MyGame.handle.mOvalRegion, MyGame.handle.mEyesRegion, MyGame.handle.mArrowRegion);
		// FIXTURE_PLAYER is a shared static definition; this zero restitution stays set for every
		// body later built from it.
		PlayerSystem.FIXTURE_PLAYER.restitution = 0;
		face.mBody = PhysicsFactory.createCircleBody(pScene.mPhysicsWorld, face, BodyDef.BodyType.DynamicBody, PlayerSystem.FIXTURE_PLAYER);
		face.mBody.setUserData(face);
		pScene.attachChild(face);
		
		//Physik-Daten mit Sprite verbinden
		face.mConnector = new PhysicsConnector(face, face.mBody, true, true);
		pScene.mPhysicsWorld.registerPhysicsConnector(face.mConnector);
		return face;
	}
	
	/**
	 * Recycelt alle aktiven Bälle.
	 */
	public void recycleAllBalls()
	{
		// recyclePoolItem removes entries from mActiveBalls during this loop; the
		// ConcurrentLinkedQueue iterator tolerates that without a ConcurrentModificationException.
		for (final BallSprite pBall : mActiveBalls)
		{
			if (pBall.mRecycled == false)
				recyclePoolItem(pBall);
		}
	}
}
