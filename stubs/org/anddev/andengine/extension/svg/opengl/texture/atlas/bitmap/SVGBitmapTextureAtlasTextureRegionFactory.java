// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.extension.svg.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.Debug;

import android.content.Context;

/** SVG assets are not rendered (nothing draws): each gives a region of the size asked for. */
public class SVGBitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pWidth, final int pHeight) {
		final String path = sAssetBasePath + pAssetPath;
		try (InputStream in = pContext.getAssets().open(path)) {
			if(!new String(in.readAllBytes(), "UTF-8").contains("<svg")) {
				Debug.e("Not an SVG asset: " + path);
			}
		} catch (final IOException e) {
			Debug.e("Failed loading SVG asset: " + path, e);
		}
		// Unlike the AndEngine SVG extension, which parses the asset and renders it into a bitmap
		// of pWidth by pHeight, this source only reports its size and holds no pixels.
		final IBitmapTextureAtlasSource source = new IBitmapTextureAtlasSource() {
			@Override
			public int getWidth() {
				return pWidth;
			}

			@Override
			public int getHeight() {
				return pHeight;
			}

			@Override
			public String toString() {
				return path;
			}
		};
		final TextureRegion region = new TextureRegion(pBuildableBitmapTextureAtlas, 0, 0, pWidth, pHeight);
		pBuildableBitmapTextureAtlas.addTextureAtlasSource(source, region);
		return region;
	}
}
