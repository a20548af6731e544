/*
 * Slows falling bars for two seconds. execute sets the shared bar modifier to 0.3, tints the
 * ball's glow red and re-applies PlayerSystem.getBarSpeed() as the vertical velocity of every
 * active bar. A one-shot timer then calls reset, which restores modifier 1, a white glow and the
 * bar velocities.
 */
package com.talmevia.falldown.bar.powerups;

import com.talmevia.ball.playable.BallSprite;
import com.talmevia.falldown.MyGame;
import com.talmevia.falldown.PlayerSystem;
import com.talmevia.falldown.ScenePlay;
import com.talmevia.falldown.bar.playable.BarItem;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

/**Slow bars powerup 
 * */
public class PUSlowBars  implements IPowerUpExecutor{
	final float mSLOWDOWN_VALUE=0.3f;
	@Override
	public void execute(final BallSprite pSprite) {
		pSprite.mGlow.setColor(1,0,0);
		PlayerSystem.mCurrentBarModifier=mSLOWDOWN_VALUE;
		// Existing bodies are given a velocity here, right after the modifier changes.
		for(BarItem pITEM:ScenePlay.mBarManager.POOL.mActiveItems)
		{
			pITEM.mBody.setLinearVelocity(0, PlayerSystem.getBarSpeed());
		}
		
		//Reset after 2 seconds
		MyGame.mScenePlay.registerUpdateHandler(new TimerHandler(2.0f, new ITimerCallback() { 
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				reset(pSprite);
				// Unregistering from inside its own callback makes the timer fire only once.
				MyGame.mScenePlay.unregisterUpdateHandler(pTimerHandler);
			}
		}));
		
	}

	@Override
	public void reset(BallSprite pSprite) {
		pSprite.mGlow.setColor(1,1,1);
		PlayerSystem.mCurrentBarModifier=1f;
		for(BarItem pITEM:ScenePlay.mBarManager.POOL.mActiveItems)
		{
			pITEM.mBody.setLinearVelocity(0, PlayerSystem.getBarSpeed());
		}
		
	}

}
