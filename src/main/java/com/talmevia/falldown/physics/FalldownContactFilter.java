package com.talmevia.falldown.physics;

import com.talmevia.ball.playable.ICollidable;
import com.talmevia.falldown.PlayerSystem;
import com.talmevia.falldown.bar.playable.BarItem;
import com.badlogic.gdx.physics.box2d.ContactFilter;
import com.badlogic.gdx.physics.box2d.Fixture;

/**
 * Box2D asks this filter before computing contacts.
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
		if (ITEM_A.getType() == PlayerSystem.TYPE_BALL) {

			if (ITEM_B.getType() == PlayerSystem.TYPE_BAR) {
				
				// if the bar has set to ignore the collision with the ball A
				if (((BarItem) ITEM_B).mDisabledContactWithBalls.contains(ITEM_A))
					return false;
			}
		}

		else if (ITEM_A.getType() == PlayerSystem.TYPE_BAR){

			if (ITEM_B.getType() == PlayerSystem.TYPE_BALL) {
				if (((BarItem) ITEM_A).mDisabledContactWithBalls.contains(ITEM_B))
					return false;
			}
		}

		// Every other pairing collides, including ball with ball and bar with bar.
		return true;
	}
}
