package com.selmerel.savethetoys;

/**
 * Values shared across the game.
 */
public class Constants
{
	// The one scratch buffer: callers clear it, append to it and read it before the next user does.
	public static StringBuilder sBuffer = new StringBuilder();
}
