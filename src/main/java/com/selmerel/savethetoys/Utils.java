/*
 * Splits a time in seconds into whole minutes and leftover seconds for display; the fraction is
 * dropped before dividing.
 */
package com.selmerel.savethetoys;

/**
 * Small helpers for time display.
 */
public class Utils
{
	/** Whole minutes in seconds: 187 gives 3. */
	public static int getMinute(float seconds)
	{
		return (int)seconds / 60;
	}
	
	/** Whole seconds left over after the minutes: 187 gives 7. */
	public static int getSeconds(float seconds)
	{
		return (int)seconds % 60;
	}
}
