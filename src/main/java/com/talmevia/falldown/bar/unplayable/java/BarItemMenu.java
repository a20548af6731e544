/*
 * Decorative bar for the menu scene, drawn through its child sprites and details rather than
 * itself. Items come from BarPoolMenu and are placed and given a kinematic body by BarManagerMenu.
 * Each frame the item hands itself back to its manager once it has drifted more than 80 pixels
 * past either side of the camera. The contact callbacks do nothing, and the ICollidable getters
 * report type 0, the line index stamped at request time and ball index -100.
 */
package com.talmevia.falldown.bar.unplayable.java;

import com.talmevia.ball.playable.ICollidable;
import com.talmevia.falldown.MyGame;
import com.talmevia.falldown.SceneMenu;
import com.talmevia.falldown.ScenePlay;
import com.talmevia.falldown.bar.playable.DetalableItem;
import com.talmevia.falldown.bar.playable.DetalableSprite;
import com.talmevia.falldown.bar.playable.DetalableSpriteWithText;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class BarItemMenu extends DetalableItem implements ICollidable {
	public Body mBody;
	
	PhysicsConnector mConnector;
	public boolean mRecycled=true;
	public int mLineIndex=0;
	public int mBarID=0;
	BarManagerMenu mManager;
	private Sprite RectSkalyPod;
	private Sprite RectSkalyNad;
	public static int STATIC_BAR_COUNTER=0;
	
	public BarItemMenu(SceneMenu pScene,BarManagerMenu pManager,PhysicsWorld pPhysicsWorld,float pX, float pY, float pWidth,  float pHeight) 
	{
		super(pX, pY, pWidth, pHeight);
		// The counter is incremented before it is assigned, so the first bar gets ID 1 and each
		// later instance gets the next number.
		STATIC_BAR_COUNTER++;
		mBarID=STATIC_BAR_COUNTER;
		mManager=pManager;
		setZIndex(ScenePlay.LAYER_BARS);
		pScene.mEntityUnplayable.attachChild(this);
		// Re-sorting right after the attach applies the LAYER_BARS z-index among the other
		// unplayable entities.
		pScene.mEntityUnplayable.sortChildren();
		
		RectSkalyPod=new Sprite(0, pHeight, MyGame.handle.mRectPodRegion1);
		// RectSkalyPod sits right under the bar at y=pHeight, and RectSkalyNad sits at
		// 6-2*pHeight, which is -22 for the pooled height 14. The region is cloned so the flips
		// below change only RectSkalyNad's region.
		RectSkalyNad=new Sprite(0, 6-2*pHeight, MyGame.handle.mRectPodRegion1.clone());
		
		RectSkalyNad.getTextureRegion().setFlippedVertical(true);
		RectSkalyNad.getTextureRegion().setFlippedHorizontal(true);
		RectSkalyNad.setHeight(50);
		attachChild(RectSkalyPod);
		attachChild(RectSkalyNad);
		setColor(0,0,0);
		RectSkalyPod.setColor(0,0,0);
		RectSkalyNad.setColor(0,0,0,0.05f);
		

		
	
		mDetails.add(new DetalableSprite(0,  pHeight, 64, 64, MyGame.handle.mRegionDetailSpiderWeb1,  MyGame.handle.mRegionDetailSpiderWeb1VB));
		mDetails.add(new DetalableSprite(0,  pHeight, 64, 64, MyGame.handle.mRegionDetailEyes,  MyGame.handle.mRegionDetailEyesVB ));
		mDetails.add(new DetalableSprite(0, -6, 64, 64, MyGame.handle.mRegionDetailCageLand,  MyGame.handle.mRegionDetailCageLandVB));
		{
			DetalableSprite pCage=new DetalableSprite(0, 15, 64, 128, MyGame.handle.mRegionDetailCage,  MyGame.handle.mRegionDetailCageVB);
			pCage.setRotationCenter(pCage.getWidth()/2, 0);
			// The cage rotates about its top center: from 0 to 10 degrees in 1 s, over to -10 in 2
			// s, then back to 0 in 1 s, a 4 s swing repeated forever.
			pCage.registerEntityModifier(
					  new LoopEntityModifier(new SequenceEntityModifier(
					    new RotationModifier(1, 0, 10),
					    new RotationModifier(2, 10, -10),
					    new RotationModifier(1, -10, 0)
					    
					)));
			
			mDetails.add(pCage);

		}
		
		
		mDetailsEntity=new Entity();
		mTabliczkiEntity=new Entity();
		attachChild(mDetailsEntity);
		attachChild(mTabliczkiEntity);
		for(DetalableSprite pSprite:mDetails)
			mDetailsEntity.attachChild(pSprite);
		
		for(DetalableSpriteWithText pSprite:mTabliczkiDetails)
		{
		}
		
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
			// mX is the raw left edge. With width 100 the bar is recycled once mX drops below
			// -180, and on the right once mX passes CAMERA_WIDTH+80.
			if(mX<0-getWidth()-80)
			{
				mManager.recycleItem(this);
				return;
			}
			else if(mX>MyGame.CAMERA_WIDTH+80)
			{	
				mManager.recycleItem(this);
				return;
			}
	}
	
	public void setWidth(float pWidth)
	{
		super.setWidth(pWidth);
		RectSkalyPod.setWidth(pWidth);
		RectSkalyNad.setWidth(pWidth);
	}
	
	@Override
	protected void onManagedDraw(GL10 pGL, Camera pCamera) {
		pGL.glPushMatrix();
			this.onApplyTransformations(pGL);
			// Only the children are drawn; the item itself never calls doDraw.
			this.onDrawChildren(pGL, pCamera);
		pGL.glPopMatrix();
		
	}
	
	@Override
	public void setPosition(float pX, float pY) {
		// Takes a center point. setPosition(100, 50) on a 10x14 bar puts the top-left at (95, 36),
		// 13 higher than plain centering, and getY then returns 43.
		super.setPosition(pX - getWidth()/2, pY- getHeight()/2 -13);
	}
	public void setPositionNormal(float pX, float pY) {
		// Sets the raw top-left corner, bypassing the centering above; requestItem places bars
		// this way.
		super.setPosition(pX , pY);
	}
	public float getX()
	{
		return super.getX() + getWidth()/2;
	}
	public float getY()
	{
		return super.getY() + getHeight()/2;
	}

	@Override
	public void onBeginContact(Contact contact,ICollidable pDestItem) {
	
		
	}
	@Override
	public void onEndContact(Contact contact,ICollidable pDestItem) {
	
		
	}


	@Override
	public int getType() {
		
		return 0;
	}

	@Override
	public int getLineIndex() {
	
		return mLineIndex;
	}
	@Override
	public int getBallIndex() {
	
		return -100;
	}
}
