// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.opengl.texture;

/** A texture the TextureManager keeps; nothing is uploaded, there is no GL. */
public interface ITexture {
	int getWidth();
	int getHeight();
}
