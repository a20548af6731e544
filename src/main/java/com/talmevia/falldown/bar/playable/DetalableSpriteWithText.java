/*
 * Sign sprite that carries a black, centered text label as a child, whose content setText
 * replaces.
 */
package com.talmevia.falldown.bar.playable;

import com.talmevia.falldown.AlignedText;
import com.talmevia.falldown.MyGame;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.VerticalAlign;

public class DetalableSpriteWithText extends Sprite
{
	public DetalableSpriteWithText(float pX, float pY, float pWidth, float pHeight,
			TextureRegion pTextureRegion,RectangleVertexBuffer pBuffer) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,pBuffer);
		
		mText.setColor(0f,0f,0f);
		attachChild(mText);
	}
	
	/**
	 * Field initializers run before the constructor body, so mText exists when the constructor
	 * colors and attaches it. Its starting string is replaced through setText, e.g. with "40 m".
	 */
	AlignedText mText = new AlignedText(4f, 0f, MyGame.handle.mFontTabliczkaText,
			"01234567890. km", HorizontalAlign.CENTER, VerticalAlign.CENTER,
			50,35);

	public void setText(String pText)
	{
		mText.setText(pText);
	}
}
