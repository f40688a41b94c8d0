/*
 * A ghost boss that drifts in fixed velocity steps and fires blue fire. update() alternates a move
 * phase, which applies the current waypoint as a velocity for moveTime seconds, with a stop phase,
 * which holds still for stopTime seconds. Each time a stop phase ends, the next of the 17 waypoint
 * velocities is loaded and, on most steps, a shot is fired. reset() ignores the coordinates it is
 * given, plays a laugh when sound is on and refills the waypoint table. Below 40% health each shot
 * becomes a three-bullet spread.
 */
package com.selmerel.savethetoys.enemies.bosses.ghostship;

import com.badlogic.gdx.math.MathUtils;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.bullets.BlueFire;
import com.selmerel.savethetoys.enemies.bosses.BossAbstract;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flxbox2d.common.math.B2FlxMath;

public class Ghost extends BossAbstract
{
	/**
	 * Each entry is a velocity pair {vx, vy}, not a position; the entries stay zero until reset()
	 * fills them.
	 */
	protected float[][] waypoints;
	
	protected float moveTime;
	protected float stopTime;
	
	private int _currentPoint;
	
	private float _speedX;
	private float _speedY;
	private float _moveCounter;
	private float _stopCounter;
	private boolean _stop;

	public Ghost(float x, float y)
	{
		super(x, y, new float[][][] {{
			{-40f, -40f},
			{40f, -40f},
			{40f, 40f},
			{-40f, 40f}}});
		
		loadGraphic(Assets.get("boss_ghost"), false, false, 87, 97);
		// Builds the body that move() and stop() drive, once the frame size is known.
		create();
		
		setAlpha(0.65f);
		
		waypoints = new float[17][2];
		
		moveTime = 0.5f;
		stopTime = 0.75f;
		
		maxHealth = 1200;
		points = 1000;
		
		addBullets(6, BlueFire.class);
	}
	
	@Override
	public void update()
	{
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
				stop();
		}
		else if (_stop && _stopCounter > 0)
		{
			_stopCounter -= FlxG.elapsed;
			
			if (_stopCounter <= 0)
			{
				// The next move uses the waypoint at _currentPoint before it advances, so waypoint
				// 0 drives the first move after the opening phase.
				_moveCounter = moveTime;
				
				_speedX = waypoints[_currentPoint][0];
				_speedY = waypoints[_currentPoint][1];

				// Steps 2, 3, 10 and 11 move without firing, and a ghost that is no longer alive
				// never fires.
				if ((_currentPoint == 0 || _currentPoint == 1 ||
						_currentPoint == 4 || _currentPoint == 5 ||
						_currentPoint == 6 || _currentPoint == 7 ||
						_currentPoint == 8 || _currentPoint == 9 ||
						_currentPoint == 12|| _currentPoint == 13 ||
						_currentPoint == 14|| _currentPoint == 15 ||
						_currentPoint == 16) && alive)
				{
					shoot();
				}
				
				_currentPoint++;
				// After index 16 the index wraps to 0, so the 17 steps repeat for as long as the
				// ghost keeps updating.
				if (_currentPoint >= waypoints.length)
				{
					_currentPoint = 0;
				}
				else
					_stop = false;
					
				
			}
		}
		
		if (isRetreat && !onScreen())
		{
			dropItem = false;
			kill();
		}

		super.update();
	}
	
	@Override
	public void shoot()
	{
		BlueFire bullet;
		
		// With maxHealth 1200, the spread starts once health is 480 or less.
		if (health <= maxHealth * 0.4f)
		{
			// three-way spread around straight down
			for (int i = 0; i < 3; i++)
			{
				bullet = (BlueFire)bullets.getFirstAvailable();
				// A bullet is skipped when the pool has none free, so the spread can come out with
				// fewer than three bullets.
				if (bullet != null)
				{
					switch (i)
					{
					case 0:
						// The side angles are HALF_PI minus 0.12 and HALF_PI plus 0.12 radians, so
						// the spread is symmetric about the middle bullet.
						bullet.move(x + 40, y + 16, 1.4507964f);
						break;
					case 1:
						bullet.move(x + 40, y + 16, MathUtils.HALF_PI);
						break;
					case 2:
						bullet.move(x + 40, y + 16, 1.6907964f);
						break;
					}
				}
			}
		}
		else
		{
			bullet = (BlueFire)bullets.getFirstAvailable();
			if (bullet != null)
			{
				bullet.move(x + 40, y + 16, MathUtils.HALF_PI);
			}
		}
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
	public void reset(float x, float y)
	{
		// The spawn x is always 170 and the spawn y is random between 100 and 150.
		super.reset(170, B2FlxMath.randomRange(100, 150));
		
		if (Save.soundEnabled)
			Sound.SndGhostLaugh1.play();
		
		// The opening move phase lasts 0.5 to 1 s at zero speed, because _speedX and _speedY are
		// cleared below.
		_moveCounter = B2FlxMath.randomRange(moveTime, moveTime * 2);
		_stopCounter = stopTime;
		
		_currentPoint = 0;
		_speedX = _speedY = 0;
		_stop = false;
		
		// Over the 17 entries the x components and the y components each sum to zero, so with
		// equal move times a full cycle ends roughly where it began.
		waypoints[0][0] = 10;
		waypoints[0][1] = 0;
		
		waypoints[1][0] = -10;
		waypoints[1][1] = 0;
		
		waypoints[2][0] = 10;
		waypoints[2][1] = 0;
		
		waypoints[3][0] = -5;
		waypoints[3][1] = 5;
		
		waypoints[4][0] = -5;
		waypoints[4][1] = -5;
		
		waypoints[5][0] = 10;
		waypoints[5][1] = 0;
		
		waypoints[6][0] = -10;
		waypoints[6][1] = 0;
		
		waypoints[7][0] = 10;
		waypoints[7][1] = 0;
		
		waypoints[8][0] = -5;
		waypoints[8][1] = 5;
		
		waypoints[9][0] = -5;
		waypoints[9][1] = -5;
		
		waypoints[10][0] = 10;
		waypoints[10][1] = 0;
		
		waypoints[11][0] = -10;
		waypoints[11][1] = 0;
		
		waypoints[12][0] = 2.5f;
		waypoints[12][1] = 2.5f;
		
		waypoints[13][0] = 2.5f;
		waypoints[13][1] = -2.5f;
		
		waypoints[14][0] = 2.5f;
		waypoints[14][1] = 2.5f;
		
		waypoints[15][0] = 2.5f;
		waypoints[15][1] = -2.5f;
		
		waypoints[16][0] = -10f;
		waypoints[16][1] = 0;
		
		
	}
	
	@Override
	public void destroy()
	{
		super.destroy();
		
		waypoints = null;
	}

}
