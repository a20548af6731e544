/*
 * Builds a static high-score screen over the same drifting background as the play scene, with a
 * dimming overlay, a title and MAX_ROWS rows. Each row has a divider line, a left-aligned
 * rank-and-name text and a right-aligned score text, stored at the same index in two lists.
 * refresh clears those texts and refills them from the sorted high-score list.
 */
package com.talmevia.falldown;

import com.talmevia.falldown.bg.ParallaxBG;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.VerticalAlign;

/**
 * Score table with MAX_ROWS rows of rank plus name and score.
 */
public class SceneScore extends CustomScene{

	/**
	 * Indexed by row and filled in the constructor; refresh assumes both lists hold MAX_ROWS
	 * entries.
	 */
	public ArrayList<AlignedText>  mNickNames = new ArrayList<AlignedText>();
	public ArrayList<AlignedText>  mScores    = new ArrayList<AlignedText>();
	
	final int MAX_ROWS = 12;
	
	
	private Sprite mBackgroundColoredSprite; 
	
	
	public SceneScore(){
		
		this.setBackground( new ParallaxBG().init() );
		mBackgroundColoredSprite = ScenePlay.CreateColoredBackground(100, 150 , MyGame.CAMERA_WIDTH-200, MyGame.CAMERA_HEIGHT-300 , MyGame.handle.mGlowBackgroundRegion );    
        mBackgroundColoredSprite.setColor(0.6313726f,0.73333335f,0.09803922f, 0.95f); 
        this.attachChild(mBackgroundColoredSprite);
		
		// Attached after the background and with no z-index, so it draws on top and dims it with
		// 30% black.
		Rectangle pRect = new Rectangle(0, 0, MyGame.CAMERA_WIDTH, MyGame.CAMERA_HEIGHT);
		pRect.setColor(0,0,0,0.3f);
		this.attachChild(pRect);
		AlignedText S = new AlignedText(0 , 90, MyGame.handle.mFontDefault,  "HighScores" , HorizontalAlign.CENTER , VerticalAlign.TOP, MyGame.CAMERA_WIDTH, MyGame.CAMERA_HEIGHT);
		S.setColor(1f,1f,0f);
		this.attachChild(S);
		S.setScale(1.2f);
		
		for (int i = 0; i < MAX_ROWS ; i ++)
		{ 
			// Rows are 40 px apart from y = 180, so row 0 sits at 180 and row 11 at 620. Each
			// divider lies 40 px below its row's top, which is the top of the next row.
			float Y = (i * 40) + 180 ;
			Rectangle R = new Rectangle(20, 40 + Y, MyGame.CAMERA_WIDTH-40, 1);
			R.setColor(1,1,1,0.5f);
			this.attachChild(R);
			
			AlignedText  NICK   = new AlignedText(20 , Y, MyGame.handle.mFontDefault, "" , HorizontalAlign.LEFT, VerticalAlign.TOP, MyGame.CAMERA_WIDTH, MyGame.CAMERA_HEIGHT); 
			this.attachChild(NICK);
			NICK.setScale(0.8f);
			mNickNames.add(NICK);
			
			AlignedText  SCORE  = new AlignedText(20 , Y, MyGame.handle.mFontDefault, "", HorizontalAlign.RIGHT, VerticalAlign.TOP, MyGame.CAMERA_WIDTH-50, MyGame.CAMERA_HEIGHT);
			this.attachChild(SCORE);
			mScores.add(SCORE);
			
		}
	}
	
	
	/**
	 * Clears every row first, so a shorter list leaves no stale entries. Scores beyond MAX_ROWS are
	 * skipped, and ranks count from 1.
	 */
	public void refresh() {
		
		for (int i = 0 ; i < MAX_ROWS ; i ++)
		{ 
			mScores.get(i).setText("");
			mNickNames.get(i).setText("");
		}
		
		int INDEX = 0;
		final ArrayList<HighScores.ScoreItem>  M = MyGame.handle.mHighScores.getSortedByScore();
		
		for (HighScores.ScoreItem scoreItem : M) {
			
			if (INDEX < MAX_ROWS) 
			{
				// For example, the first entry with user "player" and score 1234.7 shows
				// "1.PLAYER" and "1234"; the cast drops the fraction.
				mNickNames.get(INDEX).setText(""+(INDEX+1) + "." + scoreItem.mUsername.toUpperCase());
				mScores.get(INDEX).setText("" + (int)scoreItem.mScore);
			}
			
			// Keeps counting past MAX_ROWS; later entries are read but not shown.
			INDEX ++;
		}
		
		
		
	} 
}
