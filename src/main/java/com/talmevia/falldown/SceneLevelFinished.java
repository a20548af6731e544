/*
 * Builds the round-over overlay: an 80% opaque black rectangle, a title, the score, and three
 * touchable text buttons. PlayerSystem.onLevelFailed attaches it as a child scene and calls
 * updateScores. That call writes the score and submits it to the online leaderboard. For more than
 * two points it also opens a name dialog on the UI thread, which saves the score to local high
 * scores. Restart calls reset() on the play scene's player system; the other buttons show local
 * scores or the online dashboard.
 */
package com.talmevia.falldown;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import java.io.IOException;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.VerticalAlign;

public class SceneLevelFinished extends CustomScene implements Scene.IOnSceneTouchListener
{

	ChangeableText mScore;

	AlignedText mText;
	AlignedText mText2;
	AlignedText mText3;

	AlignedText mTextRestart;
	AlignedText mTextGotoScores;
	
	private AlignedText mTextGotoScoresOF;
	public SceneLevelFinished()
	{
		// With the background off, the scene underneath shows through the translucent rectangle.
		setBackgroundEnabled(false);

		final Rectangle pRect = new Rectangle(0, 0, MyGame.CAMERA_WIDTH,MyGame.CAMERA_HEIGHT);
		pRect.setColor(0, 0, 0, 0.8f);
		attachChild(pRect);

		mText = new AlignedText(0, 140, MyGame.handle.mFontDefault, "Squished!", HorizontalAlign.CENTER,VerticalAlign.TOP, MyGame.CAMERA_WIDTH, MyGame.CAMERA_HEIGHT);
		mText.setScale(2.0f);
		attachChild(mText);

		mText2 = new AlignedText(0, 230, MyGame.handle.mFontDefault, "Scored", HorizontalAlign.CENTER, VerticalAlign.TOP, MyGame.CAMERA_WIDTH, MyGame.CAMERA_HEIGHT);
		mText2.setScale(1.00f);	
		attachChild(mText2);

		// Placeholder text; updateScores replaces it with the score.
		mText3 = new AlignedText(0, 270, MyGame.handle.mFontDefault, "Scored", HorizontalAlign.CENTER, VerticalAlign.TOP, MyGame.CAMERA_WIDTH, MyGame.CAMERA_HEIGHT);
		mText3.setScale(1.5f);	
		mText3.setColor(1f, 1f, 0);
		
		attachChild(mText3);

		mTextRestart = new AlignedText(0, 410, MyGame.handle.mFontMenu, "Restart", HorizontalAlign.CENTER, VerticalAlign.TOP,MyGame.CAMERA_WIDTH, MyGame.CAMERA_HEIGHT)
		{

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// reset() also clears the play scene's child scene, which removes this overlay.
				MyGame.mScenePlay.mPlayerSystem.reset();

				MyGame.handle.tracker.trackPageView("restart");

				return true;
			}

		};

		mTextRestart.setColor(1f, 0f, 0f);
		mTextRestart.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(0.5f, 1.4f, 1.45f)));
		attachChild(mTextRestart);

		mTextGotoScores = new AlignedText(0, 510, MyGame.handle.mFontMenu, "Local scores", HorizontalAlign.CENTER, VerticalAlign.TOP,MyGame.CAMERA_WIDTH, MyGame.CAMERA_HEIGHT) {

					@Override
					public boolean onAreaTouched(
							final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY)
					{

						// Swaps the main scene's child for the score scene and refreshes it so
						// that it lists current entries.
						MyGame.mSceneMain.clearChildScene();
						MyGame.mSceneMain.setChildScene(MyGame.mSceneScore);
						MyGame.mSceneScore.refresh();
						return true;

					}

				};

		mTextGotoScores.setColor(1f, 1f, 0f);
		mTextGotoScores.registerEntityModifier(new LoopEntityModifier(
				new ScaleModifier(1f, 1.3f, 1.35f)));
		attachChild(mTextGotoScores);
		
		
		
		
		mTextGotoScoresOF = new AlignedText(0, 610, MyGame.handle.mFontMenu, "OpenFeint", HorizontalAlign.CENTER, VerticalAlign.TOP,MyGame.CAMERA_WIDTH, MyGame.CAMERA_HEIGHT) {

			@Override	
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{

				Dashboard.open();	
				return true;

			}

		};

		mTextGotoScoresOF.setColor(1f, 1f, 0f);
		mTextGotoScoresOF.registerEntityModifier(new LoopEntityModifier(
				new ScaleModifier(1f, 1.3f, 1.35f)));
		attachChild(mTextGotoScoresOF);
		
		// Each button responds only after it is registered as a touch area.
		registerTouchArea(mTextGotoScoresOF);
		
		
		registerTouchArea(mTextGotoScores);
		registerTouchArea(mTextRestart);

		setOnSceneTouchListener(this);

	}
	
	public void publishScoreToOF(int scoreValue){
		// Submitted with null display text, and both callbacks are empty, so success and failure
		// are ignored.
		Score s = new Score(scoreValue, null);
		Leaderboard l = new Leaderboard("1123377");
		s.submitTo(l, new Score.SubmitToCB() {
		@Override
		public void onSuccess(boolean newHighScore) { }
		@Override
		public void onFailure(String exceptionMessage) { }
		});
	}

	public void updateScores()
	{

		mText3.setText(new StringBuilder("").append(PlayerSystem.mScoreCount).toString());
		publishScoreToOF(PlayerSystem.mScoreCount);
		
		// Android dialogs must be built on the UI thread, hence runOnUiThread; scores of 0 to 2
		// skip the prompt.
		if(PlayerSystem.mScoreCount>2){
			MyGame.handle.runOnUiThread(
			new Runnable() {
				@Override
				public void run() {
					editPlayerName();

				}
			});
		}
		
		
	}
	
	
	public void editPlayerName(){
	
		
		 AlertDialog.Builder alert = new AlertDialog.Builder(MyGame.handle);

		    alert.setTitle("New score!");
		    alert.setMessage("Enter your nickname");
		    // The dialog can't be cancelled, so only Ok closes it.
		    alert.setCancelable(false);
		    // Set an EditText view to get user input 
		    final EditText input = new EditText(MyGame.handle);
		    input.setText(""); 

		    alert.setView(input);

		    alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int whichButton) {
		      String value = input.getText().toString();
		      
		      // An empty name saves nothing.
		      if(value.length()==0){
		    	  
		    	 
		      }
		      else{
		    	  try
					{
						// Stores the score as a float with zeros in the other fields; an
						// IOException is only printed.
						MyGame.handle.mHighScores.add((float) PlayerSystem.mScoreCount, value,0, 0,
								0, 0);
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
		    	  
		      }
		    
		    }
		    });

		    alert.show();
		
		
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		return false;
	}
}
