/*
 * Sets up the game activity and loads everything in two stages. onLoadEngine fixes a 480x800
 * portrait camera, onLoadResources loads only the loading image, and onLoadScene shows the loading
 * scene. When the engine reports load completion, a one-shot timer loads every sound, font and
 * atlas, builds the scenes, makes the main scene current with the menu as its child, turns on the
 * accelerometer for the play scene and shows the ad banner. The scenes and the activity itself sit
 * in static fields, so other classes can reach them through handle. The back key steps from the
 * current scene back to the menu, or closes the activity from the menu.
 */
package com.talmevia.falldown;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;

import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.SmoothCamera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.svg.opengl.texture.atlas.bitmap.SVGBitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.buildable.builder.ITextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.Debug.DebugLevel;

public class MyGame extends BaseGameActivity  {

	/**
	 * Set in onLoadEngine before the camera is built. Both stay 0 until then, so anything that
	 * reads them earlier gets a zero-size view.
	 */
	public static int CAMERA_WIDTH;
	public static int CAMERA_HEIGHT;
	public static final int FPS =60;
	public static final int BAR_HEIGHT = 80;
	/**
	 * Gates all sound loading in LoadResources. If it is false, the three sound lists stay empty
	 * and mPowerUp stays null.
	 */
	public static final boolean is_sound = true;
	public static final boolean is_music = true;
	public static final boolean is_debug = false;
	/**
	 * Gates creation of tracker in onCreate. If it is false, tracker stays null.
	 */
	public static final boolean is_analytics = true;
	public static final float config_sound_volume_impressions = 1.0f;
	
    private BitmapTextureAtlas mFontTexture;
    private BitmapTextureAtlas mFontTexture2;
    private BitmapTextureAtlas mFontTexture3;
	private BitmapTextureAtlas mParallaxAtlas;
	private BitmapTextureAtlas mLogo;
	private	BitmapTextureAtlas mHelpTexture;
	private BitmapTextureAtlas mGlowCircle;
	private BitmapTextureAtlas mGlowBackground;
	/**
	 * Buildable atlases get their layout only when build() runs in LoadResources, and they are
	 * loaded into the texture manager after that.
	 */
	private BuildableBitmapTextureAtlas mRectPodAtlas1;
    private BuildableBitmapTextureAtlas mBuildableBitmapTextureAtlas;
    public  BuildableBitmapTextureAtlas mDetailsTexture;
    
 
    public StrokeFont mFontDefault;
    public Font mFontTabliczkaText;
    public StrokeFont mFontMenu;
    

  

    public OpenFeintSettings mOFsettings;
    private FrameLayout.LayoutParams surfaceViewLayoutParams;
	/**
	 * Read by onKeyDown to decide where the back key leads. If it is null, the back key does
	 * nothing but is still consumed.
	 */
	public static Scene mCurrentScene;
	
	public SmoothCamera mCamera;

	/**
	 * All of these except mSceneLoading are created in LoadScenes, which runs only from the
	 * delayed timer, so they are null until the full load has finished.
	 */
	public static CustomScene mSceneMain;
	public static SceneMenu mSceneMenu;
	public static SceneLoading mSceneLoading;
	public static ScenePlay mScenePlay;
	public static SceneScore mSceneScore;
	public static SceneHelp mSceneHelp;
	public static SceneLevelFinished mSceneLevelFinished;

    
    /**
     * These hold ball sounds 1..7, nine "z" sounds and three "tada" sounds. A file that fails to
     * load is skipped, so a list can come out shorter and later indexes shift down.
     */
    public ArrayList<Sound> mSoundsBall = new ArrayList<Sound>();
    public ArrayList<Sound> mTadas = new ArrayList<Sound>();
    public ArrayList<Sound> mSuper = new ArrayList<Sound>();
    
    public Sound mPowerUp;
    /**
     * Stays null if the HighScores constructor throws IOException in LoadScenes.
     */
    public HighScores mHighScores;
    public GoogleAnalyticsTracker tracker;
    

    //Texture regions
    public TextureRegion mLogoRegion;  
    public TextureRegion mTextureParallax;
    public TextureRegion mRectPodRegion1;
    public TextureRegion mOvalRegion;
    public TextureRegion mEyesRegion;
    public TextureRegion mArrowRegion;
    public TextureRegion mPowerupRegion;
    public TextureRegion mShareRegion;
    public TextureRegion mHelpRegion;
    public TextureRegion mGlowCircleRegion;
    public TextureRegion mGlowBackgroundRegion;
	public TextureRegion mRegionDetailSpiderWeb1;
	public TextureRegion mRegionDetailEyes;   
	public TextureRegion mRegionDetailCage;   
	public TextureRegion mRegionDetailCageLand;   
	public TextureRegion mRegionDetailTabliczka;   
	
	  
	//-VertexBufferObjects-------------------------------------------------------   
    public RectangleVertexBuffer mRegionDetailSpiderWeb1VB;
    public RectangleVertexBuffer mRegionDetailEyesVB;
    public RectangleVertexBuffer mRegionDetailCageVB;
    public RectangleVertexBuffer mRegionDetailCageLandVB;
    public RectangleVertexBuffer mRegionDetailTabliczkaVB;
    
    
	/**
	 * Assigned in onLoadScene. It gives other classes static access to this activity and to its
	 * resources.
	 */
	public static MyGame handle;
	public static String adMobID = "YOUR_ADMOB_PUBLISHER_ID";
	/**
	 * Created in onSetContentView. AdsDisplay reads it later, from the UI thread.
	 */
	public AdView adView;
	/**
	 * Loaded in onLoadResources, so onLoadScene can show it before the main resources exist.
	 */
	private TextureRegion mLoadingSprite;
	private BitmapTextureAtlas mTextureLoading;

	
	//-----------------------------------------------------------------------------------------------------------------------	
	@Override
	public void onResumeGame()
	{
			// Hands accelerometer input back to the play scene when the game resumes. The null
			// check covers a resume that comes before the delayed load has built the scenes.
			super.onResumeGame();
			if (mScenePlay!=null) 
			{
				this.enableAccelerometerSensor(mScenePlay);
			}
	}
	//-----------------------------------------------------------------------------------------------------------------------		
	@Override
	public void onPauseGame()
	{
			// Stops sensor delivery while the game is paused, with the same guard against a play
			// scene that is not built yet.
			super.onPauseGame();
			if (mScenePlay!=null)
			{
					this.disableAccelerometerSensor();
			}
	}
	//-----------------------------------------------------------------------------------------------------------------------		
    public boolean isTablet(Context context) 
    {
        // Masks screenLayout down to its size bits. SCREENLAYOUT_SIZE_LARGE or
        // SCREENLAYOUT_SIZE_XLARGE returns true, while a normal or small screen returns false.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }    
	//-----------------------------------------------------------------------------------------------------------------------	
    @Override
    public Engine onLoadEngine()
    { 		

        // Turns off the engine's debug logging for the whole run.
        Debug.setDebugLevel(DebugLevel.NONE);

		//
		// Pobieramy ROZDZIELCZOSC w DPI
		//
		DisplayMetrics m = getResources().getDisplayMetrics();
		// Both density branches set the same 480x800 logical view, so the camera size does not
		// depend on DPI.
		if (m.densityDpi < 400)
		{
			CAMERA_WIDTH = 480;
			CAMERA_HEIGHT = 800;
		} else
		{
			CAMERA_WIDTH = 480;
			CAMERA_HEIGHT = 800;
		}
    	// The camera spans the whole logical view, starting at the origin.
    	mCamera = new SmoothCamera(0,0, CAMERA_WIDTH, CAMERA_HEIGHT, 0, 0, 0.5f);
        //-EngineOptions-----------------    
        EngineOptions mEngineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT, 
                new FillResolutionPolicy(), this.mCamera).setWakeLockOptions(WakeLockOptions.SCREEN_ON).setNeedsSound(true).setNeedsMusic(true);
        //       
        return new EngineAXL(mEngineOptions);
    }
	//-----------------------------------------------------------------------------------------------------------------------		    
    public void LoadResources() 
    { 
   		// Runs on the engine's update thread, from the one-shot timer in onLoadComplete, after the
   		// engine and its managers exist.
   		if (is_sound)
   		{
   			// File names below are resolved against these paths, so "3.ogg" is read from
   			// mfx/3.ogg.
   			MusicFactory.setAssetBasePath("mfx/");
   			SoundFactory.setAssetBasePath("mfx/");
    			
   			// Loads 1.ogg through 7.ogg. A failure is logged and that sound is skipped, so a
   			// missing 3.ogg leaves six sounds, and index 2 then holds 4.ogg.
   			if (is_sound) for (int i=1; i<8; i++)
   			{   				
   				try { mSoundsBall.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,  i +".ogg")); } catch (final IOException e) { Debug.e(e); }
   			}

   	  		// Loads z1.ogg through z9.ogg. Each one plays at 1.2x rate and 0.1 volume.
   	  		for (int i=1; i<10; i++)
   			{
   				try 
   				{
   					mSuper.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "z" + i + ".ogg"));   
   					// The last item is the sound just added, even when an earlier z file failed.
   					mSuper.get(mSuper.size()-1).setRate(1.2f);
   					mSuper.get(mSuper.size()-1).setVolume(0.1f);
   				} catch (final IOException e) { Debug.e(e); }
   			}
   	  		// One try wraps all four loads, so the first failure stops the rest. If tada2.ogg
   	  		// fails, tada3.ogg is never tried and mTadas holds one sound.
   	  		try 
	  		{
   	  			mPowerUp = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "powerup.ogg");
   	  			
   	  			mTadas.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "tada1.ogg"));
   	  			mTadas.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "tada2.ogg"));
  	  			mTadas.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "tada3.ogg"));
	  		} catch (final IOException e) { Debug.e(e); }	
   		}
   		
   		
   		
		// Graphics come from gfx/ and fonts from font/. The bitmap and SVG factories each keep
		// their own base path, so both must be set.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SVGBitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		FontFactory.setAssetBasePath("font/");
		
    	//-TextureAtlas-----------------------------------------------------
            mFontTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);  
            mFontTexture2 = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);  
            mFontTexture3 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);  
         
                        
            // The stroke fonts draw white glyphs with a 2-pixel black outline. The menu font is
            // the same face at a larger size.
            mFontDefault = FontFactory.createStrokeFromAsset(mFontTexture,this,"foo.ttf", 35, true,Color.WHITE,2f, Color.BLACK);
            mFontMenu = FontFactory.createStrokeFromAsset(mFontTexture3,this,"foo.ttf", 45, true,Color.WHITE,2f, Color.BLACK);
            mFontTabliczkaText = FontFactory.createFromAsset(mFontTexture2,this,"burbin_casual_nc.ttf",10f,true,Color.WHITE);            

            // A font works only when its atlas is in the texture manager and the font is in the
            // font manager, so both steps are needed.
            mEngine.getTextureManager().loadTexture(mFontTexture2);
            mEngine.getTextureManager().loadTexture(mFontTexture);
            mEngine.getTextureManager().loadTexture(mFontTexture3);
            
            mEngine.getFontManager().loadFont(mFontDefault);
            mEngine.getFontManager().loadFont(mFontMenu);
            mEngine.getFontManager().loadFont(mFontTabliczkaText);            
    		//------------------------------------------------------------------------------           
    		mParallaxAtlas = new BitmapTextureAtlas(1024, 1024, BitmapTextureAtlas.BitmapTextureFormat.RGB_565, TextureOptions.BILINEAR);    		
    	
    		// A 512x32 atlas is enough for the single rectpod image, which is rendered at 128x25
    		// below.
    		mRectPodAtlas1 = new BuildableBitmapTextureAtlas(512, 32,   TextureOptions.BILINEAR);
      	
    		mGlowCircle = new BitmapTextureAtlas(256, 256,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);  
    		mGlowBackground = new BitmapTextureAtlas(1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);    		
    		mLogo = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		mHelpTexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		//------------------------------------------------------------------------------        	   		
     	    mGlowCircleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGlowCircle, this, "exp_default_white_128x128.png", 0, 0);
    	    mGlowBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGlowBackground, this, "glowBG.png", 0, 0);
    	    mLogoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mLogo, this, "logo.png", 0, 0);
    	    mShareRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mLogo, this, "share128x128.png",0,256);
    	    mHelpRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHelpTexture, this, "helpscreen.png", 0, 0);
    
    	  	mTextureParallax =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(mParallaxAtlas, this, "parallax.png", 0, 0);
 
        	// Plain atlases can be loaded right away. Buildable ones must wait until build() has
        	// placed their sources.
        	mEngine.getTextureManager().loadTextures(mParallaxAtlas,mLogo,mHelpTexture,mGlowCircle,mGlowBackground);
    		//------------------------------------------------------------------------------        	   		    		
            mBuildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
     
            // SVG sources are rasterised at the given pixel size. The orb, eyes, arrow and powerup
            // go into one 256x128 buildable atlas, and the rectpod goes into its own atlas.
            mRectPodRegion1 = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mRectPodAtlas1, this, "rectpod1.svg",128,25);    
            mOvalRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mBuildableBitmapTextureAtlas, this, "orb1.svg",32,32);
            mEyesRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mBuildableBitmapTextureAtlas, this, "eyes.svg",32,32);
            mArrowRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mBuildableBitmapTextureAtlas, this, "orb_arrow.svg",42,42);
            mPowerupRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mBuildableBitmapTextureAtlas, this, "powerup.svg",16,16);
    		//------------------------------------------------------------------------------        	   		
            mDetailsTexture = new BuildableBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);  
             
            mRegionDetailSpiderWeb1 = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mDetailsTexture, this, "detail_spiderweb1.svg",64,64);    
            // A static-draw vertex buffer sized to the region, for example 64x64 for the spider
            // web, so its quad is built once and reused.
            mRegionDetailSpiderWeb1VB = new RectangleVertexBuffer(GL11.GL_STATIC_DRAW, true);
            mRegionDetailSpiderWeb1VB.update(mRegionDetailSpiderWeb1.getWidth(), mRegionDetailSpiderWeb1.getHeight());
            
            mRegionDetailEyes = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mDetailsTexture, this, "detail_eyes.svg",64,128);    
            mRegionDetailEyesVB = new RectangleVertexBuffer(GL11.GL_STATIC_DRAW, true);
            mRegionDetailEyesVB.update(mRegionDetailEyes.getWidth(), mRegionDetailEyes.getHeight());
            
            mRegionDetailCage = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mDetailsTexture, this, "detail_cage.svg",64,128);    
            mRegionDetailCageVB = new RectangleVertexBuffer(GL11.GL_STATIC_DRAW, true);
            mRegionDetailCageVB.update(mRegionDetailCage.getWidth(), mRegionDetailCage.getHeight());
            
            mRegionDetailCageLand = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mDetailsTexture, this, "detail_cageland.svg",64,64);    
            mRegionDetailCageLandVB = new RectangleVertexBuffer(GL11.GL_STATIC_DRAW, true);
            mRegionDetailCageLandVB.update(mRegionDetailCageLand.getWidth(), mRegionDetailCageLand.getHeight());
           
            mRegionDetailTabliczka = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mDetailsTexture, this, "detail_tabliczka.svg",64,64);    
            mRegionDetailTabliczkaVB = new RectangleVertexBuffer(GL11.GL_STATIC_DRAW, true);
            mRegionDetailTabliczkaVB.update(mRegionDetailTabliczka.getWidth(), mRegionDetailTabliczka.getHeight());
            ///-----------------            
            
            try 
            {
            	// BlackPawn packs the added sources with 1 pixel between them. If packing fails,
            	// the error is logged and the atlas is still loaded below without a full layout.
            	mDetailsTexture.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1));
            } catch (ITextureBuilder.TextureAtlasSourcePackingException e) { Debug.e(e); }
            
            try 
            {
            	mBuildableBitmapTextureAtlas.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1));
            } catch (ITextureBuilder.TextureAtlasSourcePackingException e) 
            	{ Debug.e(e); }            	
            
            try 
            {
            	mRectPodAtlas1.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1));
            } catch (ITextureBuilder.TextureAtlasSourcePackingException e) 
            	{ Debug.e(e); }  

            // Loaded only after all three builds, so each atlas is uploaded with its packed
            // layout.
            mEngine.getTextureManager().loadTexture(mDetailsTexture);
            mEngine.getTextureManager().loadTexture(mRectPodAtlas1);
            mEngine.getTextureManager().loadTexture(mBuildableBitmapTextureAtlas);
  }  
 //---------------------------------------------------------------------------------------------------------	
 public void LoadScenes() 
 {           
 
	  
	//-Highscores load/create------ 	
           try {
               // mHighScores stays null if this throws. Code using it must handle that.
               mHighScores = new HighScores(this, 10000);
           } 
       	   catch (IOException e) 
       	   {
               e.printStackTrace();
           }
   	
           //-Menu-Scene----------------------------
           HUD mHud = new HUD();
     	   // The HUD is attached to the camera and drawn over whichever scene is current.
     	   mCamera.setHUD(mHud);
           // FPSLogger logs frame rate through the engine's Debug class.
           mEngine.registerUpdateHandler(new FPSLogger());          
     
     	  // The main scene is the root. The menu, play, score, help and level-finished scenes are
     	  // shown as its children or as children of the play scene.
     	  mSceneMain = new CustomScene(); 
          mSceneMenu = new SceneMenu(mCamera);
          mScenePlay = new ScenePlay();
          mSceneScore= new SceneScore();
          mSceneHelp= new SceneHelp();
          mSceneLevelFinished= new SceneLevelFinished();

          //-------------------------------------    
  }	
	//---------------------------------------------------------------------------------------------------------	
	@Override
	protected void onCreate(final Bundle pSavedInstanceState) 
	{
		
			// Analytics and OpenFeint start here, before the engine loads anything.
			super.onCreate(pSavedInstanceState);
			
	        if (is_analytics)
	        {
			    // Starts a tracking session that onDestroy ends.
			    tracker = GoogleAnalyticsTracker.getInstance();			    
			    tracker.startNewSession("YOUR_ANALYTICS_ACCOUNT_ID", 30, this);
	        }
			// Initialises OpenFeint with this app's settings and a delegate that overrides
			// nothing.
			mOFsettings = new OpenFeintSettings("Falldown Reloaded", "YOUR_OPENFEINT_PRODUCT_KEY", "YOUR_OPENFEINT_PRODUCT_SECRET", "YOUR_OPENFEINT_APP_ID");
			OpenFeint.initialize(this, mOFsettings, new OpenFeintDelegate()
		    {      
		    });  
	}
	//--------------------------------------------------------------------------------------	
	@Override
	public Scene onLoadScene() 
	{	
			// Set before any scene exists, so code that runs from the loading stage on can reach
			// the activity.
			handle = this;
					
		    mSceneLoading = new SceneLoading();	    
		    // The loading image is placed at (0,120) in the 480x800 view.
		    mSceneLoading.attachChild(new Sprite(0, 120,  mLoadingSprite));	 
		    
		    return mSceneLoading;	    
	}
	//--------------------------------------------------------------------------------------	
	@Override
     public void onLoadComplete() 
     {
 		// The 0.1 s delay lets the loading scene appear before the long resource load runs on the
 		// update thread.
 		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
		{
 			@Override
		    public void onTimePassed(final TimerHandler pTimerHandler) 
		    {
		    	// Removes the handler first, so the load runs only once.
		    	MyGame.this.mEngine.unregisterUpdateHandler(pTimerHandler);
		    	
		        LoadResources();
		        LoadScenes();
		        
		        // The main scene becomes current, and the menu is shown as its child.
		        getEngine().setScene(mSceneMain);	    
		      
		        mSceneMain.setChildScene(mSceneMenu);
		      
		        // The accelerometer feeds the play scene from the start. onPauseGame and
		        // onResumeGame switch it off and on later.
		        enableAccelerometerSensor(mScenePlay);
		        // Called from the update thread. AdsDisplay moves the work to the UI thread
		        // itself.
		        AdsDisplay(true);
		    }
		}));
	}
	//--------------------------------------------------------------------------------------		
    @Override
    protected void onPause() 
    {
    	// Only passes through to the base class, which pauses the engine.
    	super.onPause();
    }

    @Override
    protected void onResume() 
    {
    	super.onResume();
    	
    	
    }
    //--------------------------------------------------------------------------------------
	@Override
	protected void onDestroy()
	{
			super.onDestroy();
		    // Ends the analytics session opened in onCreate.
		    tracker.stopSession();	    
	}
	//--------------------------------------------------------------------------------------
	 @Override protected void onSetContentView() 
	 {  
		//-ADMOB
		final FrameLayout mFrame = new FrameLayout(this);
	    final FrameLayout.LayoutParams mFrameLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
	  
	    // A standard banner. Its ad request is sent below.
	    adView = new AdView(this, AdSize.BANNER,adMobID);
	    
	    adView.refreshDrawableState();
        adView.setVisibility(AdView.VISIBLE);
       
        // Wraps its content and sits at the top centre of the frame, with no margin.
        FrameLayout.LayoutParams mAdLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mAdLayout.topMargin=0;
       
       
        AdRequest adRequest = new AdRequest();
        // The emulator and the one listed device receive test ads instead of live ones.
        adRequest.addTestDevice(AdRequest.TEST_EMULATOR);             
        adRequest.addTestDevice("YOUR_TEST_DEVICE_ID");
        
        adView.loadAd(adRequest); 
       
		 //-RenderSurfaceView-2
		 this.mRenderSurfaceView = new RenderSurfaceView(this);
		 this.mRenderSurfaceView.setRenderer(this.mEngine);

		 // Copies the base class's surface layout params, so the game view keeps the size the
		 // resolution policy wants.
		 this.surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());		 
		 // Order matters here: the banner is added last, so it is drawn above the game surface.
		 mFrame.addView(mRenderSurfaceView,surfaceViewLayoutParams);
		 mFrame.addView(adView, mAdLayout);
		
		 setContentView(mFrame, mFrameLayout);
		 
	}
	//---------------------------------------------------------------------------------
    public void AdsDisplay(final boolean pVisible)
    {
    	// View changes must run on the UI thread, and this is called from the engine's update
    	// thread.
    	runOnUiThread(new Runnable() 
    	{
    		   @Override
    		   public void run() 
    		   {
   		        if (pVisible)
   		        {
   		        	
   		        	// bringToFront keeps the banner above the surface view. INVISIBLE hides it but
   		        	// keeps its place in the layout.
   		        	adView.bringToFront();
   		        	adView.setVisibility(AdView.VISIBLE);     	
   		    	    adView.refreshDrawableState();    	    
   		        }
   		        else
   		        {
   		        		adView.bringToFront();
   		    			adView.setVisibility(AdView.INVISIBLE);     		    	    
               		    adView.refreshDrawableState();    	    
   		        }
    		   }
    	});
    }
	//---------------------------------------------------------------------------------------------------------
    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) 
    {
            boolean mRet;	            
	           // Every back-key press returns true, even when no branch matches, so the base class
	           // never sees it. Other keys go to the base class.
	           if((pKeyCode == KeyEvent.KEYCODE_BACK) && (pEvent.getAction() == KeyEvent.ACTION_DOWN)) {
	                    
	        	   
	        	   if (mCurrentScene==null)//still loading: no scene is made yet, so there is none to leave
	        	   {
	        	   }
	        	   else
	        	   if (mCurrentScene==mScenePlay)//if inside game clear child
	        	   {
	        		 
	        		  
	        		   
	        		    // From gameplay, back drops the play scene and shows the menu again.
	        		    mSceneMain.clearChildScene();
	        		    mSceneMain.setChildScene(mSceneMenu);
	        		   
	        	   }
	        	   else
	        	   {
	        		   if (mCurrentScene==mSceneScore)
		        	   {
	        			   // The score screen is a child of the play scene, so that child is
	        			   // cleared before the menu replaces play.
	        			   mScenePlay.clearChildScene();
	        			  
	           			   mSceneMain.clearChildScene();
	            		   mSceneMain.setChildScene(mSceneMenu);
		        		   
		        	   }	 
	        		   else
	        			 
	        			   
	        			   if (mCurrentScene==mScenePlay.mScenePause)//resume the paused game
			        	   {
	        				   // From the pause scene, the game state goes back to running and the
	        				   // pause child is removed, which resumes play.
	        				   PlayerSystem.setGameState(PlayerSystem.GAMESTATE_RUNNING);
			        		   mScenePlay.clearChildScene();
	        				   
				        	   
			        	   }	     
	        			   else
	        			   if (mCurrentScene==mSceneLevelFinished)
			        	   {
	        				  
	        				   // Level finished and help both clear the play scene's child, then
	        				   // return to the menu.
	        				   mScenePlay.clearChildScene();
	        				   mSceneMain.clearChildScene();
	        				   mSceneMain.setChildScene(mSceneMenu);
				        	   
				        	   
			        	   }	 
	        			   else
			        	   if (mCurrentScene==mSceneHelp)
			        	   {
			        		   mScenePlay.clearChildScene();
			        		  
		           			   mSceneMain.clearChildScene();
		            		   mSceneMain.setChildScene(mSceneMenu);	        		   
			        	   }	
			        	   else
				           if ((mCurrentScene==mSceneMain) || (mCurrentScene==mSceneMenu)) 
				           {	                        	          
				        	        // On the main or menu scene, back closes the activity.
				        	        finish();	                        
				           } 
	        	   }
               
	                   mRet = true;
	            } 
	            else
	            {
	                    mRet =  super.onKeyDown(pKeyCode, pEvent);
	            }
            return mRet;
    }
    //---------------------------------------------------------------------------------------------------------
	@Override
    public void onLoadResources() 
	{
		//------------------------------------------------------------------------------   
		mTextureLoading = new BitmapTextureAtlas(256, 64);
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
       
        mLoadingSprite = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureLoading,this,"loading.jpg",0,0);
        
        mEngine.getTextureManager().loadTexture(mTextureLoading);
        //------------------------------------------------------------------------------        	
		
	}	
}
