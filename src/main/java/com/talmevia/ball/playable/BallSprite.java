/*
 * Models one pooled player ball whose position is driven by its physics body. The constructor
 * builds the glow, arrow and oval child sprites (the eyes sit on the oval inside a wrapper entity)
 * and fills two lists of text impressions. Each position update adds downward travel to the
 * distance count and turns the eyes and arrow toward the direction of motion. Contacts squash the
 * oval and score jumps from bar to bar. Once culled by the camera, a ball hands itself back to the
 * scene's pool, which sets mRecycled; while that flag is set, position updates, managed updates
 * and scoring are skipped.
 */
package com.talmevia.ball.playable;

import com.talmevia.falldown.Color3D;
import com.talmevia.falldown.EngineAXL;
import com.talmevia.falldown.MyGame;
import com.talmevia.falldown.PlayerSystem;
import com.talmevia.falldown.ScenePlay;
import com.talmevia.falldown.impressions.ImpressionsText;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.ScaleYModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.util.MathUtils;

/**
 * Serves as the collidable user data of its own body, so contact callbacks arrive here with the
 * other fixture's collidable as pDestination.
 */
public class BallSprite extends Sprite implements ICollidable
{
	/** ID des Balls. */
	public int mBallID = 0;
	
	/** Zähler für vergebene Ball-IDs. */
	public static int BALL_INDEX_COUNTER = 0;
	
	/** Flag, ob Ball bereits recycled wurde. */
	public boolean mRecycled = true;
	/** Speichert Vorgaben für mögliche Texte, die bei einem weiten Sprung ausgegeben werden. */
	private ArrayList<ImpressionsText> mImpressionLongJump = new ArrayList<ImpressionsText>();
	/** Speichert Vorgaben für mögliche Bonus-Texte, die bei größeren Sprüngen ausgegeben werden. */
	public ArrayList<ImpressionsText> mImpressionBonuses = new ArrayList<ImpressionsText>();
	
	/** Referenz auf Bodyobjekt. */
	public Body mBody;
	/** Flag, ob Ball gerade mit Balken kontaktiert ist. */
	public boolean mInContactWithBar = false;
	/** ID, bei welcher der Ball das letzte Mal auf den Balken aufkam. */
	private int mLastCollisionLineID = 0;
	/** Verbindung zwischen Sprite und Physik-Body. */
	public PhysicsConnector mConnector;

	/** Modifier zum Verziehen der Grafik beim Aufprall. */
	ScaleYModifier mScaleY = new ScaleYModifier(0.3f, 0.5f, 1f); 	
	
	/** Anzahl der Kontakte. */
	private int mContactCount;
	
	/** Bildobjekt für Schein des Spielers. */
	public Sprite mGlow;
	/** Bildobjekt für die Ellipse des Spielers. */
	public Sprite mOvalSprite;
	/** Wrap-Objekt. */
	private Entity mEntity;
	/** Bildobjekt für Augen. */
	private Sprite mEyesSprite;
	/** Bildobjekt für Pfeil. */
	private Sprite mArrow;
	
	/**
	 * Konstruktor.
	 * @param pScene Referenz zu Szene.
	 * @param pX X-Position.
	 * @param pY Y-Position.
	 * @param pTextureRegion TextureRegion des Balls.
	 * @param pTextureRegionEyes TextureRegion der Augen.
	 * @param pTextureRegionArrow TextureRegion des Pfeil-Zeigers.
	 */
	public BallSprite(final ScenePlay pScene, final float pX, final float pY, final TextureRegion pTextureRegion, final TextureRegion pTextureRegionEyes, final TextureRegion pTextureRegionArrow)
	{
		// The ball's own texture is never drawn, because onManagedDraw draws only the children;
		// mOvalSprite shows the same region instead.
		super(pX, pY, pTextureRegion);
		
		// The counter is static and advances once per construction, not per obtain, so the first
		// ball built gets ID 1 and a recycled ball keeps its ID.
		BALL_INDEX_COUNTER++;
		mBallID = BALL_INDEX_COUNTER;
		mPrevX = 0;
		mPrevY = 0;
		
		// Takes effect through onAttached, which sorts the parent's children.
		setZIndex(ScenePlay.LAYER_PLAYER);
		
		// One of these is picked at random in onBeginContact whenever the ball skips at least one
		// bar.
		mImpressionLongJump.add(new ImpressionsText(pScene, "Yaki Yaki Yogi", "Ti Tu Ti", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "TaDa!", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Rolling", "..on the floor", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "I'm a SuperHero!", "", MyGame.handle.mFontDefault, 7, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "That was", "a LONG FALL!", MyGame.handle.mFontDefault, 8, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Excellent!", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Baaam!", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Yeah", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "More speed please!", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Great", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Dingi Dingi!", "Dong Dong!", MyGame.handle.mFontDefault, 7, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Go Go Go", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Ha Ha Ha", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Are we there yet ?", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Yh, I'm good!", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "I'm indestructible!", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "You spin me round round", "baby round round...", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "I'm FAST", "I'm FURIOUS!", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Faster than light", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Fifth gear", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Kiss kiss", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Life is Short", "Fall Fast!", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Don't drink and FALL", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "There is no spoon", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "I will PASS", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Oh come on!", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "I'm not fat..", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "I will survive!", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Keep falling...", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Blub Blub", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Keep rolling!", "", MyGame.handle.mFontDefault, 6, false, null));
		mImpressionLongJump.add(new ImpressionsText(pScene, "Go go for new score!", "", MyGame.handle.mFontDefault, 6, false, null));
		
		// List position equals the shown bonus, so get(n) displays "+n"; onBeginContact reads only
		// indexes 2 to 4.
		mImpressionBonuses.add( new ImpressionsText(pScene, "+0", "", MyGame.handle.mFontDefault, 4, false, null) );
		mImpressionBonuses.add( new ImpressionsText(pScene, "+1", "", MyGame.handle.mFontDefault, 4, false, null) );
		mImpressionBonuses.add( new ImpressionsText(pScene, "+2", "", MyGame.handle.mFontDefault, 4, false, null) );
		mImpressionBonuses.add( new ImpressionsText(pScene, "+3", "", MyGame.handle.mFontDefault, 4, false, null) );
		mImpressionBonuses.add( new ImpressionsText(pScene, "+4", "", MyGame.handle.mFontDefault, 4, false, null) );
		mImpressionBonuses.add( new ImpressionsText(pScene, "+5", "", MyGame.handle.mFontDefault, 4, false, null) );
		mImpressionBonuses.add( new ImpressionsText(pScene, "+6", "", MyGame.handle.mFontDefault, 4, false, null) );
		mImpressionBonuses.add( new ImpressionsText(pScene, "+7", "", MyGame.handle.mFontDefault, 4, false, null) );
		mImpressionBonuses.add( new ImpressionsText(pScene, "+8", "", MyGame.handle.mFontDefault, 4, false, null) );
		mImpressionBonuses.add( new ImpressionsText(pScene, "+9", "", MyGame.handle.mFontDefault, 4, false, null) );
		mImpressionBonuses.add( new ImpressionsText(pScene, "+10", "", MyGame.handle.mFontDefault, 4, false, null) );

		// A 256 by 256 glow offset by half its size centres it on the ball, e.g. a 32 px wide ball
		// gives x = 16 - 128 = -112.
		mGlow = new Sprite(getWidth()/2-128, getHeight()/2-128, 256, 256, MyGame.handle.mGlowCircleRegion) {
			@Override
			protected void onInitDraw(GL10 pGL){ //Dithering für den Schein aktivieren
				super.onInitDraw(pGL);
				GLHelper.enableDither(pGL);
			}
		}; 
		// Children draw in attach order, so the glow lies under the arrow, and the oval with its
		// eyes is on top.
		attachChild(mGlow);
		// Additive blending for the glow.
		mGlow.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		
		//mOvalSprite->mEntity->mEyesSprite (trenner)
		mOvalSprite = new Sprite(0, 0, pTextureRegion);	
		// The starting x of 8 is replaced by 4 or -4 once setPosition sees horizontal movement.
		mEyesSprite = new Sprite(8, 0, pTextureRegionEyes);
		// Endless pulse: scale goes from 0.8 to 1.2 over 0.8 s, then back.
		mEyesSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.8f, 0.8f, 1.2f), new ScaleModifier(0.8f, 1.2f, 0.8f))));
		
		// The arrow pulses between 0.95 and 1 every 0.5 s in each direction.
		mArrow = new Sprite(-5, -5, pTextureRegionArrow);
		mArrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 0.95f, 1f), new ScaleModifier(0.5f, 1f, 0.95f))));
		attachChild(mArrow);
		// Centre scaling for now; onBeginContact moves the scale centre to the bottom edge before
		// a squash.
		mOvalSprite.setScaleCenter(mOvalSprite.getWidth()/2, mOvalSprite.getHeight()/2);
		mOvalSprite.setColor(0,1,0); //grün
		attachChild(mOvalSprite);
		
		// The eyes sit in a wrapper so the 1.4 falling scale goes on the wrapper, while the eyes'
		// own looping modifier keeps control of their scale.
		mEntity = new Entity();
		mEntity.attachChild(mEyesSprite);
		mOvalSprite.attachChild(mEntity);		
	
		// The modifier must stay registered after it first runs, from half height back to full
		// over 0.3 s, so that onBeginContact can restart it with reset().
		mScaleY.setRemoveWhenFinished(false);
		mOvalSprite.registerEntityModifier(mScaleY);  
	}
	
	/**
	 * Setzt die Rotation des Objekts.
	 * @param pRotation Neue Rotation.
	 */
	public void setRotation(final float pRotation)
	{
		// The oval counter-rotates the parent, so a body angle of 30 gives the oval a net 30 - 30
		// = 0: oval and eyes stay upright while the arrow and glow spin.
		mOvalSprite.setRotation(-pRotation); //Ellipse mit negativem winkel
		super.setRotation(pRotation);
	}
	
	/**
	 * The last position passed in; resetStats sets both to 0, so the first update after an obtain
	 * compares against the origin.
	 */
	private float mPrevX;
	private float mPrevY;
	
	/**
	 * Setzt die Position des Objekts.
	 * @param pX X-Position.
	 * @param pY Y-Position.
	 */
	public void setPosition(final float pX, final float pY)
	{	
		// A pooled ball ignores the physics updates completely, so it neither counts distance nor
		// moves.
		if (mRecycled == true)
			return;
		
		// Only downward steps add distance: from mY 100 to pY 104 adds 4, and moving up adds
		// nothing. mY is still the old value here because super.setPosition comes last.
		if (pY > mY)
			MyGame.mScenePlay.mPlayerSystem.updateDistance(pY - mY);
	
		// During slow motion the facing and eye pose stay frozen, though mPrevX and mPrevY keep
		// updating.
		if (EngineAXL.inProgressSlowMotion == false) //Augen-Position und Blickrichtung
		{
			boolean mRight = false;
			boolean mLeft = false;
			
			// The thresholds are uneven: with a previous x of 50, 51 turns neither way, 51.5 turns
			// right and 49.9 turns left. With no turn, the current facing is kept.
			if (pX > mPrevX+1)
				mRight = true;
			else if (pX < mPrevX)
				mLeft = true;
				
			if(mRight == true)
			{
				mArrow.getTextureRegion().setFlippedHorizontal(false);
				mEyesSprite.getTextureRegion().setFlippedHorizontal(false);
				mOvalSprite.getTextureRegion().setFlippedHorizontal(false);
				// The eyes shift 4 px toward the facing side.
				mEyesSprite.setPositionX(4);
			} else if(mLeft == true) {
				mOvalSprite.getTextureRegion().setFlippedHorizontal(true);
				mArrow.getTextureRegion().setFlippedHorizontal(true);
				mEyesSprite.getTextureRegion().setFlippedHorizontal(true);
				mEyesSprite.setPositionX(-4);
			}
			
			// Y grows downward here, so this branch means falling. The wrapper grows and the eyes
			// tilt 45 degrees toward the direction of travel; rising or level resets both.
			if (pY > mPrevY) //man muss noch runter fallen
			{
				mEntity.setScale(1.4f);
				if(mRight == true)
				{
					mEyesSprite.setRotation(45);
				}
				if(mLeft == true)
				{
					mEyesSprite.setRotation(-45);
				}
			} else {
				mEntity.setScale(1f);
				mEyesSprite.setRotation(0);
			}
		}
		
		// Stored even when slow motion skipped the pose, so the next comparison uses the latest
		// frame.
		mPrevX = pX;
		mPrevY = pY;

		// Must come after the distance check, which needs the old mY.
		super.setPosition(pX, pY);
	}
	
	/**
	 * Wird ausgeführt, wenn der Sprite den sichtbaren Bereich verlassen hat.
	 */
	public final void onOutsideCamera()
	{
		// The pool's recycle handler deactivates the body, hides the sprite, sets mRecycled and
		// drops the ball from mActiveBalls.
		MyGame.mScenePlay.POOL.recyclePoolItem(this);
	}
	
	@Override
	public void onAttached()
	{
		super.onAttached();
		// Reorders the siblings by Z index so LAYER_PLAYER takes effect.
		getParent().sortChildren();
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		// A recycled ball runs no modifiers or child updates at all, so its eye and arrow pulses
		// pause until it is obtained again.
		if (mRecycled == false)
		{
			super.onManagedUpdate(pSecondsElapsed);

			// The cull check runs after the update, so a ball that left the view this frame goes
			// back to the pool at once.
			if (isCulled(MyGame.handle.mCamera))
			{
				onOutsideCamera();
			}
		}
	}

	@Override
	protected void onManagedDraw(final GL10 pGL, final Camera pCamera)
	{	
       // The ball's transform is applied without drawing its own texture, so every child follows
       // its position and rotation.
       pGL.glPushMatrix();
       {
               this.onApplyTransformations(pGL);
               this.onDrawChildren(pGL, pCamera);
       }
       pGL.glPopMatrix();
	}
	
	/**
	 * Wird bei Berührungswechsel mit Balken ausgeführt.
	 * Interaktionen zwischen Balken und Ball werden hier durch getätigt.
	 * @param contact Kontaktobjekt.
	 * @param pDestination Kollidierbares Objekt, welches Kontakt ausgelöst hat.
	 */
	@Override
	public void onBeginContact(final Contact contact, final ICollidable pDestination)
	{		
		// Estimates impact strength as the difference of the two bodies' momenta at the first
		// contact point. E.g. a ball of mass 0.5 moving at (0, 2) against a still body gives
		// length 1, above 0.5, so it squashes.
		Vector2 contactPos = contact.getWorldManifold().getPoints()[0];
		Vector2 va = contact.getFixtureA().getBody().getLinearVelocityFromWorldPoint(contactPos);
		va.scl( contact.getFixtureA().getBody().getMass() );
		Vector2 vb = contact.getFixtureB().getBody().getLinearVelocityFromWorldPoint(contactPos);
		vb.scl( contact.getFixtureB().getBody().getMass() );
		va.sub(vb);

		if (va.len() > 0.5f) {
			// Scaling from the bottom edge keeps the base on the bar. Only contacts whose normal
			// has a vertical part restart the squash, so pure side hits do not.
			mOvalSprite.setScaleCenter(mOvalSprite.getWidth()/2, mOvalSprite.getHeight());
			if(contact.getWorldManifold().getNormal().y != 0)
				mScaleY.reset();
		}

		if (mRecycled == false)
		{
			// Only bars score or play sounds; other collidables only count toward mContactCount.
			if (pDestination.getType() == PlayerSystem.TYPE_BAR) //only on platform
			{
				mInContactWithBar = true;
				// Adds the bar-index difference: from bar 3, landing on 3 adds 0 and on 2 passes
				// -1.
				MyGame.mScenePlay.mPlayerSystem.updateScore( pDestination.getLineIndex() - mLastCollisionLineID  );
				if( pDestination.getLineIndex() != mLastCollisionLineID )
				{
					// Plays a random ball sound at a random rate from 0.8 to 1.4, only when the
					// bar changes.
					final Sound xSound = MyGame.handle.mSoundsBall.get(MathUtils.random(0,MyGame.handle.mSoundsBall.size()-1));
					xSound.setRate( MathUtils.random(0.8f, 1.4f) );
		  			xSound.play();
				}
				// A jump of 2 to 4 bars shows "+pDiff" and adds pDiff again. From bar 3 to 6 the
				// score rises by 3 + 3 = 6. After resetStats the last ID is 0, so a first bar of
				// index 2 to 4 already counts as a skip.
				int pDiff = pDestination.getLineIndex() - mLastCollisionLineID;
	  			if( pDiff > 1 && pDiff < 5)
	  			{
	  				mImpressionBonuses.get(pDiff).ImpressionDisplaySequence(mX, mY-80, 0, MyGame.CAMERA_WIDTH, new Color3D(255, 255, 0) );
	  				
	  				MyGame.mScenePlay.mPlayerSystem.updateScore( pDiff );
	  			}
				// This matches pDiff >= 2 with no upper bound: a random text appears at a random x
				// from 10 to 180, 150 px above the ball, with a random sound.
				if( pDestination.getLineIndex() >= mLastCollisionLineID + 2 ) //Sprung über mindestens zwei Balken
				{
		  			mImpressionLongJump.get( MathUtils.random(0, mImpressionLongJump.size()-1) ).ImpressionDisplaySequence( MathUtils.random(10f, 180f), mY - 150, 0, MyGame.CAMERA_WIDTH/2);
		  			final Sound pSound = MyGame.handle.mSuper.get(MathUtils.random(0,MyGame.handle.mSuper.size()-1));
					pSound.setRate( MathUtils.random(0.8f, 1.4f) );
		  			pSound.play();
				}
	  			// Remembered so the next bar contact is measured from here.
	  			mLastCollisionLineID = pDestination.getLineIndex();
			}

			// Counts contacts with anything while active; only resetStats reads or clears it here.
			mContactCount++;
		}
	}
	
	/**
	 * Wird bei Berührungsende mit Balken ausgeführt.
	 * Interaktionen zwischen Balken und Ball werden hier durch getätigt.
	 * @param contact Kontaktobjekt.
	 * @param pDestination Kollidierbares Objekt, welches Kontakt ausgelöst hat.
	 */
	@Override
	public void onEndContact(final Contact contact, final ICollidable pDestination)
	{
		// Only platform contacts clear the flag; pDestination may be null here.
		if (pDestination != null && pDestination.getType() == PlayerSystem.TYPE_BAR)
			mInContactWithBar = false;
	}
	
	/**
	 * Setzt Statistiken des Balls zurück.
	 */
	public void resetStats()
	{
		// The pool calls this on obtain and recycle, so each reuse starts from bar 0, position (0,
		// 0) and a white glow.
		mContactCount = 0;
		mPrevX = 0;
		mPrevY = 0;
		mLastCollisionLineID = 0;
		mGlow.setColor(1,1,1);
	}

	@Override
	public int getType() {
		return PlayerSystem.TYPE_BALL;
	}

	@Override
	public int getLineIndex() {
		// Every ball returns the same fixed value, since only bar indexes feed the score.
		return -100;
	}

	@Override
	public int getBallIndex() {
		// The ID assigned in the constructor.
		return mBallID;
	}
}
