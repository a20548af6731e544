/*
 * Draws a number as a fixed count of digit columns. Each column holds ten prebuilt Text entities
 * for 0 to 9, and a value is shown by making one per column visible instead of rebuilding text.
 * setScore splits the value into digits using two tables of powers of ten; setValueAtPos skips
 * columns whose digit has not changed, and mPreviousValue skips repeats of the same value.
 */
package com.talmevia.falldown;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;

public class ScoreText extends Entity{
   
	private final int mCapacity;
	private int mPreviousValue = -1;
	private final int[] mPowI;
	private final int[] mPowI2;
	private final int[] mDigits;
	private final int[] mValuesCache; 
	  
	private final List<Text[]> mPositions;
	
	public ScoreText(final int pCapacity,final Font pFont,float pX, float pY, final float pLetterSpacing) {
		super(pX, pY);
		// Loads the digit glyphs up front, before any Text uses them.
		pFont.prepareLetters("0123456789".toCharArray());

		this.mCapacity = pCapacity;
		
		mPowI = new int[mCapacity];
		mPowI2 = new int[mCapacity];
		mDigits = new int[mCapacity];
		mValuesCache = new int[mCapacity];
		 
		mPositions = new ArrayList<Text[]>(mCapacity);

		for (int i = 0; i < mCapacity; i++) {
			// -1 matches no digit, so the first setScore updates every column.
			mValuesCache[i] = -1;
			// With capacity 4, column 0 gets 10000 and 1000, and column 3 gets 10 and 1.
			mPowI[i] = (int)Math.pow(10, mCapacity-i);
			mPowI2[i] = (int)Math.pow(10, mCapacity-i-1);
			Text[] pPos = new Text[10];
			for (int x = 0; x < 10; x++) {
				// Columns sit one "0" width apart, offset once by the spacing: with width 20 and
				// spacing 2, at 2, 22, 42 and 62.
				final Text pLetter = new Text(pFont.getStringWidth("0")*i + pLetterSpacing, 0, pFont, String.valueOf(x));
				this.attachChild(pLetter);
				pLetter.setVisible(false);
				pLetter.setIgnoreUpdate(true);
				pPos[x] = pLetter;

				
				
				 
			}
			mPositions.add(pPos);
		}
	}
	
	@Override
	public void setVisible(final boolean pVisible) {
		super.setVisible(pVisible);
		if (pVisible) {
			this.setIgnoreUpdate(false);
			this.setChildrenIgnoreUpdate(false);
			this.setChildrenVisible(true);
		}
		else {
			this.setIgnoreUpdate(true);
			this.setChildrenIgnoreUpdate(true);
			this.setChildrenVisible(false);
		}
	}
   
	
	private void setValueAtPos(final int pPos, final int pValue) {
		if (this.mValuesCache[pPos] != pValue) {
			for (int i = 0; i < 10; i++) {
				final Text pLetter = mPositions.get(pPos)[i];
				if (i != pValue) {
					// Reads and writes the field directly and changes a letter only when its state
					// is wrong.
					if (pLetter.mVisible) {
						pLetter.setIgnoreUpdate(true);
						pLetter.mVisible  = false;
					}
				}
				else {
					if (!pLetter.mVisible) {
						pLetter.mVisible = true;
						pLetter.setIgnoreUpdate(false);
					}
				}
			}
			this.mValuesCache[pPos] = pValue;
		} 
	}

	public void setScore(final int pValue) {
	   
		if(pValue != mPreviousValue) { 

					    
			for(int i=0; i< mCapacity; i++) {
				// For 1234 with capacity 4, column 0 gives 1234 % 10000 / 1000 = 1 and column 3
				// gives 1234 % 10 / 1 = 4. 57 shows as 0057, and 12345 shows only its low digits,
				// 2345.
				mDigits[i] = pValue % mPowI[i] / mPowI2[i];
				setValueAtPos(i, mDigits[i]);     
			} 
			 
			this.mPreviousValue = pValue;
		}  
	}
	
	public void setText(final int pValue) {
			setScore(pValue);
	}

}
