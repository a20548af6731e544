/*
 * Shows a two-line uppercase popup that scales in, holds and scales out, optionally with a sound.
 * The constructor attaches the hidden text to the scene's impressions layer and builds the
 * modifier sequence once. ImpressionDisplaySequence enables the layer, counts the popup, clamps X,
 * shows the text and restarts the sequence. When the sequence ends, a runnable posted to the
 * update thread hides the text, decrements the shared counter and disables the layer once the
 * count reaches zero.
 */
package com.talmevia.falldown.impressions;

import com.talmevia.falldown.Color3D;
import com.talmevia.falldown.MyGame;
import com.talmevia.falldown.ScenePlay;
import com.talmevia.falldown.modifiers.DelayModifierRunnable;
import com.talmevia.falldown.sound.SoundAXL;

import java.io.IOException;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseCubicIn;

public class ImpressionsText {

	/**
	 * Number of popups currently shown across all instances; the hider disables the impressions
	 * layer when this reaches zero.
	 */
	static public int mImpressionsOnScreen = 0;

	
	protected float mSeconds = -1;
	
	ScenePlay mScene;
	final boolean mUseSound;
	Sound mSound;

	protected Text mT;
	private Text mT2;
	
	protected SequenceEntityModifier mSequenceEntityModifier;

	Runnable mRunnableHider;
	
	
	public ImpressionsText(ScenePlay pScene, String pText, String pText2,Font pFont,float pSeconds,final boolean pUseSound,String pSoundFile) {
		
		mScene = pScene;
		String textUpper = pText.toUpperCase();
		String text2Upper = pText2.toUpperCase();
		mUseSound = pUseSound;
		mSeconds = pSeconds;
		
		mT = new Text(10,100, pFont, textUpper);
		mT.setZIndex(10000);
		mT.setVisible(false);
		mT.setIgnoreUpdate(true);
		mT.setScale(.8f);
		
		mT2 = new Text(30,0, pFont, text2Upper);
		mT2.setZIndex(10000);
		mT2.setScaleCenter(0, 0);
		mT2.setScale(.9f);
		mT2.setPosition(0,mT.getHeight()+5);
		mT.attachChild(mT2);
		
		pFont.prepareLetters(text2Upper.toCharArray());
		pFont.prepareLetters(textUpper.toCharArray());
		
		mScene.mImpressionsEntity.attachChild(mT);
		
		if (mUseSound){
		    // Sets the shared asset base path for sound loading; if loading fails the error is
		    // only logged and mSound stays null, which the play step checks.
		    SoundFactory.setAssetBasePath("mfx/");
		    try 
		    {
		            mSound = SoundFactory.createSoundFromAsset(MyGame.handle.getEngine().getSoundManager(), MyGame.handle, pSoundFile);
		            mSound.setVolume(1);
		    } catch (final IOException e) 
		    {
		            Debug.e(e);
		    }
		}
		
		mRunnableHider = new Runnable(){
			@Override
			public void run() {

				mT.setVisible(false);
				mT.setIgnoreUpdate(true);
				ImpressionsText.mImpressionsOnScreen--;
				
				// last impression hidden: disable the whole impressions layer
				if (mImpressionsOnScreen == 0)
				{
					MyGame.mScenePlay.mImpressionsEntity.EnableEntity(false);
				}
			}
		};
		
		registerEntityModifier();
	}

	protected void registerEntityModifier() {

		// Timings derive from mSeconds: with 4 seconds the text scales in over 0.2, holds for 0.6
		// and scales out over 0.2, after a 0.001 delay that plays the sound.
		mSequenceEntityModifier = new SequenceEntityModifier(
				
				new IEntityModifier.IEntityModifierListener(){
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
					@Override
					public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						MyGame.handle.runOnUpdateThread(mRunnableHider);
					}},
				
										new DelayModifierRunnable(0.001f, new Runnable(){
											@Override
											public void run() {
												if (mUseSound){
										        	if (mSound!= null ) SoundAXL.play(mSound);
										        }
											}}) ,
				
										new ScaleModifier(mSeconds*.05f, 0, .8f,  EaseCubicIn.getInstance()), 
										new DelayModifier( 0.15f * mSeconds ), 
										new ScaleModifier( mSeconds*.05f,  
												.8f, 
												0));

		mT.registerEntityModifier(mSequenceEntityModifier);
	}
	
	public void setScale(float pScale){
		
		mT.setScale(pScale);
	}
	
	public void setColor(float pRed, float pGreen, float pBlue) {
		
		mT.setColor(pRed, pGreen, pBlue);
		mT2.setColor(pRed, pGreen, pBlue);
	}

	public void ImpressionDisplaySequence(float pX, float pY, float MinX, float MaxX){

		
		mScene.mImpressionsEntity.EnableEntity(true);
		// Shown again before its hider ran, it is still counted once.
		if (!mT.mVisible) mImpressionsOnScreen++;
		
		// Clamps X into MinX..MaxX, e.g. pX 500 with MaxX 400 gives 400; Y is not clamped.
		if (pX > MaxX) pX = MaxX;
		else if (pX < MinX) pX = MinX;

		mT.setPosition(pX , pY);

		mT.setVisible(true);
		mT.setIgnoreUpdate(false);

		// Reset rewinds the sequence; unregistering first keeps it registered only once when a
		// popup is shown again mid-animation.
		mSequenceEntityModifier.reset();
		mT.unregisterEntityModifier(mSequenceEntityModifier);
		mT.registerEntityModifier(mSequenceEntityModifier);
	}
	
	public void ImpressionDisplaySequence(float pX, float pY, float MinX, float MaxX,Color3D pColor) {

		ImpressionDisplaySequence(pX,pY,MinX,MaxX);
		
		// Only the main text takes this colour; the second line keeps whatever colour it had.
		mT.setColor(pColor.mRed, pColor.mGreen, pColor.mBlue);		}

}
