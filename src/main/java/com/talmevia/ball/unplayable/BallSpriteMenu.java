/*
 * A menu ball sprite built from layered children: an additive glow, a pulsing arrow, and a green
 * oval that carries pulsing eyes inside a scalable wrapper entity. The physics connector drives it
 * through setPosition and setRotation. These turn the oval, arrow and eyes to face the way the
 * ball moves and enlarge the eyes while it falls. A per-frame handler hands the ball back to the
 * scene's pool once it leaves the screen, and a hard enough contact with another ball squashes the
 * oval. mRecycled, set by the pool, switches all of this off while the ball is parked.
 */
package com.talmevia.ball.unplayable;

import com.talmevia.ball.playable.ICollidable;
import com.talmevia.falldown.EngineAXL;
import com.talmevia.falldown.MyGame;
import com.talmevia.falldown.SceneMenu;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.ScaleYModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;

public class BallSpriteMenu extends Sprite implements ICollidable
{
	public boolean mRecycled = true;
	public PhysicsConnector mConnector;
	public Body mBody;
	public Sprite mOvalSprite; 
	private Sprite mEyesSprite;
	private Sprite mArrow;
	private Entity mEntity;
	
	private float mPrevX;
	private float mPrevY;
	public BallSpriteMenu(final SceneMenu pScene, float pX, float pY, TextureRegion
			pTextureRegion,TextureRegion pTextureRegionEyes, TextureRegion pTextureRegionArrow)
	{
		super(pX, pY, pTextureRegion);
		this.setZIndex(2);
		
		// Offsets of half the ball's size minus 128 center the 256x256 glow on the ball.
		Sprite mGlow = new Sprite(getWidth() / 2 - 128, 
				getHeight() / 2 - 128, 
				256, 256, 
				MyGame.handle.mGlowCircleRegion) {	 
			@Override
			protected void onInitDraw(GL10 pGL) {
				super.onInitDraw(pGL);
				GLHelper.enableDither(pGL);
			}
		};
		
		this.attachChild(mGlow);
		// Source-alpha over one adds the glow's light onto whatever is behind it.
		mGlow.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		
		// Each ball flips its own copies of the regions, so balls facing other ways don't flip each other.
		mOvalSprite = new Sprite(0,0,pTextureRegion.clone());
		mEyesSprite = new Sprite(8,0,pTextureRegionEyes.clone());
		// The eyes breathe between 0.8 and 1.2 scale, 0.8 seconds each way, in an endless loop.
		mEyesSprite.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new ScaleModifier(0.8f, 0.8f, 1.2f),
						new ScaleModifier(0.8f, 1.2f, 0.8f))));
		
		mArrow = new Sprite(-5,-5,pTextureRegionArrow.clone());
			mArrow.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(
							new ScaleModifier(0.5f, 0.95f, 1f),
							new ScaleModifier(0.5f, 1f, 0.95f))));
		
		this.attachChild(mArrow);
		// A centered pivot suits the idle state; onBeginContact moves the pivot to the bottom edge
		// so a squash stays anchored there.
		mOvalSprite.setScaleCenter(mOvalSprite.getWidth() / 2 , mOvalSprite.getHeight() / 2);
		mOvalSprite.setColor(0, 1, 0);
		this.attachChild(mOvalSprite); 

		mEntity = new Entity();
		mEntity.attachChild(mEyesSprite);
		// The eyes sit under mEntity so that setPosition can enlarge them without fighting their
		// own looping scale modifier.
		mOvalSprite.attachChild(mEntity);

		this.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (!mRecycled)
				{
					// A ball is recycled once it drops below the camera's bottom edge or drifts
					// more than 80 px past either side; for example, x = -81 triggers it.
					if (BallSpriteMenu.this.getY() > MyGame.CAMERA_HEIGHT)
					{
						pScene.POOL_BALLS.recyclePoolItem(BallSpriteMenu.this);
					} 
					else if (BallSpriteMenu.this.getX() < -80)
					{
						pScene.POOL_BALLS.recyclePoolItem(BallSpriteMenu.this);
					}
					else if (BallSpriteMenu.this.getX() > MyGame.CAMERA_WIDTH + 80)
					{
						pScene.POOL_BALLS.recyclePoolItem(BallSpriteMenu.this);
					}
				}
			}

			@Override
			public void reset() {} }); 
		
		
		pScene.sortChildren();
		pScene.mEntityUnplayable.sortChildren();
	}

	@Override
	public void setRotation(final float pRotation) { 
		// Counter-rotating the child cancels the parent's turn, so the oval and its eyes stay
		// upright while the body spins.
		mOvalSprite.setRotation(-pRotation);
		super.setRotation(pRotation);
	}

	@Override
	public void setPosition(final float pX, final float pY) { 

		// While the ball is recycled the whole call is dropped, so a parked ball keeps both its
		// position and its previous-position memory.
		if(!mRecycled)
		{
			if(!EngineAXL.inProgressSlowMotion){
				boolean mRight = false;
				boolean mLeft = false;
				
				// Moving right needs more than one pixel of travel, while moving left needs any
				// drop at all. From mPrevX 100, x 100.5 changes nothing and the old facing stays,
				// while x 99.9 faces left.
				if( pX > mPrevX + 1)
					mRight = true;
				else 
					if( pX < mPrevX)
						mLeft = true;
					
				if(mRight){
					mArrow.getTextureRegion().setFlippedHorizontal(false);
					mEyesSprite.getTextureRegion().setFlippedHorizontal(false);
					mOvalSprite.getTextureRegion().setFlippedHorizontal(false);
					mEyesSprite.setPositionX(4);
				}
				else
					if(mLeft){
						mOvalSprite.getTextureRegion().setFlippedHorizontal(true);
						mArrow.getTextureRegion().setFlippedHorizontal(true);
						mEyesSprite.getTextureRegion().setFlippedHorizontal(true);
						mEyesSprite.setPositionX(-4);
					}
			
			// Screen y grows downward, so a rising y means falling. The eyes then enlarge 1.4x and
			// tilt 45 degrees toward the direction of travel, and both reset when the ball is not
			// falling.
			if( pY > mPrevY  ){
				mEntity.setScale(1.4f); 
				
				if(mRight)
						mEyesSprite.setRotation(45);
				if(mLeft)
					mEyesSprite.setRotation(-45);
			}
			else{
				mEntity.setScale(1.0f); 
				mEyesSprite.setRotation(0);
			}
			
			}

			// The previous position updates even during slow motion, so facing resumes from the
			// latest spot once it ends.
			mPrevX = pX;
			mPrevY = pY; 
			super.setPosition(pX,pY);
		}
	} 
	
	
	@Override
	public int getType()
	{
		// Type 0 marks a ball, which is the value onBeginContact checks on the other collidable.
		return 0;
	}

	@Override
	public void onBeginContact(final Contact contact, final ICollidable pOther)
	{

		if (pOther != null && pOther.getType() == 0)  // ball
		{ 
			final Vector2 contactPos = contact.getWorldManifold().getPoints()[0]; 

			// Takes each body's momentum at the first contact point, subtracts them and measures
			// the result. Two 1 kg bodies closing at 0.3 m/s each give 0.6, which passes the 0.5
			// threshold.
			final Vector2 va = contact.getFixtureA().getBody().getLinearVelocityFromWorldPoint(contactPos); 
			va.scl(contact.getFixtureA().getBody().getMass());
			final Vector2 vb = contact.getFixtureB().getBody().getLinearVelocityFromWorldPoint(contactPos);
			vb.scl(contact.getFixtureB().getBody().getMass()); 
			va.sub(vb); 
			final float iForce = va.len();
			if (iForce > 0.5f)
			{				
				mOvalSprite.setScaleCenter(mOvalSprite.getWidth()/2,mOvalSprite.getHeight());
				
				// Clearing first keeps an older squash from overlapping the new one.
				this.mOvalSprite.clearEntityModifiers();
				 
				// Only contacts with a vertical component squash the oval; the squash runs 0.3
				// seconds from half height back to full and then removes itself.
				if(contact.getWorldManifold().getNormal().y != 0)
				{ 
					final ScaleYModifier mScaleY = new ScaleYModifier( 0.3f, 0.5f, 1);
					mScaleY.setRemoveWhenFinished(true);
					this.mOvalSprite.registerEntityModifier(mScaleY);
				}
			}  
		}  
	}
	
	@Override
	public void onEndContact(final Contact contact, final ICollidable pDestItem) {}

	@Override
	public int getLineIndex() {
		return 0;
	}

	@Override
	public int getBallIndex() {
		return 0;
	} 
}
