package com.selmerel.savethetoys.social;

/**
 * Mutable holder passed by reference, so cloud callbacks can fill in progress.
 */
public class AchievementProgressData {
	/**
	 * The progress value for this achievement
	 * */
	public int progress = 0;
}
