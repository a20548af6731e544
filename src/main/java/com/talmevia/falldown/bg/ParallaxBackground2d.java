package com.talmevia.falldown.bg;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;

/**
 * Two-axis form of ParallaxBackground: each entity is tiled over the whole camera, shifted by its
 * x factor times mParallaxValueX and its y factor times mParallaxValueY.
 */
public class ParallaxBackground2d extends ColorBackground {

	/**
	 * Sideways drift in pixels per second, shared by every such background. ScenePlay sets it
	 * from the tilt.
	 */
	public static int LeftRightModifier = 0;

	protected float mParallaxValueX;
	protected float mParallaxValueY;

	/** Sum of LeftRightModifier over time, added to every entity's x shift. */
	private float mLeftRightOffset;

	private final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();

	public ParallaxBackground2d(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void addParallaxEntity(final ParallaxBackground2dEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		this.mLeftRightOffset += LeftRightModifier * pSecondsElapsed;
	}

	@Override
	public void onDraw(final GL10 pGL, final Camera pCamera) {
		super.onDraw(pGL, pCamera);
		for(final ParallaxBackground2dEntity entity : this.mParallaxEntities) {
			entity.onDraw(pGL, pCamera, entity.mParallaxXFactor * this.mParallaxValueX + this.mLeftRightOffset, entity.mParallaxYFactor * this.mParallaxValueY);
		}
	}

	public static class ParallaxBackground2dEntity {

		final float mParallaxXFactor;
		final float mParallaxYFactor;
		final Shape mShape;

		public ParallaxBackground2dEntity(final float pParallaxXFactor, final float pParallaxYFactor, final Shape pShape) {
			this.mParallaxXFactor = pParallaxXFactor;
			this.mParallaxYFactor = pParallaxYFactor;
			this.mShape = pShape;
		}

		/**
		 * Draws the shape in rows and columns from the first tile at or before the top left
		 * corner (a shift of 30 on a 100 px tile starts at -70) until the camera is covered.
		 */
		void onDraw(final GL10 pGL, final Camera pCamera, final float pShiftX, final float pShiftY) {
			final float tileWidth = this.mShape.getWidthScaled();
			final float tileHeight = this.mShape.getHeightScaled();
			final float startX = firstTile(pShiftX, tileWidth);
			final float startY = firstTile(pShiftY, tileHeight);
			for(float x = startX; x < pCamera.getWidth(); x += tileWidth) {
				for(float y = startY; y < pCamera.getHeight(); y += tileHeight) {
					pGL.glPushMatrix();
					pGL.glTranslatef(x, y, 0);
					this.mShape.onDraw(pGL, pCamera);
					pGL.glPopMatrix();
				}
			}
		}

		/** The shift brought into (-pTile, 0]; Java's % keeps the sign of the shift. */
		private static float firstTile(final float pShift, final float pTile) {
			final float rest = pShift % pTile;
			return (rest > 0) ? rest - pTile : rest;
		}
	}
}
