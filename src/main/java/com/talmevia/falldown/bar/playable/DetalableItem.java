/*
 * Rectangle base holding two groups of optional decoration sprites, plain details and text signs,
 * each under its own container entity. A subclass must create these containers before the hide or
 * request methods run. Hiding turns off a container and every sprite in its group, and requesting
 * shows one randomly chosen sprite and turns its container back on.
 */
package com.talmevia.falldown.bar.playable;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.util.MathUtils;

public class DetalableItem extends Rectangle
{
	public DetalableItem(float pX, float pY, float pWidth, float pHeight)
	{
		super(pX, pY, pWidth, pHeight);
	}
	
	protected Entity mDetailsEntity;
	protected Entity mTabliczkiEntity;

	
	protected ArrayList<DetalableSprite> mDetails = new ArrayList<DetalableSprite>();
	protected ArrayList<DetalableSpriteWithText> mTabliczkiDetails = new ArrayList<DetalableSpriteWithText>();

	public void hideAllDetails()	
	{
		mDetailsEntity.setChildrenVisible(false);
		mDetailsEntity.setChildrenIgnoreUpdate(true);
		mDetailsEntity.setVisible(false);
		mDetailsEntity.setIgnoreUpdate(true);
		for(DetalableSprite pSprite : mDetails)
		{
			pSprite.setVisible(false);
			pSprite.setIgnoreUpdate(true);
		}
	}

	public void hideAllTabliczki()	
	{
		mTabliczkiEntity.setChildrenVisible(false);
		mTabliczkiEntity.setChildrenIgnoreUpdate(true);
		mTabliczkiEntity.setVisible(false);
		mTabliczkiEntity.setIgnoreUpdate(true);


		for(DetalableSpriteWithText pSprite : mTabliczkiDetails)
		{
			pSprite.setVisible(false);
			pSprite.setIgnoreUpdate(true);
		}

	}



	public DetalableSpriteWithText requestTabliczka(int pNumber)
	{
		// The group must not be empty; the chosen sign's text becomes the number plus " m", e.g.
		// 40 gives "40 m".
		DetalableSpriteWithText pRet = mTabliczkiDetails.get(MathUtils.random(0, mTabliczkiDetails.size()-1));
		pRet.setText(pNumber + " m");
		pRet.setVisible(true);
		pRet.setIgnoreUpdate(false);
		
		mTabliczkiEntity.setVisible(true);
		mTabliczkiEntity.setIgnoreUpdate(false);
		
		// Unchosen sprites stay individually hidden, so turning the container's children flags on
		// shows only the picked sprite and any shown before.
		mTabliczkiEntity.setChildrenVisible(true);
		mTabliczkiEntity.setChildrenIgnoreUpdate(false);
		
		return pRet;
	}
	public DetalableSprite requestDetail()
	{
		DetalableSprite pRet = mDetails.get(MathUtils.random(0, mDetails.size()-1));
		pRet.setVisible(true);
		pRet.setIgnoreUpdate(false);
		
		mDetailsEntity.setVisible(true);
		mDetailsEntity.setIgnoreUpdate(false);
		
		mDetailsEntity.setChildrenVisible(true);
		mDetailsEntity.setChildrenIgnoreUpdate(false);
		
		return pRet;
	}


}
