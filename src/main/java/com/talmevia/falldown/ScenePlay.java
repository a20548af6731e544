/*
 * Builds and runs the gameplay scene: a Box2D world stepped by AndEngine, a static floor and two
 * side walls, a drifting additive-blended background, a score HUD with the stored highscore, and
 * 30 prebuilt level titles. The constructor wires these together in dependency order: the physics
 * world exists before the bar manager that needs it, and the ball pool exists before it is
 * preloaded. Taps switch PlayerSystem's shared game state between running and paused, and attach
 * or clear the pause child scene. Accelerometer readings set the world's horizontal gravity and,
 * when the tilt flips side, damp every active ball's sideways motion. Several fields are static,
 * so the last built instance owns them and other code reaches them without a reference.
 */
package com.talmevia.falldown;

import android.hardware.SensorManager;

import com.talmevia.ball.playable.BallPOOL;
import com.talmevia.ball.playable.BallSprite;
import com.talmevia.falldown.bar.playable.BarHeightHandler;
import com.talmevia.falldown.bar.playable.BarManager;
import com.talmevia.falldown.bg.FloatingModifierCubic;
import com.talmevia.falldown.bg.ParallaxBG;
import com.talmevia.falldown.bg.ParallaxBackground2d;
import com.talmevia.falldown.impressions.ImpressionsEntity;
import com.talmevia.falldown.physics.FalldownContactFilter;
import com.talmevia.falldown.physics.FalldownContactListener;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.MathUtils;
import org.anddev.andengine.util.VerticalAlign;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseCircularInOut;

public class ScenePlay extends CustomScene implements Scene.IOnSceneTouchListener, IAccelerometerListener {

	/**
	 * Registered as an update handler in the constructor, so it steps only while this scene
	 * updates.
	 */
	public FixedStepPhysicsWorld mPhysicsWorld;
	public BarHeightHandler heightHandler;
	public ImpressionsEntity mImpressionsEntity;
	public ScoreText mScoreCount;
	/**
	 * Groups the live score and the highscore texts so they move and sort as one, shifted 75 px
	 * down.
	 */
	public Entity mScoreContainer;
	public SequenceEntityModifier mScoreModifier;
	
	/** COLORBG **/
	public static Sprite mBackgroundColoredSprite;
	/**
	 * Static, so it refers to the background of the most recently built play scene.
	 */
	public static ColorBGModifier mColorBackgroundModifier;
	
	

	/** LAYER **/
	public static final int LAYER_HUD_TEXT = 10000;
	/**
	 * Z-index values: a larger value draws later, after sortChildren has run.
	 */
	public static int LAYER_BARS = 16;
	public static int LAYER_DETAILS = 10;
	public static int LAYER_PLAYER = 15;
	public static int LAYER_HUD = 1000;

	
	/* Gravity and Physics */
	protected float[] accelVals;
	static final float ALPHA = 0.999f;
	/**
	 * Latest accelerometer x reading, starting at 1, and the reading before it, used to detect a
	 * change of tilt side.
	 */
	public static float mDIRECTION_X = 1;
	public static float mDIRECTION_PREVIOUS_X = 1;
	public BallPOOL POOL;
	public PlayerSystem mPlayerSystem;
	public static BarManager mBarManager;
	/**
	 * Index equals the level number shown, from "Level 0" to "Level 29".
	 */
	public ArrayList<AlignedText> mLevelTitle = new ArrayList<AlignedText>();
	
	private int mPreviousDirection = 0;
	/**
	 * Shown as a child scene while the game is paused.
	 */
	public ScenePause mScenePause = new ScenePause();
	
	
	/***** *********** HUD START           ********** *********/
	public AlignedText mScoreHighscoreText =   new AlignedText(-15, 15, MyGame.handle.mFontDefault, "Highscore", HorizontalAlign.RIGHT, VerticalAlign.TOP, MyGame.CAMERA_WIDTH, MyGame.CAMERA_HEIGHT); 
	/**
	 * The best score is read once, cast to int and turned into text when the scene is built.
	 */
	public AlignedText mScoreHighscoreValue =  new AlignedText(-25, 45, MyGame.handle.mFontDefault, ""+ (int) MyGame.handle.mHighScores.getMaxScore() , HorizontalAlign.RIGHT, VerticalAlign.TOP, MyGame.CAMERA_WIDTH, MyGame.CAMERA_HEIGHT); 	
    
	/**
	 * Order matters: BarManager takes mPhysicsWorld, so the world must exist first, and
	 * preloadPlayers uses POOL, so the pool is built just before it.
	 */
	public ScenePlay() {

		
		mScoreHighscoreText.setScale(0.8f);
        mScoreHighscoreValue.setScale(0.8f);
		mScoreHighscoreValue.setColor(1f, 1f, 0f);
		
		
		mBackgroundColoredSprite = CreateColoredBackground(100, 150 , MyGame.CAMERA_WIDTH-200, MyGame.CAMERA_HEIGHT-300 , MyGame.handle.mGlowBackgroundRegion );    
        mBackgroundColoredSprite.setColor(0.6313726f,0.73333335f,0.09803922f, 0.95f);
        // Kept after it finishes, so it stays registered on the sprite.
        mColorBackgroundModifier = new ColorBGModifier(10,  mBackgroundColoredSprite);
        mColorBackgroundModifier.setRemoveWhenFinished(false); 

        mPlayerSystem          = new PlayerSystem(this);
        this.setBackground( new ParallaxBG().init() );
        this.attachChild(mBackgroundColoredSprite);
        mBackgroundColoredSprite.setAlpha(0.95f);
        mBackgroundColoredSprite.registerEntityModifier(mColorBackgroundModifier);
		// Steps 60 times per second and at most once per engine update, so a slow frame slows the
		// simulation instead of running catch-up steps. Gravity starts at earth gravity along +y,
		// which is down on screen, until the first accelerometer reading replaces it.
		mPhysicsWorld = new FixedStepPhysicsWorld(60, 1, new Vector2(0, SensorManager.GRAVITY_EARTH), true, 4, 4);  
		mPhysicsWorld.setContactListener(new FalldownContactListener());
	    mPhysicsWorld.setContactFilter(new FalldownContactFilter());
	    
		mImpressionsEntity = new ImpressionsEntity();
		mImpressionsEntity.setZIndex(LAYER_HUD); 
		this.attachChild(mImpressionsEntity);
		
		mScoreCount     = new ScoreText(4, MyGame.handle.mFontDefault, 15, 15, 2); 
		mScoreCount.setScore(0);
		mScoreCount.setZIndex(LAYER_HUD);
		
		mScoreContainer = new Entity();
		this.attachChild(mScoreContainer);
		mScoreContainer.attachChild(mScoreCount);
		 
		// A 0.2 s pulse: scale 1 to 1.1 in 0.1 s, then back to 1 in 0.1 s.
		mScoreModifier = new SequenceEntityModifier(
				new ScaleModifier(0.1f, 1, 1.1f), new ScaleModifier(0.1f, 1.1f, 1)
		);
		
		// Keeping it after it finishes lets the same modifier be reset for each pulse instead of
		// re-registered.
		mScoreModifier.setRemoveWhenFinished(false);
		mScoreCount.registerEntityModifier(mScoreModifier);
		
		// An 8 px floor along the bottom edge and 4 px walls on the left and right edges, drawn
		// black.
		final Rectangle ground = new Rectangle(0, MyGame.CAMERA_HEIGHT-8, MyGame.CAMERA_WIDTH, 8);
        final Rectangle left  = new Rectangle(0, 0, 4, MyGame.CAMERA_HEIGHT);
        final Rectangle right = new Rectangle(MyGame.CAMERA_WIDTH-4, 0, 4, MyGame.CAMERA_HEIGHT);
        
        ground.setColor(0,0,0);
    	ground.setZIndex(LAYER_HUD);
    	
        left.setColor(0,0,0);
    	left.setZIndex(LAYER_HUD);
    	
        right.setColor(0,0,0); 
    	right.setZIndex(LAYER_HUD);
    	
        // The floor uses a different fixture definition from the side walls, so the two kinds of
        // body carry different fixture settings.
        PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground, BodyType.StaticBody, PlayerSystem.FIXTURE_WALL_GROUND);
        PhysicsFactory.createBoxBody(this.mPhysicsWorld, left  , BodyType.StaticBody, PlayerSystem.FIXTURE_WALL);
        PhysicsFactory.createBoxBody(this.mPhysicsWorld, right, BodyType.StaticBody, PlayerSystem.FIXTURE_WALL);

        this.attachChild(ground);
        this.attachChild(left);
        this.attachChild(right);
      
        
        // Without this the world never steps and no body moves.
        this.registerUpdateHandler(this.mPhysicsWorld);
        this.setOnSceneTouchListener(this); 
   
       
        
        mBarManager = new BarManager(this, mPhysicsWorld);
		heightHandler = new BarHeightHandler(mBarManager);
        mBarManager.setHandler(heightHandler);
   
        POOL = new BallPOOL(this);
        preloadPlayers(6);
        mBarManager.Preload(25);
        
        // Above the level titles (100000000) and the HUD layer (1000).
        mScoreContainer.setZIndex(1000000000);
        mScoreContainer.attachChild(mScoreHighscoreText);
    	mScoreContainer.attachChild(mScoreHighscoreValue); 
		mScoreContainer.setPositionY(75); 
        
        // Applies the z-indexes set so far; createLevelTitles sorts again after adding its titles.
        this.sortChildren();
        createLevelTitles();

	} 
	
	
	
	/**
	 * Each title gets a 1.8 s sequence: grow from 0 to 2 in 0.4 s, hold 1 s, shrink back to 0 in
	 * 0.4 s. The modifier is stored as the title's user data so ShowTitle can find it and reset
	 * it.
	 */
	public void createLevelTitles(){
		
		for (int i=0; i < 30; i++){
			mLevelTitle.add(new AlignedText(0, 0, 
					MyGame.handle.mFontMenu,
					"Level " + i , 
					HorizontalAlign.CENTER, VerticalAlign.CENTER, MyGame.CAMERA_WIDTH, MyGame.CAMERA_HEIGHT));
		}
		
		for (int i = 0; i < 30 ; i++)
		{
			final AlignedText PText 		= mLevelTitle.get(i);
			SequenceEntityModifier pSEQ 	= new SequenceEntityModifier(
					new IEntityModifier.IEntityModifierListener (){
						
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							// Plays one of three sounds; MathUtils.random with ints includes both
							// ends, so index 0, 1 or 2.
							MyGame.handle.mTadas.get(MathUtils.random(0, 2)).play();
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							// Once the title has shrunk away it is hidden and stops updating until
							// ShowTitle enables it again.
							pItem.setVisible(false);
							pItem.setIgnoreUpdate(true);
						}
					},
					new ScaleModifier(0.4f, 0, 2),
					new DelayModifier(1),
					new ScaleModifier(0.4f, 2, 0)
			);
			
			// Keeping the finished modifier registered lets ShowTitle replay it by reset.
			pSEQ.setRemoveWhenFinished(false);
			
			PText.setUserData(pSEQ);
			PText.registerEntityModifier(pSEQ);
			PText.setZIndex(100000000);
			this.attachChild(PText);
		}
		
		this.sortChildren();
		System.gc();
	}  
	
	
	/**
	 * Ignoring updates also stops the title's modifier, so an animation in progress freezes where
	 * it is.
	 */
	public void HideTitles(){
		for (int i = 0; i < 30 ; i++)
		{
			final AlignedText PText 		= mLevelTitle.get(i);
			PText.setVisible(false);
			PText.setIgnoreUpdate(true);
		}
	}
	

	/**
	 * Hides every title first, so at most one plays at a time. A title is shown only while the game
	 * runs. An out-of-range level throws.
	 */
	public void ShowTitle(int pLevel)
	{
		
		HideTitles();
		
		if (PlayerSystem.mGameStateCurrent == PlayerSystem.GAMESTATE_RUNNING){
			final AlignedText PText 		= mLevelTitle.get(pLevel);
			// Matches the first ScaleModifier's start value of 0, so the title does not appear at
			// full size before the animation runs.
			PText.setScale(0);
			PText.setVisible(true);
			((SequenceEntityModifier)PText.getUserData()).reset();
			// Updates resume only after the reset, so the sequence starts from its first step and
			// fires onModifierStarted again.
			PText.setIgnoreUpdate(false);
		}
		
	}
	
	
	
	/**
	 * Builds a 1024x1024 sprite whose position means its center: setPosition subtracts half the
	 * size and getX/getY add it back. For example, setPosition(240, 400) stores a left edge of 240
	 * - 512 = -272, and getX() returns 240 again. Static, so SceneScore shares it.
	 */
	public static Sprite CreateColoredBackground(float pBoundX, float pBoundY, float pBoundWidth, float pBoundHeight, TextureRegion pTextureRegion) {
        Sprite backgroundSprite = new Sprite(0,0,1024,1024,pTextureRegion){
            @Override
            protected void onInitDraw(GL10 pGL) {
               super.onInitDraw(pGL);
               GLHelper.enableDither(pGL);
            } 
            
            @Override
            public void setPosition(float pX, float pY){
                    super.setPosition(pX - this.getWidth()/2, pY - this.getHeight()/2);
            }
            
            @Override
            public float getX(){
                    return super.getX() + getWidth()/2;
            }

            @Override
            public float getY(){
                    return super.getY() + getHeight()/2;
            } 
            
        };
        backgroundSprite.setPosition(MyGame.handle.mCamera.getCenterX(), MyGame.handle.mCamera.getCenterY());
        // Additive blending: the sprite's color, scaled by its alpha, is added to what lies behind
        // it, so it only brightens the scene.
        backgroundSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        backgroundSprite.registerEntityModifier(new FloatingModifierCubic(backgroundSprite,10,pBoundX,pBoundY,pBoundWidth,pBoundHeight,EaseCircularInOut.getInstance()));
        // A 12 s breathing cycle (1 to 1.4 over 3 s, down to 0.9 over 5 s, back to 1 over 4 s); a
        // loop count of -1 repeats it forever.
        backgroundSprite.registerEntityModifier(new LoopEntityModifier(
        		new SequenceEntityModifier(
        				new ScaleModifier(3, 1, 1.4f), new ScaleModifier(5, 1.4f, 0.9f), new ScaleModifier(4, 0.9f, 1)
        		), -1
        ));
        
        return backgroundSprite;
        
	}
	
	
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		if(mPhysicsWorld != null) {  
		   
			 // A tap while running pauses the game. A tap while paused resumes.
			 // Returning false leaves the touch unconsumed.
			 if (pSceneTouchEvent.isActionDown()){
				if (PlayerSystem.mGameStateCurrent == PlayerSystem.GAMESTATE_RUNNING) { 
					
					// Pauses only when this scene is the current one.
					if (MyGame.mCurrentScene == this) {
						PlayerSystem.setGameState(PlayerSystem.GAMESTATE_PAUSED);
						// Modal update freezes this scene, and with it the physics world
						// registered on it, while the pause scene shows. Drawing is not modal, so
						// the game stays visible underneath, and touch is not modal, so taps the
						// pause scene does not handle still reach this listener.
						this.setChildScene(mScenePause, false, true, false);
					}
					
				} else if (MyGame.mCurrentScene == mScenePause && PlayerSystem.mGameStateCurrent == PlayerSystem.GAMESTATE_PAUSED)  {
					// The pause child is removed before the state becomes running, and then this
					// scene is set again as the main scene's child.
					this.clearChildScene();
					PlayerSystem.setGameState(PlayerSystem.GAMESTATE_RUNNING);
					MyGame.mSceneMain.setChildScene(MyGame.mScenePlay);
					
				}
			} 
		}
		return false;
	}

		
	/**
	 * All balls are obtained before any is recycled; recycling each one at once could let the next
	 * obtain return that same ball, leaving fewer than pCount instances in the pool. They are
	 * created off-screen at (-100, -100).
	 */
	public void preloadPlayers(int pCount)
	{
		final ArrayList<BallSprite> mBalls = new ArrayList<BallSprite>();
			for (int i = 0 ; i < pCount; i++){
				mBalls.add(POOL.obtainPoolItem(-100,-100));
			}
			for (final BallSprite ballSprite : mBalls){
				POOL.recyclePoolItem(ballSprite);
			}
	}
	
	
	 protected float[] lowPass( float[] input, float[] output ) {   
		    if( output == null ) return input;
		    
		    for( int i=0; i<input.length; i++ ) {
		        output[i] = output[i] + ALPHA * (input[i] - output[i]);
		    }
		    return output;
	 } 
	 
	 
	@Override 
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData){
		mDIRECTION_X = pAccelerometerData.getX();
		// The cast truncates toward zero before doubling: x = 3.7 gives -3, then -6; any reading
		// between -1 and 1 gives 0.
		ParallaxBackground2d.LeftRightModifier = ((int)-mDIRECTION_X)*2;
		 
		  
		// Tilts of 0.6 or less never trigger damping. Above that, a sign change from the previous
		// reading (for example 0.3, then -0.8) zeroes each active ball's spin and cuts its
		// horizontal speed to a third (6 becomes 2), so the ball follows the new tilt sooner. Both
		// branches do the same thing; only the direction of the flip differs.
		if (Math.abs(mDIRECTION_X) > 0.6f)
		{
			if (mDIRECTION_PREVIOUS_X > 0 && mDIRECTION_X < 0)
			{
				
				for (final BallSprite pI : MyGame.mScenePlay.POOL.mActiveBalls) {
				        	  
			        	  final float pVEL = pI.mBody.getLinearVelocity().x; 
			        	  pI.mBody.setAngularVelocity(0); 
				          pI.mBody.setLinearVelocity(pVEL/3 , pI.mBody.getLinearVelocity().y);
				  	  
				  	}
			   
			}
			else if (mDIRECTION_PREVIOUS_X < 0 && mDIRECTION_X > 0)
			{
			   
				for (final BallSprite pI : MyGame.mScenePlay.POOL.mActiveBalls) { 
					 
		        	  final float pVEL = pI.mBody.getLinearVelocity().x; 
		        	  pI.mBody.setAngularVelocity(0);
			          pI.mBody.setLinearVelocity(pVEL/3 , pI.mBody.getLinearVelocity().y); 
			  	  	
			  	}
			}
		}
		
		// Horizontal gravity is the raw tilt times PlayerSystem's current x gravity (tilt -2 with
		// gravity 3 gives -6). Vertical gravity comes straight from PlayerSystem and replaces the
		// initial earth gravity.
		final Vector2 gravity = Vector2Pool.obtain(mDIRECTION_X * PlayerSystem.mCurrentGravityX, PlayerSystem.mCurrentGravityY);
        this.mPhysicsWorld.setGravity(gravity);
        Vector2Pool.recycle(gravity);

        // Updated on every reading, including those below the threshold, so a flip is judged only
        // against the reading just before it.
        mDIRECTION_PREVIOUS_X = mDIRECTION_X;
	 
	}
}
