/*
 * Same launcher as TimerMain, but the first state is TimerSeqState.
 */
package com.selmerel.savethetoys;

import org.flixel.FlxGame;

public class TimerSeqMain extends FlxGame
{
	
	public TimerSeqMain()
	{
		super(800,400,TimerSeqState.class,1f,50,50,false);
		forceDebugger = true;
	}
}
