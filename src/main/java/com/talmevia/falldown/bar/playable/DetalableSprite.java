/*
 * Sprite drawn from a supplied texture region and vertex buffer, serving as one of the plain
 * decorations that DetalableItem hides or shows on a bar.
 */
package com.talmevia.falldown.bar.playable;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class DetalableSprite extends Sprite
{
	public DetalableSprite(float pX, float pY, float pWidth, float pHeight,
			TextureRegion pTextureRegion,RectangleVertexBuffer pBuffer) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,pBuffer);
	}

}
