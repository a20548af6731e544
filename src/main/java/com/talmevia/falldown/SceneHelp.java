/*
 * White-backed scene that shows the help image scaled by 1.3, positioned from its unscaled width
 * at y = 140.
 */
package com.talmevia.falldown;

import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;

public class SceneHelp extends CustomScene {

	
	Sprite mHelp;
	
	public SceneHelp(){
		setBackground(new ColorBackground(1f, 1f, 1f));
		
		mHelp=new Sprite(0, 0, MyGame.handle.mHelpRegion);
		attachChild(mHelp);
		mHelp.setScale(1.3f);
		mHelp.setPosition(MyGame.CAMERA_WIDTH/2-mHelp.getWidth()/2, 140);
		
	}
}
