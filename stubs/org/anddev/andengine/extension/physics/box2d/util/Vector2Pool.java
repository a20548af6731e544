// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.extension.physics.box2d.util;

import java.util.ArrayList;

import com.badlogic.gdx.math.Vector2;

/** A small pool of Vector2s for short-lived values. */
public class Vector2Pool {
	private static final int CAPACITY = 16;
	private static final ArrayList<Vector2> sPool = new ArrayList<Vector2>();

	public static synchronized Vector2 obtain() {
		return sPool.isEmpty() ? new Vector2() : sPool.remove(sPool.size() - 1).setZero();
	}

	public static Vector2 obtain(final float pX, final float pY) {
		return obtain().set(pX, pY);
	}

	public static synchronized void recycle(final Vector2 pVector2) {
		if(sPool.size() < CAPACITY) {
			sPool.add(pVector2);
		}
	}
}
