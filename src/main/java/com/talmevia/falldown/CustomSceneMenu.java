/*
 * The menu-scene version of the same tracking: each child change stores the shown scene in
 * MyGame.mCurrentScene, or this menu when the child is cleared, without touching high scores. Only
 * the one-argument setChildScene switches ads, turning them on for any child but the play scene.
 */
package com.talmevia.falldown;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;

public abstract class CustomSceneMenu extends MenuScene {


	public CustomSceneMenu(Camera pCamera) {
		super(pCamera);
	}

	@Override
	public void setChildScene(Scene pChildScene) { 
		super.setChildScene(pChildScene);
		MyGame.mCurrentScene = pChildScene;
		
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
	}
	
	@Override
	public void setChildSceneModal(Scene pChildScene) {
		super.setChildSceneModal(pChildScene);
		MyGame.mCurrentScene = pChildScene;
	}
	@Override
	public void clearChildScene() {
		super.clearChildScene();
		MyGame.mCurrentScene = this;
	}

}
