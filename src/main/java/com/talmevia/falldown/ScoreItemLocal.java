/*
 * Pairs an integer score with a username, both set by the constructor.
 */
package com.talmevia.falldown;

public class ScoreItemLocal {
	public int    mValue = 0;
	public String mUsername = "Player";
	
	public ScoreItemLocal(int Score, String pName)
	{
		this.mValue = Score;
		this.mUsername = pName;
	}

}
