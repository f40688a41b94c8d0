/*
 * Adds a frame animation to the fuse. Each time _tickCounter reaches ticks, the sprite advances
 * one frame and the counter restarts, then EnemyType5's fuse logic runs.
 */
package com.selmerel.savethetoys.enemies.type5;

import org.flixel.FlxG;

public class TimeBombAbstract extends EnemyType5
{
	private float _tickCounter;
	protected float ticks;	
	
	
	public TimeBombAbstract(float X, float Y, float[][][] Vertices)
	{
		super(X, Y, Vertices);
	}
	
	
	@Override
	public void update()
	{
		// With ticks 0.5 the frame steps roughly every half second.
		if (ticks <= _tickCounter)
		{
			setFrame(getFrame() + 1);
			_tickCounter = 0;
		}
		else if (ticks >= _tickCounter)
			_tickCounter += FlxG.elapsed;	
		
		super.update();
	}

	
	@Override
	public void reset(float X, float Y)
	{
		super.reset(X, Y);
		_tickCounter = 0;
		setFrame(0);
	}
}
