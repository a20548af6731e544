// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.opengl.vertex;

/** The corners of a rectangle for drawing; nothing is drawn here, so it keeps nothing. */
public class RectangleVertexBuffer {
	public RectangleVertexBuffer(final int pDrawType, final boolean pManaged) {
	}

	public void update(final float pWidth, final float pHeight) {
	}
}
