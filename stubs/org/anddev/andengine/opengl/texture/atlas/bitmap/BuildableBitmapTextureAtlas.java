// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.buildable.builder.ITextureBuilder;
import org.anddev.andengine.opengl.texture.buildable.builder.ITextureBuilder.TextureAtlasSourcePackingException;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** An atlas whose sources get their places only when build() packs them. */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	private final ArrayList<IBitmapTextureAtlasSource> mSourcesToPlace = new ArrayList<IBitmapTextureAtlasSource>();
	private final ArrayList<TextureRegion> mRegionsToPlace = new ArrayList<TextureRegion>();

	public BuildableBitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pWidth, pHeight, pTextureOptions);
	}

	/** Queues a source; its region is moved to the place build() finds for it. */
	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final TextureRegion pRegion) {
		this.mSourcesToPlace.add(pSource);
		this.mRegionsToPlace.add(pRegion);
	}

	public void build(final ITextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureBuilder) throws TextureAtlasSourcePackingException {
		final int[] places = pTextureBuilder.pack(this, this.mSourcesToPlace);
		for(int i = 0; i < this.mSourcesToPlace.size(); i++) {
			this.addTextureAtlasSource(this.mSourcesToPlace.get(i), places[2 * i], places[2 * i + 1]);
			this.mRegionsToPlace.get(i).setTexturePosition(places[2 * i], places[2 * i + 1]);
		}
		this.mSourcesToPlace.clear();
		this.mRegionsToPlace.clear();
	}
}
