/*
 * A root scene that keeps MyGame.mCurrentScene pointing at whichever child is shown, or at itself
 * once the child is cleared. It refreshes high scores through PlayerSystem on each change. Both
 * setChildScene overloads also turn ads on for any child except the play scene and off for that
 * scene. The modal variant leaves ads as they were.
 */
package com.talmevia.falldown;

import org.anddev.andengine.entity.scene.Scene;

public class CustomScene extends Scene {

	@Override
	public void setChildScene(Scene pChildScene) 
	{ 
		super.setChildScene(pChildScene);
		MyGame.mCurrentScene = pChildScene;
		
		PlayerSystem.updateHighScores();
		
		if(pChildScene != MyGame.mScenePlay)
			MyGame.handle.AdsDisplay(true);
		else
			MyGame.handle.AdsDisplay(false);
	}
	@Override
	public void setChildScene(Scene pChildScene, boolean pModalDraw,
			boolean pModalUpdate, boolean pModalTouch) { 
		super.setChildScene(pChildScene, pModalDraw, pModalUpdate, pModalTouch);
		MyGame.mCurrentScene = pChildScene;
		
		PlayerSystem.updateHighScores();
		
		if(pChildScene != MyGame.mScenePlay)
			MyGame.handle.AdsDisplay(true);
		else
			MyGame.handle.AdsDisplay(false);
	}
	@Override
	public void setChildSceneModal(Scene pChildScene) {
		super.setChildSceneModal(pChildScene);
		MyGame.mCurrentScene = pChildScene;
		
		PlayerSystem.updateHighScores();
	}
	@Override
	public void clearChildScene() {
		super.clearChildScene();
		MyGame.mCurrentScene = this;
		
		PlayerSystem.updateHighScores();
	}

}
