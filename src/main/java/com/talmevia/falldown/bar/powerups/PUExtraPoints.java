/*
 * Awards a fixed bonus when collected: it shows the entry at 10 of the ball's mImpressionBonuses
 * at the ball's position and adds 10 to the shared score, and reset does nothing.
 */
package com.talmevia.falldown.bar.powerups;

import com.talmevia.ball.playable.BallSprite;
import com.talmevia.falldown.MyGame;
import com.talmevia.falldown.PlayerSystem;

/**Extra points powerup*/
public class PUExtraPoints implements IPowerUpExecutor{

	@Override
	public void execute(BallSprite pSprite) {
		pSprite.mImpressionBonuses.get(10).ImpressionDisplaySequence(pSprite.getX(), pSprite.getY(), 0,MyGame.CAMERA_WIDTH);
		PlayerSystem.mScoreCount+=10;
	}

	@Override
	public void reset(BallSprite pSprite) {
		
		
	}

}
