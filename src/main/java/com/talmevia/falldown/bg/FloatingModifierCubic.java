/*
 * Moves an entity along a chain of cubic Bézier curves, each lasting the modifier's duration.
 * Every curve starts where the last one ended, and its two pull points and its end are chosen at
 * random inside a bounding rectangle. The first curve starts and ends at the sprite's position at
 * construction, with its pull points at opposite corners of the bounds. Each frame,
 * onManagedUpdate evaluates the curve at the eased progress. When progress reaches 1,
 * reset(IEntity) restarts the timer and picks the next curve. updatePosition evaluates the same
 * curve for a progress value supplied by the caller.
 */
package com.talmevia.falldown.bg;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DurationEntityModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.MathUtils;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class FloatingModifierCubic extends DurationEntityModifier{
    /**
     * Kept only so clone can build a new modifier for the same sprite.
     */
    private Sprite mParent;
    
	/**
	 * Position read from the sprite at construction; it is used only as the first curve's start
	 * and end.
	 */
	private float mStartCenterX;
	private float mStartCenterY;
	private float mBoundX;
	private float mBoundY;
	private float mBoundWidth;
	private float mBoundHeight;
	
	/**
	 * Control points of the current curve: point 1 is the start, points 2 and 3 pull the path, and
	 * point 4 is the end.
	 */
	private float mX1;
	private float mY1;
	private float mX2;
	private float mY2;
	private float mX3;
	private float mY3;
	private float mX4;
	private float mY4;
	
	private final IEaseFunction mEaseFunction;

	public FloatingModifierCubic(final Sprite pSprite,
			float pDuration, float pBoundX, float pBoundY,
			float pBoundWidth, float pBoundHeight,
			final IEaseFunction pEaseFunction) {
		super(pDuration);

		mParent = pSprite;
		mStartCenterX = pSprite.getX();
		mStartCenterY = pSprite.getY();
		mBoundX = pBoundX;
		mBoundY = pBoundY;
		mBoundWidth = pBoundWidth;
		mBoundHeight = pBoundHeight;
		
		mX1 = mStartCenterX;
		mY1 = mStartCenterY;
		
		mX2 = pBoundX;
		mY2 = pBoundY;
		mX3 = pBoundX+pBoundWidth;
		mY3 = pBoundY+pBoundHeight;
		
		mX4 = mStartCenterX;
		mY4 = mStartCenterY;

		this.mEaseFunction = pEaseFunction;
	}

	@Override
	public FloatingModifierCubic clone() {
		// The clone reads the sprite's position when it is built, not the current control points,
		// so its first curve starts wherever the sprite is at that moment.
		return new FloatingModifierCubic(this.mParent,this.mDuration,this.mBoundX,this.mBoundY,this.mBoundWidth,this.mBoundHeight,this.mEaseFunction);
	}
	
	private void RecalculateBounds(){
		// The new curve starts at the old end point, which keeps the path continuous from one
		// curve to the next.
		mX1 = mX4;
		mY1 = mY4;
		mX2 = MathUtils.random(mBoundX, mBoundX+mBoundWidth);
		mX3 = MathUtils.random(mBoundX, mBoundX+mBoundWidth);
		mX4 = MathUtils.random(mBoundX, mBoundX+mBoundWidth);
		mY2 = MathUtils.random(mBoundY, mBoundY+mBoundHeight);
		mY3 = MathUtils.random(mBoundY, mBoundY+mBoundHeight);
		mY4 = MathUtils.random(mBoundY, mBoundY+mBoundHeight);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		
		// The ease function reshapes elapsed time into progress, where 0 gives point 1 and 1 gives
		// point 4.
		final float percentageDone = this.mEaseFunction.getPercentage(this.getSecondsElapsed(), this.mDuration);
		
	    // These are the cubic Bernstein weights (1-t)^3, 3(1-t)^2t, 3(1-t)t^2 and t^3. At t = 0.5
	    // they are 0.125, 0.375, 0.375 and 0.125, and they always sum to 1.
	    final float u = 1 - percentageDone;
	    final float tt = percentageDone * percentageDone;
	    final float uu = u * u;
	    final float uuu = uu * u;
	    final float ttt = tt * percentageDone;

	    final float ut3 = 3 * uu * percentageDone;
	    final float utt3 = 3 * u * tt;

		final float x = mX1 * uuu + mX2 * ut3 + mX3 * utt3 + mX4 * ttt;
		final float y = mY1 * uuu + mY2 * ut3 + mY3 * utt3 + mY4 * ttt;
		
		// Reset runs before the position is set, so this frame still draws the old end point,
		// which is also the new curve's start.
		if(percentageDone == 1){
			reset(pEntity);
		}

		pEntity.setPosition(x, y);
	}

	/**
	 * Nothing is set up here because the constructor and reset already fill in the control points.
	 */
	@Override
	protected void onManagedInitialize(final IEntity pEntity) {

	}
	
	/**
	 * Restarts the timer through the superclass, then chooses fresh random points for the next
	 * curve.
	 */
	public void reset(IEntity pEntity){
		super.reset();
		RecalculateBounds();
	}
	
	public void updatePosition(float pPercentageDone, final IEntity pEntity){

	    final float u = 1 - pPercentageDone;
	    final float tt = pPercentageDone * pPercentageDone;
	    final float uu = u * u;
	    final float uuu = uu * u;
	    final float ttt = tt * pPercentageDone;

	    final float ut3 = 3 * uu * pPercentageDone;
	    final float utt3 = 3 * u * tt;

		final float x = mX1 * uuu + mX2 * ut3 + mX3 * utt3 + mX4 * ttt;
		final float y = mY1 * uuu + mY2 * ut3 + mY3 * utt3 + mY4 * ttt;
		
		pEntity.setPosition(x, y);
		
		if(pPercentageDone==1)
			reset();
	}
}
