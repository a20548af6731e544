package com.talmevia.falldown.physics;

import com.talmevia.ball.playable.ICollidable;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * Contact listener of the play world: the start and end of each contact go to the ICollidable user
 * data of both bodies, each given the other side as partner. The end of a contact with a body
 * without user data (a wall) passes null; its start is not passed on, since BallSprite's
 * onBeginContact reads its partner unchecked.
 */
public class FalldownContactListener implements ContactListener {

	@Override
	public void beginContact(final Contact pContact) {
		handOn(pContact, true);
	}

	@Override
	public void endContact(final Contact pContact) {
		handOn(pContact, false);
	}

	@Override
	public void preSolve(final Contact pContact, final Manifold pOldManifold) {
	}

	@Override
	public void postSolve(final Contact pContact, final ContactImpulse pImpulse) {
	}

	private static void handOn(final Contact pContact, final boolean pBegin) {
		// Non-null user data must be an ICollidable, or the cast throws.
		final ICollidable itemA = (ICollidable) pContact.getFixtureA().getBody().getUserData();
		final ICollidable itemB = (ICollidable) pContact.getFixtureB().getBody().getUserData();
		tell(itemA, pContact, itemB, pBegin);
		tell(itemB, pContact, itemA, pBegin);
	}

	private static void tell(final ICollidable pItem, final Contact pContact, final ICollidable pPartner, final boolean pBegin) {
		if(pItem == null || (pBegin && pPartner == null)) {
			return;
		}
		if(pBegin) {
			pItem.onBeginContact(pContact, pPartner);
		} else {
			pItem.onEndContact(pContact, pPartner);
		}
	}
}
