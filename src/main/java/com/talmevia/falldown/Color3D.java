/*
 * Holds a color given as 0-255 channels as 0-1 floats; for example, 255, 128, 0 becomes 1, about
 * 0.502, 0.
 */
package com.talmevia.falldown;

public class Color3D
{
	public float mRed = 0;
	public float mGreen = 0;
	public float mBlue = 0; 
	
	public Color3D(float pRed, float pGreen, float pBlue){
		mRed = pRed / 255;
		mGreen = pGreen / 255;
		mBlue = pBlue / 255; 
	}
}
