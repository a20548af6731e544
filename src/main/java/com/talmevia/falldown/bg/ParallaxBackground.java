/*
 * Draws a solid colour background, then a list of layers, each shifted by one shared scroll value
 * times its own factors and tiled across the camera. setParallaxValue sets that shared value.
 * Entities are added and removed between frames. onDraw hands the value to each entity, which
 * wraps its offset into a single tile and repeats its shape along X, Y or both until the camera
 * area is covered.
 */
package com.talmevia.falldown.bg;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;

public class ParallaxBackground extends ColorBackground {

    /**
     * A single scroll value shared by every entity; each entity scales it by its own X and Y
     * factors.
     */
    protected float mParallaxValue;

    private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

    /**
     * Kept equal to the list's size by add and remove, and used as the draw loop bound.
     */
    private int mParallaxEntityCount;

    public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
        super(pRed, pGreen, pBlue);
    }

    public void setParallaxValue(final float pParallaxValue) {
        this.mParallaxValue = pParallaxValue;
    }

    @Override
    public void onDraw(final GL10 pGL, final Camera pCamera) {
        super.onDraw(pGL, pCamera);

        final float parallaxValue = this.mParallaxValue;

        final ArrayList<ParallaxEntity> parallaxEntities = this.mParallaxEntities;

        // Entities draw in the order they were added, so later ones paint over earlier ones.
        for(int i = 0; i < this.mParallaxEntityCount; i++) {
            parallaxEntities.get(i).onDraw(pGL, parallaxValue, pCamera);
        }
    }

    public void addParallaxEntity(final ParallaxEntity pParallaxEntity) {
        this.mParallaxEntities.add(pParallaxEntity);
        this.mParallaxEntityCount++;
    }

    public boolean removeParallaxEntity(final ParallaxEntity pParallaxEntity) {
        // The count drops first and comes back if nothing was removed. With duplicates, only the
        // first matching entry is removed.
        this.mParallaxEntityCount--;
        final boolean success = this.mParallaxEntities.remove(pParallaxEntity);
        if(!success) {
            this.mParallaxEntityCount++;
        }
        return success;
    }

    public static class ParallaxEntity {

        final float mParallaxXFactor;
        final float mParallaxYFactor;

        /**
         * These are boxed Booleans. The repeat checks unbox them, so a null here throws a
         * NullPointerException in onDraw.
         */
        Boolean mParallaxXRepeat;
        Boolean mParallaxYRepeat;

        final Shape mShape;

        public ParallaxEntity(final float pParallaxXFactor, final float pParallaxYFactor,
                final Boolean pParallaxXRepeat, final Boolean pParallaxYRepeat,
                final Shape pShape) {
            this.mParallaxXFactor = pParallaxXFactor;
            this.mParallaxYFactor = pParallaxYFactor;

            this.mParallaxXRepeat = pParallaxXRepeat;
            this.mParallaxYRepeat = pParallaxYRepeat;

            this.mShape = pShape;
        }

        public void onDraw(final GL10 pGL, final float pParallaxValue,
                final Camera pCamera) {
            pGL.glPushMatrix();
            {
                final float cameraWidth = pCamera.getWidth();
                final float cameraHeight = pCamera.getHeight();

                final float shapeWidthScaled = this.mShape.getWidthScaled();
                final float shapeHeightScaled = this.mShape.getHeightScaled();

                // Java's % keeps the sign of the dividend. For example, factor 2, value 130 and
                // width 100 give 260 % 100 = 60.
                float baseXOffset = (this.mParallaxXFactor * pParallaxValue) % shapeWidthScaled;
                float baseYOffset = (this.mParallaxYFactor * pParallaxValue) % shapeHeightScaled;

                // Shifting back by whole tiles leaves the offset in (-width, 0]. The 60 above
                // becomes -40, so the first tile begins at or before the left edge and leaves no
                // gap.
                while(baseXOffset > 0) {
                    baseXOffset -= shapeWidthScaled;
                }
                while(baseYOffset > 0) {
                    baseYOffset -= shapeHeightScaled;
                }

                // Later translations stack on top of this one, and the tracked max values mirror
                // where the matrix has moved.
                pGL.glTranslatef(baseXOffset, baseYOffset, 0);
                float currentMaxX = baseXOffset;
                float currentMaxY = baseYOffset;

                if(this.mParallaxXRepeat && this.mParallaxYRepeat) {
                    // The outer loop steps across columns and the inner loop fills each column
                    // downward. Being do-while loops, they always draw at least one tile.
                    do {
                        do {
                            this.mShape.onDraw(pGL, pCamera);

                            pGL.glTranslatef(0, shapeHeightScaled, 0);
                            currentMaxY += shapeHeightScaled;
                        } while(currentMaxY < cameraHeight);

                        // Moves back to the top row. For example, with base -40, height 100 and
                        // camera height 250, tiles draw at -40, 60 and 160, currentMaxY ends at
                        // 260, and the step back is -300.
                        pGL.glTranslatef(0, -(currentMaxY - baseYOffset), 0);
                        currentMaxY = baseYOffset;

                        pGL.glTranslatef(shapeWidthScaled, 0, 0);
                        currentMaxX += shapeWidthScaled;
                    } while(currentMaxX < cameraWidth);
                } else if(this.mParallaxXRepeat) {
                    do {
                        this.mShape.onDraw(pGL, pCamera);

                        pGL.glTranslatef(shapeWidthScaled, 0, 0);
                        currentMaxX += shapeWidthScaled;
                    } while(currentMaxX < cameraWidth);
                } else if(this.mParallaxYRepeat) {
                    do {
                        this.mShape.onDraw(pGL, pCamera);

                        pGL.glTranslatef(0, shapeHeightScaled, 0);
                        currentMaxY += shapeHeightScaled;
                    } while(currentMaxY < cameraHeight);
                }
            }
            // Undoes every translation, so the next entity starts from the untouched matrix.
            pGL.glPopMatrix();
        }
    }
}
