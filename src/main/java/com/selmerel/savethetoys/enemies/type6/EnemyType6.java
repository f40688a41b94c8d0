/*
 * Moves an enemy through a list of velocities. A move phase re-applies the current velocity each
 * update; when it ends, the enemy stops and shoots. A stop phase then waits stopTime and loads the
 * next row. Loading the last row triggers retreat, and a retreating enemy that leaves the screen
 * is killed without a drop.
 */
package com.selmerel.savethetoys.enemies.type6;

import com.selmerel.savethetoys.enemies.EnemyAbstract;

import org.flixel.FlxG;
import org.flxbox2d.common.math.B2FlxMath;

public class EnemyType6 extends EnemyAbstract
{
	protected float[][] waypoints;					//speedX, speedY

	private int _currentPoint;
	private float _speedX;
	private float _speedY;
	protected float moveTime;
	protected float stopTime;
	private float _moveCounter;
	private float _stopCounter;
	private boolean _stop;

	
	public EnemyType6(float X, float Y, float[][][] Vertices) 
	{
		super(X, Y, Vertices);
		// Five rows by default; subclasses may replace the array with a different length.
		waypoints = new float[5][2];
		moveTime = 0.5f;
		stopTime = 0.75f;
	}
	
	
	@Override
	public void update()
	{
		// A retreat set up earlier through retreatTime fires again when this delay runs out.
		if (retreatCounter > 0) 
		{
			retreatCounter -= FlxG.elapsed;
			if (retreatCounter <= 0)
				retreat();
		}

		if (_moveCounter > 0)
		{
			move();
			_moveCounter -= FlxG.elapsed;
			if (_moveCounter <= 0)
			{
				stop();
				shoot();
			}
		}
		else if (_stop)
		{
			if (_stopCounter > 0) 
			{
				_stopCounter -= FlxG.elapsed;
				if (_stopCounter <= 0)
				{
					_moveCounter = moveTime;
					_speedX = waypoints[_currentPoint][0];
					_speedY = waypoints[_currentPoint][1];
					_currentPoint++;
					// Retreat sets _moveCounter to zero, so the row just loaded is never driven.
					// With 5 rows, the enemy holds still, then moves with rows 0 to 3.
					if (_currentPoint >= waypoints.length)
					{
						_currentPoint = 0;
						retreat();
					}
					else
						_stop = false;
				}
			}
		}
		
		if (isRetreat && !onScreen())
		{
			dropItem = false;
			kill();
		}
		
		super.update();
	}
	
	
	public void move()
	{
		body.setLinearVelocity(_speedX, _speedY);
	}
	
	
	public void stop()
	{
		_moveCounter = 0;
		_stopCounter = stopTime;
		body.setLinearVelocity(0, 0);
		_stop = true;
	}
	

	@Override
	protected void retreat()
	{
		isRetreat = true;
		_moveCounter = 0;
		// Re-arms the delay, so retreat repeats every retreatTime while it is positive.
		if (retreatTime > 0)
			retreatCounter = retreatTime;
	}
	
	
	@Override
	public void reset(float X, float Y)
	{
		super.reset(X, Y);
		// The speed is still zero here, so the enemy holds position for 0.5 to 1 s before its
		// first stop and shot.
		_moveCounter = B2FlxMath.randomRange(moveTime, moveTime * 2);
		_stopCounter = stopTime;
		_currentPoint = 0;
		_speedX = _speedY = 0;
		_stop = false;
	}
	
	
	@Override
	public void destroy()
	{
		super.destroy();
		waypoints = null;
	}
}
