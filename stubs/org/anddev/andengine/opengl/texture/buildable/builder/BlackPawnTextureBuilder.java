// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.opengl.texture.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** Packs the largest sources first into a binary split of the free space, pSpacing pixels apart. */
public class BlackPawnTextureBuilder<T extends IBitmapTextureAtlasSource, A extends BitmapTextureAtlas> implements ITextureBuilder<T, A> {
	private final int mSpacing;

	public BlackPawnTextureBuilder(final int pSpacing) {
		this.mSpacing = pSpacing;
	}

	@Override
	public int[] pack(final A pTextureAtlas, final List<T> pSources) throws TextureAtlasSourcePackingException {
		final ArrayList<Integer> order = new ArrayList<Integer>();
		for(int i = 0; i < pSources.size(); i++) {
			order.add(i);
		}
		Collections.sort(order, new Comparator<Integer>() {
			@Override
			public int compare(final Integer pA, final Integer pB) {
				final T a = pSources.get(pA), b = pSources.get(pB);
				return Integer.compare(b.getWidth() * b.getHeight(), a.getWidth() * a.getHeight());
			}
		});
		final Node root = new Node(0, 0, pTextureAtlas.getWidth() + this.mSpacing, pTextureAtlas.getHeight() + this.mSpacing);
		final int[] places = new int[2 * pSources.size()];
		for(final int i : order) {
			final T source = pSources.get(i);
			final Node node = root.insert(source.getWidth() + this.mSpacing, source.getHeight() + this.mSpacing);
			if(node == null) {
				throw new TextureAtlasSourcePackingException("No room left for " + source + " in the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas");
			}
			places[2 * i] = node.mX;
			places[2 * i + 1] = node.mY;
		}
		return places;
	}

	private static class Node {
		final int mX, mY, mWidth, mHeight;
		Node mChildA, mChildB;
		boolean mTaken;

		Node(final int pX, final int pY, final int pWidth, final int pHeight) {
			this.mX = pX;
			this.mY = pY;
			this.mWidth = pWidth;
			this.mHeight = pHeight;
		}

		/** Returns the node that now holds a pWidth x pHeight block, or null if none fits. */
		Node insert(final int pWidth, final int pHeight) {
			if(this.mChildA != null) {
				final Node node = this.mChildA.insert(pWidth, pHeight);
				return (node != null) ? node : this.mChildB.insert(pWidth, pHeight);
			}
			if(this.mTaken || pWidth > this.mWidth || pHeight > this.mHeight) {
				return null;
			}
			if(pWidth == this.mWidth && pHeight == this.mHeight) {
				this.mTaken = true;
				return this;
			}
			// Split along the side with more room left, so the first child fits the block's width or height.
			if(this.mWidth - pWidth > this.mHeight - pHeight) {
				this.mChildA = new Node(this.mX, this.mY, pWidth, this.mHeight);
				this.mChildB = new Node(this.mX + pWidth, this.mY, this.mWidth - pWidth, this.mHeight);
			} else {
				this.mChildA = new Node(this.mX, this.mY, this.mWidth, pHeight);
				this.mChildB = new Node(this.mX, this.mY + pHeight, this.mWidth, this.mHeight - pHeight);
			}
			return this.mChildA.insert(pWidth, pHeight);
		}
	}
}
