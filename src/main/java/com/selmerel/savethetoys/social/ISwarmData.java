package com.selmerel.savethetoys.social;

/**
 * Receives Swarm results by writing into the holder passed in, rather than returning a value.
 */
interface ISwarmData {
	/**
	 * Executed when an achievement has been unlocked
	 * @param achievement
	 * 			The achievement that has been unlocked
	 */
	void unlocked(AchievementUnlocker achievement);
	
	/**
	 * Callback for getting the latest updated progress count
	 * @param json
	 * 			The current count data to parse   
	 * @param pref
	 * 			The achievement progress data to fill in. 
	 */
	void parseCloudData(String json, AchievementProgressData pref);
}
