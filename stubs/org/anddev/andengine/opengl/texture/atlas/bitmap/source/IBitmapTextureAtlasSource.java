// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

/** Something of a size that can be placed in a bitmap atlas. */
public interface IBitmapTextureAtlasSource {
	int getWidth();
	int getHeight();
}
