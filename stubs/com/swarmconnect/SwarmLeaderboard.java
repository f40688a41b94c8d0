// A stand-in for the Swarm service's leaderboards, which are not rebuilt here: there are no
// leaderboards, so showing one does nothing, and a score submitted while logged in is only kept
// below, for a test to read; logged out, a submit does nothing.
package com.swarmconnect;

public class SwarmLeaderboard
{
	public static int submittedId;
	public static float submittedScore;
	
	public static void showLeaderboard(int leaderboardId)
	{
	}
	
	public static void submitScore(int leaderboardId, float score)
	{
		if (Swarm.isLoggedIn())
		{
			// Keeps only the latest; Swarm posts every score to its server.
			submittedId = leaderboardId;
			submittedScore = score;
		}
	}
}
