// A stand-in for the Swarm service's leaderboards, which are not rebuilt here: there are no
// leaderboards, so showing one or submitting a score does nothing.
package com.swarmconnect;

public class SwarmLeaderboard
{
	public static void showLeaderboard(int leaderboardId)
	{
	}
	
	public static void submitScore(int leaderboardId, float score)
	{
	}
}
