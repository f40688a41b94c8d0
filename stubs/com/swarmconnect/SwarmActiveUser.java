// A stand-in for the Swarm service's signed-in user, which is not rebuilt here. Cloud data lives in
// memory while logged in; logged out, calls do nothing.
package com.swarmconnect;

import java.util.HashMap;

public class SwarmActiveUser
{
	public static abstract class GotCloudDataCB
	{
		public abstract void gotData(String data);
	}
	
	private final HashMap<String, String> data = new HashMap<String, String>();
	
	public void getCloudData(String key, GotCloudDataCB cb)
	{
		// Calls back synchronously here; Swarm answers later from its server.
		if (Swarm.isLoggedIn()) cb.gotData(data.get(key));
	}
	
	public void saveCloudData(String key, String value)
	{
		if (Swarm.isLoggedIn()) data.put(key, value);
	}
}
