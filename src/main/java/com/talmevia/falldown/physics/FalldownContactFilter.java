package com.talmevia.falldown.physics;

import com.talmevia.ball.playable.BallSprite;
import com.talmevia.ball.playable.ICollidable;
import com.talmevia.falldown.bar.playable.BarItem;
import com.badlogic.gdx.physics.box2d.ContactFilter;
import com.badlogic.gdx.physics.box2d.Fixture;

/**
 * Box2D asks this filter before computing contacts. Type 0 is treated as a bar and type 1 as a
 * ball.
 */
public class FalldownContactFilter implements ContactFilter {

	// Return true if contact calculations should be performed between these two
	// fixtures.
	@Override
	public boolean shouldCollide(Fixture pFixtureA, Fixture pFixtureB) {

		final ICollidable ITEM_A = (ICollidable)pFixtureA.getBody().getUserData();
		final ICollidable ITEM_B = (ICollidable)pFixtureB.getBody().getUserData();
		
		// Bodies without user data always collide.
		if (ITEM_A == null || ITEM_B == null) return true;

		// Dont pass between bar and balls
		if (ITEM_A.getType() == 1) {

			if (ITEM_B.getType() == 0) {
				
				// if the bar has set to ignore the collision with the ball A
				if (((BarItem) ITEM_B).mDisabledContactWithBalls.contains((BallSprite)ITEM_A))
					return false;
			}
		}

		else if (ITEM_A.getType() == 0){

			if (ITEM_B.getType() == 1) {
				if (((BarItem) ITEM_A).mDisabledContactWithBalls.contains((BallSprite)ITEM_B))
					return false;
			}
		}

		// Every other pairing collides, including ball with ball and bar with bar.
		return true;
	}
}
