/*
 * A pooled black bar segment belonging to one line. The constructor attaches it to the scene and
 * builds two edge sprites and two decoration groups. BarManager then gives it a kinematic body and
 * a line index, and the bar hands itself back to the pool once it passes above -2 ×
 * PlayerSystem.BAR_HEIGHT. Position is read and written around the bar's center, while
 * setPositionNormal sets the top-left corner directly.
 */
package com.talmevia.falldown.bar.playable;

import com.talmevia.ball.playable.BallSprite;
import com.talmevia.ball.playable.ICollidable;
import com.talmevia.falldown.MyGame;
import com.talmevia.falldown.PlayerSystem;
import com.talmevia.falldown.ScenePlay;
import com.talmevia.falldown.bar.powerups.PowerUp;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class BarItem extends DetalableItem implements ICollidable
{
	/**
	 * Starts true and is set false by BarPool on obtain, so only bars in play recycle themselves,
	 * and a second recycle is ignored.
	 */
	public boolean mRecycled = true;
	public int mLineIndex = -1;
	public Body mBody;
	public static int STATIC_BAR_COUNTER = 0;
	public int mBarID = 0;
	public PowerUp mPowerUp = new PowerUp(this, 0f, 0f);
	public BarItem(final Scene pScene,final BarManager pManager,final PhysicsWorld pPhysicsWorld, float pX, float pY, float pWidth, float pHeight)
	{
		super(pX, pY, pWidth, pHeight);
		// Each constructed bar gets a distinct id, starting at 1, which onBeginContact uses to
		// skip itself.
		STATIC_BAR_COUNTER++;
		mBarID = STATIC_BAR_COUNTER;

		mManager = pManager;
		
		setZIndex(ScenePlay.LAYER_BARS);
		pScene.attachChild(this);
		// Sorting right after attaching lets the LAYER_BARS z-index take effect.
		pScene.sortChildren();

		RectSkalyPod = new Sprite(0, pHeight, MyGame.handle.mRectPodRegion1);
		// Placed above the bar: with the pool's height of 14 it sits at y = 6 - 28 = -22, and it
		// is then made 50 tall and drawn at 5% alpha.
		RectSkalyNad = new Sprite(0, (6)-(2*pHeight), MyGame.handle.mRectPodRegion1.clone()); //skaly nad
		
		RectSkalyNad.getTextureRegion().setFlippedVertical(true);
		RectSkalyNad.getTextureRegion().setFlippedHorizontal(true);
		
		RectSkalyNad.setHeight(50);

		attachChild(RectSkalyPod);
		attachChild(RectSkalyNad);

		setColor(0f,0f,0f);

			RectSkalyPod.setColor(0f,0f,0f);
			RectSkalyNad.setColor(0f,0f,0f, 0.05f);

		// details
		
		mDetails.add( new DetalableSprite(0, pHeight, 64, 64,MyGame.handle.mRegionDetailSpiderWeb1,MyGame.handle.mRegionDetailSpiderWeb1VB) );
		mDetails.add( new DetalableSprite(0, pHeight, 64, 64,MyGame.handle.mRegionDetailEyes,MyGame.handle.mRegionDetailEyesVB) );
		mDetails.add( new DetalableSprite(0, -6, 64, 64,MyGame.handle.mRegionDetailCageLand,MyGame.handle.mRegionDetailCageLandVB) );
		{
			DetalableSprite pCage = new DetalableSprite(0, 15, 64, 128,MyGame.handle.mRegionDetailCage,MyGame.handle.mRegionDetailCageVB);
			pCage.setRotationCenter(pCage.getWidth()/2,0);
			// Swings endlessly around its top center: 0 to 10 degrees in 1 s, 10 to -10 in 2 s,
			// then back to 0 in 1 s.
			pCage.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(1, 0, 10),new RotationModifier(2, 10, -10),new RotationModifier(1, -10, 0) )));

			mDetails.add( pCage );
		}
		
		mDetailsEntity = new Entity();
		mTabliczkiEntity = new Entity();
		mTabliczkiDetails.add(new DetalableSpriteWithText(0, -(6+20), 64, 64,MyGame.handle.mRegionDetailTabliczka,MyGame.handle.mRegionDetailTabliczkaVB) );
		
		attachChild(mDetailsEntity);
		attachChild(mTabliczkiEntity);
		
		for(DetalableSprite pSprite : mDetails)
		{
			mDetailsEntity.attachChild(pSprite);
		}
		for(DetalableSpriteWithText pSprite : mTabliczkiDetails)
		{
			mTabliczkiEntity.attachChild(pSprite);
		}
		
	}

	private Sprite RectSkalyPod;
	private Sprite RectSkalyNad;

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		// Fires once the top edge is above -2 × BAR_HEIGHT, e.g. y < -40 for a BAR_HEIGHT of 20.
		if(mY < -(PlayerSystem.BAR_HEIGHT*2) && mRecycled==false)
		{
			mManager.recycleItem(this);
		}
	}
	
	@Override
	public void setWidth(float pWidth)
	{
		super.setWidth(pWidth);
		RectSkalyPod.setWidth(pWidth);
		RectSkalyNad.setWidth(pWidth);
	}
	 

	@Override
	protected void onManagedDraw(final GL10 pGL, final Camera pCamera) {
		pGL.glPushMatrix();
		onApplyTransformations(pGL);
		onDrawChildren(pGL, pCamera);
		pGL.glPopMatrix();

	}


	PhysicsConnector mConnector;
	
	@Override
	public void setPosition(float pX, float pY)
	{
		// Takes a center point and lifts the bar 13 more. With width 100, height 14 and input
		// (200, 300), the top-left becomes (150, 280), and getX/getY then report (200, 287).
		super.setPosition(pX-(getWidth()/2),pY-(getHeight()/2)-13);
	}
	
	/**
	 * Sets the top-left corner without centering; requestItem needs this before building the body
	 * from the shape's bounds.
	 */
	public void setPositionNormal(float pX, float pY)
	{
		super.setPosition(pX,pY);
	}
	
	@Override
	public float getX()
	{
		return super.getX()+(getWidth()/2);
	}
	@Override
	public float getY()
	{
		return super.getY()+(getHeight()/2);
	}

	@Override
	public int getType()
	{
		return PlayerSystem.TYPE_BAR;
	}

	BarManager mManager;

	
	/**
	 * Filled by onBeginContact of another bar in the same line, and cleared when this bar is
	 * recycled.
	 */
	public ArrayList<BallSprite> mDisabledContactWithBalls = new ArrayList<BallSprite>();
	
	@Override
	public void onBeginContact(Contact contact,ICollidable pDestItem)
	{
				// a ball touching this bar no longer collides with the other bars of the same line
				if(pDestItem!=null && pDestItem.getType()==PlayerSystem.TYPE_BALL)
				{
					// Repeated contacts add the same ball again, because the list is not checked
					// before adding.
					for(BarItem BI : ScenePlay.mBarManager.POOL.mActiveItems)
					{
						if(getLineIndex()==BI.getLineIndex() &&  mBarID != BI.mBarID) 
						{
							BI.mDisabledContactWithBalls.add((BallSprite)pDestItem);
						}
					}
			}
		
	}
	@Override
	public void onEndContact(Contact contact,ICollidable pDestItem)
	{
		
	}
	

	@Override
	public int getLineIndex()
	{
		return mLineIndex;
	}

	@Override
	public int getBallIndex()
	{
		return -100;
	}


}
