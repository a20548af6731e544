/*
 * Builds the animated main menu: a tinted panel over a parallax background with five text items,
 * while a private Box2D world drops decorative balls and slides bars behind it. The constructor
 * sets up the menu items and their layout first, then calls createWorld, and only then creates
 * BarManagerMenu and the timers that read mPhysicsWorld. Three repeating timers drive the
 * backdrop: one spawns a ball every 0.8 s, one rerolls sideways gravity every 0.8 s, and one tries
 * to add a bar every 0.3 s. Clicks reach onMenuItemClicked, which swaps the main scene's child
 * scene according to the item ID.
 */
package com.talmevia.falldown;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.opengl.GLES20;

import com.talmevia.ball.playable.ICollidable;
import com.talmevia.ball.unplayable.BallPOOLMenu;
import com.talmevia.falldown.bar.unplayable.java.BarItemMenu;
import com.talmevia.falldown.bar.unplayable.java.BarManagerMenu;
import com.talmevia.falldown.bg.ParallaxBG;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.openfeint.api.ui.Dashboard;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.animator.AlphaMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.util.MathUtils;

public class SceneMenu extends CustomSceneMenu implements MenuScene.IOnMenuItemClickListener{

	// ===========================================================
	// Constants
	// ===========================================================

	public static Sprite mBackgroundColoredSprite;
	/**
	 * Logo bounce sequence; it is registered once in the constructor and never looped here.
	 */
	private SequenceEntityModifier mLogoModifier;

	// unplayable entity placed on the background
	public Entity mEntityUnplayable = new Entity();
	
	// animator
	public int mPreviousTada = 0;
	public int mTada = 0;
	
	// menu enums
	private static final int MENU_SELECT_LEVEL = 0;
	/**
	 * These IDs are only switch keys for onMenuItemClicked; the on-screen order comes from the
	 * order of addMenuItem calls, not from these values.
	 */
	private static final int MENU_TUTORIAL = 1;
	private static final int MENU_QUIT = 2;
	private static final int MENU_SCORE = 3;
	private static final int MENU_OPENFEINT = 4;
	
	// ===========================================================
	// Fields
	// ===========================================================

	//Inner objects
	public BallPOOLMenu POOL_BALLS = new BallPOOLMenu(this);
	/**
	 * Null until createWorld runs in the constructor; BarManagerMenu receives this reference at
	 * construction, so the world must exist before it.
	 */
	public FixedStepPhysicsWorld mPhysicsWorld; // box2d world

	// ===========================================================
	// Constructors
	// ===========================================================

	public SceneMenu(final Camera pCamera) 
	{

		super(pCamera);
		// create the menu
		this.setMenuAnimator(new AlphaMenuAnimator(15));
		// create backround
		mBackgroundColoredSprite = ScenePlay.CreateColoredBackground(100, 150,MyGame.CAMERA_WIDTH - 200, MyGame.CAMERA_HEIGHT - 300, MyGame.handle.mGlowBackgroundRegion);
		// The tint multiplies the glow texture's colour, and 0.95 leaves the panel slightly
		// see-through.
		mBackgroundColoredSprite.setColor(0.6313725490196078f,0.7333333333333333f,0.09803921568627451f,0.95f);
		// create background
		setBackground(new ParallaxBG().init());
		// set entity transparent
		mEntityUnplayable.setAlpha(0.4f);
		// attach entity and background sprite to the scene
		this.attachChild(mEntityUnplayable);
		// Children draw in attach order, so mEntityUnplayable is drawn beneath the panel, and the
		// panel beneath the children added after it.
		this.attachChild(mBackgroundColoredSprite);
		
		/* Add the menu items. */
		final IMenuItem MenuItemSelectLevel = new ColorMenuItemDecorator(new TextMenuItem(MENU_SELECT_LEVEL, MyGame.handle.mFontMenu, "Play"), 1.0f, 0, 0, 1.0f, 1.0f, 1.0f); 
		// The decorator shows the text red while selected and white otherwise; standard alpha
		// blending lets the AlphaMenuAnimator's fade take effect. The same setup is repeated for
		// each item below.
		MenuItemSelectLevel.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.addMenuItem(MenuItemSelectLevel);
		
		final IMenuItem OFscoreMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_OPENFEINT, MyGame.handle.mFontMenu, "OpenFeint"), 1.0f, 0, 0, 1.0f, 1.0f, 1.0f);
		OFscoreMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.addMenuItem(OFscoreMenuItem);
		
		final IMenuItem scoreMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_SCORE, MyGame.handle.mFontMenu, "Highscores local"), 1.0f, 0, 0, 1.0f, 1.0f, 1.0f);
		scoreMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.addMenuItem(scoreMenuItem);
		
		final IMenuItem tutorialMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_TUTORIAL, MyGame.handle.mFontMenu, "Help"), 1.0f, 0, 0, 1.0f, 1.0f, 1.0f);
		tutorialMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.addMenuItem(tutorialMenuItem);
		
		final IMenuItem menuItemQuit = new ColorMenuItemDecorator(new TextMenuItem(MENU_QUIT, MyGame.handle.mFontMenu, "Quit"), 1.0f, 0, 0, 1.0f, 1.0f, 1.0f);
		menuItemQuit.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.addMenuItem(menuItemQuit);

		// Must follow every addMenuItem call, because the animator lays out only the items present
		// at this point.
		this.buildAnimations();

		// Routes all item clicks to onMenuItemClicked below.
		this.setOnMenuItemClickListener(this);
		
		// init box2d
		createWorld();
		
		// timer for random ball from the hole
		this.registerUpdateHandler(new TimerHandler(0.8f, new ITimerCallback() 
		{                      
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{      
				// Spawns a ball 20 px above the top edge, at an x kept at least 20 px inside both
				// sides; for example, with a 480 px wide camera, x falls in 20..460.
				POOL_BALLS.obtainPoolItem(MathUtils.random(20, MyGame.CAMERA_WIDTH - 20), -20, 0, MathUtils.random(10, 40));
				// Without reset a TimerHandler fires only once; re-arming it makes each of these
				// timers repeat.
				pTimerHandler.reset();
			}
		}));
		
		// add version
		PackageInfo pInfo;
		String version;
		try 
		{
			pInfo = MyGame.handle.getPackageManager().getPackageInfo(MyGame.handle.getPackageName(), 0);
			version = pInfo.versionName;
			Text pVersionText = new Text(0,MyGame.CAMERA_HEIGHT-50,MyGame.handle.mFontDefault,"ver "+version);
			pVersionText.setScale(0.5f);
			this.attachChild(pVersionText);
		} 
		catch (PackageManager.NameNotFoundException e) 
		{
			// If the app's own package lookup fails, only the version label is skipped; the rest
			// of the menu still builds.
			e.printStackTrace();
		}
		
		// add grav
		this.registerUpdateHandler(new TimerHandler(0.8f, new ITimerCallback() 
		{                      
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{      
				// Replaces the (0, 10) gravity set in createWorld after the first 0.8 s, with a
				// random sideways pull between -15 and 15 and a stronger downward 30, so the balls
				// drift differently from one tick to the next.
				mPhysicsWorld.setGravity(Vector2Pool.obtain(MathUtils.random(-15, 15), 30));
				pTimerHandler.reset();
			}
		}));
		
		// bars
		final BarManagerMenu pMan = new BarManagerMenu(this,mPhysicsWorld);
		this.registerUpdateHandler(new TimerHandler(0.3f, new ITimerCallback() 
		{                      
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{      
				// Candidate vertical position for a new bar, between 40 and the camera height.
				float pHeight = MathUtils.random(40, MyGame.CAMERA_HEIGHT);
				boolean mExistsNear = false;
				for (BarItemMenu pItem : pMan.POOL.mActiveItems)
				{
					// With both x values at 0, the distance is just the vertical gap. For a
					// candidate at 300, a bar at y 250 (gap 50) blocks the spawn, while a bar at
					// 390 (gap 90) does not.
					if (MathUtils.distance(0, pHeight, 0, pItem.getY()) < 80)
					{
						mExistsNear = true;
					}
				}
				if (!mExistsNear)
				{
					// Coin flip for the side the bar enters from.
					int pLeft = MathUtils.random(0, 1);
					if (pLeft == 1)
					{	
						// Enters at the right edge with -8 as its fifth argument, with a random
						// width of 50 up to the camera width.
						pMan.requestItem(MyGame.CAMERA_WIDTH, pHeight, MathUtils.random(50, MyGame.CAMERA_WIDTH),0, -8, 0);
					}
					else
					{
						float pW = MathUtils.random(50, MyGame.CAMERA_WIDTH);
						// Mirror of the right-hand case: the start x is offset left by exactly pW,
						// the value also passed as the third argument, and the sign of 8 is
						// flipped.
						pMan.requestItem(-pW, pHeight, pW,0, 8, 0);
					}
				}
				pTimerHandler.reset();
			}
		}));
		
		// add logo
		Sprite sLogo = new Sprite(0,0,MyGame.handle.mLogoRegion)
		{
			
			@Override
			public void setPosition(float pX, float pY) 
			{
				// setPosition treats the given point as the sprite's centre, and getX and getY
				// below return the centre, so reading a position and writing it back does not move
				// the logo.
				super.setPosition(pX - this.getWidth()/2,pY - this.getHeight()/2);
			}
			
			@Override
			public float getX()
			{
				return super.getX() + this.getWidth()/2;
			}
			
			@Override
			public float getY()
			{
				return super.getY() + this.getHeight()/2;
			}
		};
		this.attachChild(sLogo);
		
		// bounce
		final float mScale = 1.2f;
		// Grows to 1.2× in 0.12 s, snaps back in 0.01 s, grows again in 0.03 s, and snaps back in
		// 0.001 s, a bounce of about 0.161 s in total.
		mLogoModifier = new SequenceEntityModifier(new ScaleModifier(0.12f,1,mScale), new ScaleModifier(0.01f,mScale,1), new ScaleModifier(0.03f,1,mScale), new ScaleModifier(0.001f,mScale,1));
		// The modifier stays attached after finishing, so resetting mLogoModifier replays it
		// without registering it again.
		mLogoModifier.setRemoveWhenFinished(false);
		// Through the centre-based setPosition, this centres the logo horizontally and puts its
		// top edge at y = 0.
		sLogo.setPosition(MyGame.CAMERA_WIDTH/2,sLogo.getHeight()/2);
		sLogo.registerEntityModifier(mLogoModifier);
		

	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================
	
	@Override
	public void setChildScene(Scene pChildScene)
	{
		
		super.setChildScene(pChildScene);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	private void createWorld()
	{

		// gravity and autoshaping
		this.mPhysicsWorld = new FixedStepPhysicsWorld(60, 1, new Vector2(0, SensorManager.GRAVITY_EARTH), true,8,1);
		// The constructor's (0, GRAVITY_EARTH) is overwritten at once. The world takes 60 fixed
		// steps per second, at most 1 step per update, and allows sleeping bodies, with 8 velocity
		// iterations and 1 position iteration.
		mPhysicsWorld.setGravity(Vector2Pool.obtain(0f, 10f));
		// Registering the world as an update handler is what steps it; without this line no body
		// would move.
		this.registerUpdateHandler(mPhysicsWorld);
	
		// listener action
		this.mPhysicsWorld.setContactListener(new ContactListener()
		{
			@Override
			public void beginContact(final Contact pContact)
			{
				// Any body with user data set must implement ICollidable, or the casts below
				// throw. A body without user data is passed to its partner as a null argument.
				ICollidable ITEM_A = null;
				ICollidable ITEM_B = null;
				if (pContact.getFixtureA().getBody().getUserData() != null)
				{ITEM_A = (ICollidable) pContact.getFixtureA().getBody().getUserData();}
				if (pContact.getFixtureB().getBody().getUserData() != null)
				{ITEM_B = (ICollidable) pContact.getFixtureB().getBody().getUserData();}
				if (ITEM_A != null)
				{ITEM_A.onBeginContact(pContact, ITEM_B);}
				if (ITEM_B != null)
				{ITEM_B.onBeginContact(pContact, ITEM_A);}
			}
			
			@Override
			public void preSolve(final Contact contact, final Manifold oldManifold) { }
			
			@Override
			public void postSolve(final Contact contact, final ContactImpulse impulse) { }
	
			@Override
			public void endContact(Contact contact) {
				
			}
		});
		
		
		
	}
	
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem,
			final float pMenuItemLocalX, final float pMenuItemLocalY) {
		// Runs before the switch, so the custom variable is set on every click, including the
		// OpenFeint item and unknown IDs.
		MyGame.handle.tracker.setCustomVar(1, "Navigation Type", "Button click", 2);
		
		switch(pMenuItem.getID()){
			case MENU_SELECT_LEVEL: // play
				MyGame.handle.tracker.trackPageView("play");
				// The current child scene is cleared before the new one is set; the player system
				// is reset after the play scene is attached.
				MyGame.mSceneMain.clearChildScene();
				MyGame.mSceneMain.setChildScene(MyGame.mScenePlay);
				MyGame.mScenePlay.mPlayerSystem.reset();
				return false;
			case MENU_TUTORIAL:// tutorial
				MyGame.handle.tracker.trackPageView("tutorial");
				MyGame.mSceneMain.clearChildScene();
				MyGame.mSceneMain.setChildScene(MyGame.mSceneHelp);
				return false;
			case MENU_QUIT: // quit
				MyGame.handle.tracker.trackPageView("quit");
				// Ends the hosting activity, which closes the game.
				MyGame.handle.finish();
				return false;
			case MENU_SCORE: // scores
				MyGame.handle.tracker.trackPageView("scores");
				MyGame.mSceneMain.clearChildScene();
				MyGame.mSceneMain.setChildScene(MyGame.mSceneScore);
				// Reloads the score scene's content each time it is opened.
				MyGame.mSceneScore.refresh();
				return false;
			case MENU_OPENFEINT: //open feint
				// No page view is tracked for this item, and the case falls through to default's
				// return false.
				Dashboard.open();
			default:
				return false;
		}
	}
}
