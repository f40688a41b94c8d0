/*
 * Answers the game's ad and tracking calls on the desktop by printing each one; tests look for
 * lines such as "showAds true" in GameRunner.printed.
 */
package com.selmerel.savethetoys.desktop;

import com.selmerel.savethetoys.events.ActionResolver;

/**
 * Stand-in for the phone's ad and page-tracking services, which are not rebuilt on the desktop:
 * it only logs each call.
 */
public class DesktopActionResolver implements ActionResolver
{
	@Override
	public void showAds(boolean show)
	{
		System.out.println("showAds " + show);
	}

	@Override
	public void trackPageView(String page)
	{
		System.out.println("trackPageView " + page);
	}
}
