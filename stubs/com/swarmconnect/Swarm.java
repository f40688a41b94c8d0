// A stand-in for the Swarm social and sign-in service, which is not rebuilt here. Nobody is signed
// in unless a test sets the flags below; the game itself never sets them.
package com.swarmconnect;

public class Swarm
{
	public static boolean initialized, loggedIn;
	public static SwarmActiveUser user = new SwarmActiveUser();
	
	public static boolean isInitialized()
	{
		return initialized;
	}
	
	public static boolean isLoggedIn()
	{
		return loggedIn;
	}
	
	/**
	 * Does nothing here; Swarm opens its leaderboard list.
	 */
	public static void showLeaderboards()
	{
	}
}
