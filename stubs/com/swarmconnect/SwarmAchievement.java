// A stand-in for the Swarm service's achievements, which are not rebuilt here. Unlocks are kept in
// memory while logged in; logged out, calls do nothing.
package com.swarmconnect;

import java.util.Date;
import java.util.HashSet;

public class SwarmAchievement
{
	public static abstract class AchievementUnlockedCB
	{
		public abstract void achievementUnlocked(boolean unlocked, Date date);
	}
	
	private static final HashSet<Integer> unlocked = new HashSet<Integer>();
	
	public static void isUnlocked(int id, AchievementUnlockedCB cb)
	{
		// The date is always null here; Swarm passes the unlock time.
		if (Swarm.isLoggedIn()) cb.achievementUnlocked(unlocked.contains(id), null);
	}
	
	public static void unlock(int id)
	{
		if (Swarm.isLoggedIn()) unlocked.add(id);
	}
}
