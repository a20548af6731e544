// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	/** Nothing is drawn here, so there is no GL state to change. */
	public static void enableDither(final GL10 pGL) {
	}
}
