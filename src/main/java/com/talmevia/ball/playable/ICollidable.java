package com.talmevia.ball.playable;

import com.badlogic.gdx.physics.box2d.Contact;

import org.anddev.andengine.entity.shape.IShape;

/**
 * onBeginContact treats getType PlayerSystem.TYPE_BAR as a platform; BallSprite returns TYPE_BALL.
 */
public interface ICollidable extends IShape{
	/** Gibt Kollisions-Typ zurück. */
	int getType();
	/** Gibt Bar-ID zurück. */
	int getLineIndex();
	/** Gibt Ball-ID zurück. */
	int getBallIndex();
	/** Wird bei Beginn eines Kontakts aufgerufen. */
	void onBeginContact(Contact contact, ICollidable pDestination);
	/** Wird bei Ende eines Kontakts aufgerufen. */
	void onEndContact(Contact contact, ICollidable pDestination);
}
