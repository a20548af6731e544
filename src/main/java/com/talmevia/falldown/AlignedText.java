package com.talmevia.falldown;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.VerticalAlign;

/**
 * Changeable text placed inside a box by its aligns, with pX and pY as offsets from that place: a
 * RIGHT text in a 480 px box with pX -25 ends 25 px before the box's right edge. setText places it
 * again for its new size.
 */
public class AlignedText extends ChangeableText {

	private final HorizontalAlign mHorizontalAlign;
	private final VerticalAlign mVerticalAlign;
	private final float mOffsetX;
	private final float mOffsetY;
	private final float mBoxWidth;
	private final float mBoxHeight;

	public AlignedText(final float pX, final float pY, final Font pFont, final String pText,
			final HorizontalAlign pHorizontalAlign, final VerticalAlign pVerticalAlign,
			final float pBoxWidth, final float pBoxHeight) {
		super(pX, pY, pFont, pText);
		this.mHorizontalAlign = pHorizontalAlign;
		this.mVerticalAlign = pVerticalAlign;
		this.mOffsetX = pX;
		this.mOffsetY = pY;
		this.mBoxWidth = pBoxWidth;
		this.mBoxHeight = pBoxHeight;
		this.align();
	}

	@Override
	public void setText(final String pText) {
		super.setText(pText);
		this.align();
	}

	private void align() {
		final float shareX = (this.mHorizontalAlign == HorizontalAlign.LEFT) ? 0 : (this.mHorizontalAlign == HorizontalAlign.CENTER) ? 0.5f : 1;
		final float shareY = (this.mVerticalAlign == VerticalAlign.TOP) ? 0 : (this.mVerticalAlign == VerticalAlign.CENTER) ? 0.5f : 1;
		// The share is how much of the box's free room lies before the text: none, half or all.
		this.setPosition((this.mBoxWidth - this.getWidth()) * shareX + this.mOffsetX,
				(this.mBoxHeight - this.getHeight()) * shareY + this.mOffsetY);
	}
}
