/*
 * Holds the game's shared play state in static fields (score, lines passed, bar speed, gravity,
 * bar gap and game state) and changes it through timers registered on the play scene. reset()
 * restores the starting values, puts the game into the preparing state and restarts a two-second
 * launcher timer, which drops the first ball and switches to running. A 0.6-second difficulty
 * timer raises bar speed each tick and derives gravity and bar gap from it. onNextLine and
 * updateScore turn progress into background colors, titles and achievements, and onLevelFailed
 * stops the game and shows the finish scene.
 */
package com.talmevia.falldown;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

public class PlayerSystem {

	public static final int TYPE_BAR = 0;
	public static final int TYPE_BALL = 1;

	public static final float BAR_OFFSET = 64;
	/**
	 * Game state codes held in mGameStateCurrent: reset() sets PREPARING, the launcher timer sets
	 * RUNNING and onLevelFailed sets STOPPED.
	 */
	public static final int GAMESTATE_STOPPED = 0;
	public static final int GAMESTATE_RUNNING = 1;
	public static final int GAMESTATE_PREPARING = 2;
	public static final int GAMESTATE_PAUSED=3;
	/**
	 * Shared fixture definitions given as density, elasticity and friction; all have zero bounce,
	 * and walls get half the friction of the others.
	 */
	public final static FixtureDef FIXTURE_PLAYER = PhysicsFactory
			.createFixtureDef(1, 0, 1);
	public final static FixtureDef FIXTURE_BAR = PhysicsFactory
			.createFixtureDef(1, 0, 1);
	public final static FixtureDef FIXTURE_WALL = PhysicsFactory
			.createFixtureDef(1, 0f, 0.5f);
	public final static FixtureDef FIXTURE_WALL_GROUND = PhysicsFactory
			.createFixtureDef(1, 0f, 1);

	
	/**
	 * Limits applied by the difficulty timer; bar speed is negative, so the -14 cap bounds its
	 * magnitude.
	 */
	public final float mMAX_GRAVITY_X = 75f;
	public final float mMIN_GRAVITY_X = 15f;
	public final float mMAX_GRAVITY_Y = 450f;
	public final float mMAX_BAR_SPEED =-14f;
	public static final float mBarSpeedInitial = -3.6f;
    
	public static final float mGravityXInitial = 1f * 12f;
	public static final float mGravityYInitial = 1f * 42f;
	public static final float BAR_HEIGHT_MINITIAL = 30;
	public static final float BAR_HEIGHT_INITIAL = 120;
	public static final float BAR_INITIAL_GAP = 50f;
	
	public final static float FIXTURE_PLAYER_TARCIE = 1;
   
	
	public static int mScoreCount=0;
	public static int mLinesTraveled=0;
    
	private static final int COLOR_CHANGE_AFTER_BARS = 100;
	public static final int THREE_BARSFROM_TIME = 130;
	
	public static int mPOWERUP_EVERY_LINES=40;
	
	public static int mBarsLastItemAddedOnBar=-1;
	
	
	
	
	/**
	 * Live difficulty values, changed by the difficulty timer and restored to the initial
	 * constants by reset().
	 */
	public static float mCurrentBarSpeed =mBarSpeedInitial;
	public static float mCurrentGravityX =mGravityXInitial;
	public static float mCurrentGravityY =mGravityYInitial;
	public static float BAR_CURRENT_GAP =BAR_INITIAL_GAP;
	public static float BAR_HEIGHT =56f;

	public TimerHandler mHandlerLauncher;
	TimerHandler mDifficulty;
	/**
	 * Grows by the timer's 0.6 seconds on each difficulty tick, so it counts ticks rather than
	 * measured frame time.
	 */
	public static float mSecondsElapsed=0;
	
	public static int mGameStateCurrent=GAMESTATE_STOPPED; 

	public TimerHandler adsHandler;

	/**
	 * Multiplies bar speed in getBarSpeed; reset() sets it back to 1.
	 */
	public static float mCurrentBarModifier = 1f;

	public static final ArrayList<Color3D> mColorDefinitions = new ArrayList<Color3D>();
	
	
	public PlayerSystem(Scene pScene) {
		

        
		 mHandlerLauncher=new TimerHandler(2f , new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Acts only while preparing: it spawns the first pool item at half the camera
				// width, y = 40, marks the game running and unregisters itself.
				if(mGameStateCurrent==GAMESTATE_PREPARING){
					MyGame.mScenePlay.POOL.obtainPoolItem((MyGame.CAMERA_WIDTH/2), 40);
					
					setGameState(GAMESTATE_RUNNING);
					MyGame.mScenePlay.unregisterUpdateHandler(pTimerHandler);
					MyGame.mScenePlay.ShowTitle(0);
					
				}
			}
		});
		 
	     mDifficulty=new TimerHandler(0.6f , new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				
				// bar speed grows every 0.6 seconds by an amount that shrinks over time
				float increase=barSpeedIncrease(mSecondsElapsed+1f);
				
				// barSpeedIncrease reaches zero at x = 400 (0.016 / 1e-7 = 160000 = 400 squared), so
				// after about 400 seconds speed keeps growing by a fixed 0.005 per tick.
				if(increase<=0){
					increase=0.005f;
				}
				
				// Speed is negative, so subtracting makes bars faster; on the first tick, elapsed
				// 0 gives an increase of about 0.016, taking -3.6 to -3.616.
				mCurrentBarSpeed+=-increase;
				if(mCurrentBarSpeed<mMAX_BAR_SPEED)
					mCurrentBarSpeed=mMAX_BAR_SPEED;

				
				// Adds 0.25 × 0.6 = 0.15 per tick, but the minimum clamp below lifts the first
				// result (12.15) straight to 15.
				mCurrentGravityX += (0.25f * pTimerHandler
						.getTimerSeconds());

				// Follows speed instead of accumulating: at -3.616 it is 0.85 × 3.616 × 42 ≈
				// 129.1, and it hits the 450 cap once speed passes about -12.6.
				mCurrentGravityY = 0.85f * (-mCurrentBarSpeed)
						* mGravityYInitial;

				if (mCurrentGravityX > mMAX_GRAVITY_X)
					mCurrentGravityX = mMAX_GRAVITY_X;
				else if(mCurrentGravityX < -mMAX_GRAVITY_X)
					mCurrentGravityX = -mMAX_GRAVITY_X;
				
				if (mCurrentGravityY > mMAX_GRAVITY_Y)
					mCurrentGravityY = mMAX_GRAVITY_Y;
				
				// Runs after the maximum clamp, so the final range for gravity X is 15 to 75.
				if(mCurrentGravityX < mMIN_GRAVITY_X)
					mCurrentGravityX=mMIN_GRAVITY_X;

				// The gap widens with speed: 50 + 0.4 × 3.616 ≈ 51.45, up to 55.6 at the -14 cap.
				BAR_CURRENT_GAP = BAR_INITIAL_GAP + -0.4f *mCurrentBarSpeed;
				// Resetting by hand keeps the timer firing every 0.6 seconds.
				pTimerHandler.reset();
				mSecondsElapsed+=pTimerHandler.getTimerSeconds();
			}
			
		});
	
	     
		adsHandler=new TimerHandler(10f,new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				MyGame.handle.AdsDisplay(false);
				
			}
		});
	    
		
		
		// Background palette: index 0 is applied five seconds in, then index n at every n × 100
		// lines.
		mColorDefinitions.add(new Color3D(161,187,25));
		mColorDefinitions.add(new Color3D(135,180,254));
		mColorDefinitions.add(new Color3D(41,255,232));
		mColorDefinitions.add(new Color3D(237,255,33));
		mColorDefinitions.add(new Color3D(5,81,255));
		mColorDefinitions.add(new Color3D(255,131,63));
		mColorDefinitions.add(new Color3D(255,106,25));
	
		


	
		
		

		// Feeds the timer one full period before registering it, so the first difficulty step runs
		// right away.
		mDifficulty.onUpdate(mDifficulty.getTimerSeconds());
		pScene.registerUpdateHandler(mDifficulty);
		pScene.registerUpdateHandler(new EndLevelHandler());
	
	}

	/**
	 * Falls off quadratically from 0.016; for example x = 100 gives 0.016 - 0.001 = 0.015.
	 */
	private static float barSpeedIncrease(float x) {
		return -0.0000001f * x * x + 0.016f;
	}

	public static void setGameState(int pNewGameState) {
		mGameStateCurrent = pNewGameState;
		
	}

	public void reset() {
		// Unregistering, resetting and re-registering restarts the ten-second ad timer from zero
		// without adding it twice.
		MyGame.mScenePlay.unregisterUpdateHandler(adsHandler);
		adsHandler.reset();
		MyGame.handle.AdsDisplay(true);
		MyGame.mScenePlay.registerUpdateHandler(adsHandler);
		mCurrentBarModifier = 1;
		setGameState(GAMESTATE_PREPARING);
		ScenePlay.mBarManager.getHandler().reset();
		MyGame.mScenePlay.clearChildScene();
		mHandlerLauncher.reset();
		// Removed before being re-added so that repeated resets leave a single launcher
		// registered.
		MyGame.mScenePlay.unregisterUpdateHandler(mHandlerLauncher);
		MyGame.mScenePlay.HideTitles();

		MyGame.mScenePlay.registerUpdateHandler(mHandlerLauncher);
		// The bar handler stays detached while values are restored and bars are moved off camera,
		// and it is re-attached only at the end.
		MyGame.mScenePlay.unregisterUpdateHandler(ScenePlay.mBarManager.getHandler());
		
		
		BAR_CURRENT_GAP = BAR_INITIAL_GAP;
		BAR_HEIGHT =56f;
		mCurrentGravityY =mGravityYInitial;
		mCurrentGravityX =mGravityXInitial;
		mCurrentBarSpeed =mBarSpeedInitial;
		mScoreCount=0;
		mLinesTraveled=0;
		mBarsLastItemAddedOnBar=-1;
		mSecondsElapsed=0;
		
			
		MyGame.mScenePlay.mScoreCount.setScore(0);
		
		 
		ScenePlay.mBarManager.MoveOutsideCameraAllBars();
		MyGame.mScenePlay.POOL.recycleAllBalls();
		
		// The background stays white until onNextLine applies the first palette color.
		ScenePlay.mColorBackgroundModifier.SetColor(new Color3D(255,255,255));


		MyGame.mScenePlay.registerUpdateHandler(ScenePlay.mBarManager
				.getHandler());

	}
	
	public static void updateHighScores() {
		int record=(int) MyGame.handle.mHighScores.getMaxScore();
		
        MyGame.mScenePlay.mScoreHighscoreValue.setText(""+record);

}
	
	public static void onLevelFailed() {
		   setGameState(GAMESTATE_STOPPED);
		   // The finish scene is attached before updateScores reads mScoreCount, which only the
		   // next reset() clears.
		   MyGame.mScenePlay.setChildScene(MyGame.mSceneLevelFinished);
		   
		   MyGame.mSceneLevelFinished.updateScores();
		   
		   
	}

	 
	public static void onNextLine() {
		mLinesTraveled++;
	

		// five seconds into the game - switch to the first background color
		if ((int)mSecondsElapsed == 5) {

			ScenePlay.mColorBackgroundModifier.SetColor(mColorDefinitions.get(0));

		} 
		
		// switching colors of background
		if (mLinesTraveled % COLOR_CHANGE_AFTER_BARS == 0) {

			int mColorIndex = mLinesTraveled / COLOR_CHANGE_AFTER_BARS;

			if (mColorIndex < mColorDefinitions.size())
				ScenePlay.mColorBackgroundModifier.SetColor(mColorDefinitions.get(mColorIndex));
			
			MyGame.mScenePlay.ShowTitle(mColorIndex);

		}


	}
	
	
	public void updateDistance(float pOffsetY) {
	}
	
	
	
	
	
	/**
	 * Adds the points, restarts the score modifier and updates the display; every achievement
	 * whose threshold the total meets is posted again on each call.
	 */
	public void updateScore(int pAdd){
		mScoreCount+=pAdd;
		MyGame.mScenePlay.mScoreModifier.reset();
		
		MyGame.mScenePlay.mScoreCount.setScore(mScoreCount);
		
 
           if(mScoreCount>=100){
			
        	   OFAE.postAchievement("1599582");
		}
		if(mScoreCount>=200){
			
			OFAE.postAchievement("1599552");
		}
		if(mScoreCount>=300){
			
			OFAE.postAchievement("1599532");
		}
		if(mScoreCount>=500){
			
			OFAE.postAchievement("1599512");
		}
          
		if(mScoreCount>=700){
			
			OFAE.postAchievement("1599612");
		}
		if(mScoreCount>=850){
			
			OFAE.postAchievement("1599602");
		}
		if(mScoreCount>=1000){
			
			OFAE.postAchievement("1599502");
		}
          	
		if(mScoreCount>=1250){
			
			OFAE.postAchievement("1599622");
		}
		if(mScoreCount>=1500){
			
			OFAE.postAchievement("1599592");
		}
		  
	

	}

	public static float getBarSpeed() {
		return mCurrentBarSpeed *mCurrentBarModifier;
	}
	
	
	/**
	 * Sixteen times the bar speed: the initial -3.6 gives -57.6.
	 */
	public static float getParallaxSpeedA(){
		return getBarSpeed()*32/2;
	}
	
	
}
