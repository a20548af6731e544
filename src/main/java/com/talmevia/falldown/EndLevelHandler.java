package com.talmevia.falldown;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class EndLevelHandler implements IUpdateHandler {

	@Override
	public void onUpdate(float pSecondsElapsed) {
		
				// Fails the level once more than 4 seconds have passed while running and no balls
				// remain active.
				if (PlayerSystem.mSecondsElapsed > 4 && 
				PlayerSystem.mGameStateCurrent == PlayerSystem.GAMESTATE_RUNNING) 
				{ 	
					if(MyGame.mScenePlay.POOL.mActiveBalls.size() == 0)
					{ 
						PlayerSystem.onLevelFailed(); 
					} 
				} 
	}

	@Override
	public void reset() {
	}

}
