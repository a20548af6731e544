package com.talmevia.falldown.bar.powerups;

import com.talmevia.ball.playable.BallSprite;

/**Generic interface for powerup action.
 * */

public interface IPowerUpExecutor {
	/**
	 * Applies an effect to the ball that collected the powerup; reset undoes it.
	 */
	void execute(BallSprite pSprite);
	void reset(BallSprite pSprite);

}
