/*
 * Lets game code toggle ads and report a viewed page name to whichever implementation is supplied.
 */
package com.selmerel.savethetoys.events;

public interface ActionResolver
{
    public void showAds( boolean show );
	public void trackPageView(String page);
}
