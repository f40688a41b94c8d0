package com.selmerel.savethetoys.social;

/**
 * Mutable flag object, passed by reference so callbacks can set it.
 */
public class AchievementUnlocker {
	/**
	 * Whether or not this achievement has been unlocked 
	 */
	public boolean isUnlocked = false;
}
