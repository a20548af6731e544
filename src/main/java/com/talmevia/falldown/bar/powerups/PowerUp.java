/*
 * Collectible 16x16 sprite that rides on a bar. The constructor attaches it, hidden, to its owner,
 * and show places it at a random x along the bar. While the game is running, each update tests it
 * against every active ball; on a hit it hides itself and runs one randomly chosen entry of
 * mPowerUpExecutors on that ball. Updates, including the bobbing modifier, stop entirely while the
 * owning bar is recycled.
 */
package com.talmevia.falldown.bar.powerups;

import com.talmevia.ball.playable.BallSprite;
import com.talmevia.falldown.MyGame;
import com.talmevia.falldown.PlayerSystem;
import com.talmevia.falldown.bar.playable.BarItem;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveByYModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.MathUtils;

public class PowerUp extends Sprite {
	public ArrayList<IPowerUpExecutor> mPowerUpExecutors=new ArrayList<IPowerUpExecutor>();
	
	BarItem mBarOwner;
	private Sprite mGlow;
	
	
	public PowerUp(BarItem pBarOwner,float pX,float pY)
	{
		// pY-16 lifts the sprite by its own height, so its bottom edge sits at pY.
		super(pX , pY-16, 16, 16, MyGame.handle.mPowerupRegion);
		mBarOwner=pBarOwner;
		hide();
		mBarOwner.attachChild(this);
		
		//Graphical details
		mGlow=new Sprite(getWidth()/2-MyGame.handle.mGlowCircleRegion.getWidth()/2, getHeight()/2-MyGame.handle.mGlowCircleRegion.getHeight()/2,  MyGame.handle.mGlowCircleRegion);
		attachChild(mGlow);
		
		// Additive blending makes the glow brighten whatever lies beneath it.
		mGlow.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		mGlow.setAlpha(0.9f);
		
		//Bob up and down along Y axis
		registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveByYModifier(0.5f, -5), new MoveByYModifier(0.5f, 5)  )));
		
		//power handling classes
		mPowerUpExecutors.add(new PUSlowBars());
		mPowerUpExecutors.add(new PUExtraPoints());
		
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if(mBarOwner.mRecycled) return;
		super.onManagedUpdate(pSecondsElapsed);
		if(PlayerSystem.mGameStateCurrent==PlayerSystem.GAMESTATE_RUNNING)
		{
			for(BallSprite pSprite:MyGame.mScenePlay.POOL.mActiveBalls)
			{
				if(collidesWith(pSprite))
				{
					hide();
					onCollect(pSprite);
				}
			}	
		}
	}

	public void onCollect(BallSprite pSprite)
	{
		MyGame.handle.mPowerUp.play();
		// MathUtils.random with int bounds includes both ends, so with two executors index 0 or 1
		// is picked with equal chance.
		mPowerUpExecutors.get(MathUtils.random(0,mPowerUpExecutors.size()-1)).execute(pSprite);
	}
	
	public void hide()
	{
		setVisible(false);
		setIgnoreUpdate(true);
	}
	public boolean show(float pWidth)
	{
		// The power-up fits only on a bar wider than itself. With pWidth 100 the x lands in 0..84;
		// a narrower bar returns false and leaves it hidden.
		if(pWidth>getWidth())
		{
			setPositionX(MathUtils.random(0,pWidth-getWidth()));
			setVisible(true);
			setIgnoreUpdate(false);
			return true;
		}
		return false;
	}
	
	
	@Override
	protected void onManagedDraw(GL10 pGL, Camera pCamera) {
		pGL.glPushMatrix();
			this.onApplyTransformations(pGL);
			// Children are drawn before doDraw, so the glow appears behind the power-up image.
			this.onDrawChildren(pGL, pCamera);
			this.doDraw(pGL, pCamera);
		pGL.glPopMatrix();
		
	}
}
