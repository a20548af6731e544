package com.talmevia.falldown;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Scores are kept as separator-joined strings in one serialized list under KEY. mScores holds the
 * parsed copy.
 */
public class HighScores 
{
	private final int mMaxCapacity; 
	private final String KEY = "SCORES";
	private SharedPreferences mSettingsHighScore;
	
	private final String SEPARATOR = "/-/-/-/-/-/"; //Used to separate data when reading.
	private ArrayList<String> mScoresCombined = new ArrayList<String>(); 
	public ArrayList<ScoreItem> mScores = new ArrayList<ScoreItem>();
	
	public static final String FILENAME = "highscores_main";
	
	/**
	 * Constructor. Loads the stored scores.
	 * @param pActivity Your activity instance
	 * @param pMaxCapacity The maximum amount of scores you want to keep.
	 * @throws IOException 
	 */
	public HighScores(final Context pActivity, final int pMaxCapacity) throws IOException 
	{ 
		
		mMaxCapacity = pMaxCapacity;
		
		mSettingsHighScore = pActivity.getSharedPreferences(FILENAME, Context.MODE_PRIVATE); 

		load();
	}
	
	
	/**
	 * Appends a score entry, keeping at most the maximum capacity, and saves the list.
	 * @param pScore the score you want to add to the system
	 * @throws IOException 
	 */ 
	public void add(final Float pScore,final String pUsername,
			final Integer pLevel,final Integer pWorld,final Integer pDifficulty,
			final Integer pSecondsPlayed) throws  IOException
	{
		// Fields must stay in this order to match the split in load(). Any value containing
		// SEPARATOR would shift the fields.
		mScoresCombined.add(pScore + SEPARATOR +pUsername+SEPARATOR+pLevel+SEPARATOR+pWorld+SEPARATOR+pDifficulty+SEPARATOR+pSecondsPlayed);
		// Past the capacity, the lowest score is dropped.
		if (mScoresCombined.size() > mMaxCapacity)
		{
			String pLowest = mScoresCombined.get(0);
			for(String s:mScoresCombined)
				if (Float.valueOf(s.split(SEPARATOR)[0]) < Float.valueOf(pLowest.split(SEPARATOR)[0])) pLowest = s;
			mScoresCombined.remove(pLowest);
		}
		save();
	}
	
	public ArrayList<ScoreItem> getSortedByScore() {
		// Sorts the live mScores list in place, highest first, and returns that same list.
		Collections.sort(mScores, new Comparator<ScoreItem>() {

			@Override
			public int compare(ScoreItem lhs, ScoreItem rhs) {
				return lhs.compareTo(rhs);
			}});
		
		return mScores;
	}
	
	public float getMaxScore() { 
		
		// Returns 0 when there are no scores.
		return  getSortedByScore().size() > 0 ? getSortedByScore().get(0).mScore : 0 ;
	}
	
	/**
	 * Removes all scores and saves the empty list.
	 * @throws IOException
	 */
	public void reset() throws  IOException
	{ 
		mScoresCombined.clear(); 
		save();
	}
 
	
	public void load() throws IOException{

		// Falls back to a serialized empty list, so a first run loads no scores.
		String pSerialized = mSettingsHighScore.getString(KEY, ObjectSerializer.serialize(new ArrayList()));
		mScoresCombined = (ArrayList<String>) ObjectSerializer.deserialize(pSerialized);

		mScores.clear();
			
		for(String s:mScoresCombined)
		{ 
			// split takes a regex, and this separator has no special characters, so it matches
			// literally.
			String[] pSplitted = s.split(SEPARATOR); 
			mScores.add(new ScoreItem(pSplitted[0],pSplitted[1],pSplitted[2],pSplitted[3],pSplitted[4],pSplitted[5]));
		} 
	}

	/**
	 * Saves the scores to the shared preferences and reloads them.
	 * @throws IOException
	 */
	public void save() throws  IOException
	{
		SharedPreferences.Editor editor = mSettingsHighScore.edit();

		editor.putString(KEY, ObjectSerializer.serialize(mScoresCombined));

		// commit writes synchronously, so load() reads the data just saved.
		editor.commit();
		
		// mScores is rebuilt only here, so add and reset show in it only after saving.
		load();
	}
	
	public class ScoreItem implements Comparable<ScoreItem>
	{ 
		float mScore;
		String mUsername;
		int mLevel;
		int mWorld;
		int mDifficulty;
		int mSecondsPlayed;
		
		public ScoreItem(String pScore,String pUsername,
				String pLevel,String pWorld,String pDifficulty, String pSecondsPlayed)
		{
			mScore = Float.valueOf(pScore);
			mUsername = pUsername;
			mLevel = Integer.valueOf(pLevel);
			mWorld = Integer.valueOf(pWorld);
			mDifficulty = Integer.valueOf(pDifficulty);
			mSecondsPlayed = Integer.valueOf(pSecondsPlayed);
		}

		@Override
		public int compareTo(final ScoreItem another) {
			
			// The arguments are swapped to sort in descending order, highest score first.
			return Float.compare(another.mScore, mScore);
		}
		
	}
}
