/*
 * Starts an 800 by 400 flixel game in TimerState, debugger forced.
 */
package com.selmerel.savethetoys;

import org.flixel.FlxGame;

public class TimerMain extends FlxGame
{
	
	public TimerMain()
	{
		super(800,400,TimerState.class,1f,50,50,false);
		forceDebugger = true;
	}
}
