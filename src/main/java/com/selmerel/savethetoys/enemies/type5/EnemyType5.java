/*
 * Runs a fuse-timed enemy that explodes on its own. Reset hides the sprite for 0.05 s and loads
 * counter from timer. Each update counts both down, and when counter runs out it explodes, drops
 * nothing and is killed.
 */
package com.selmerel.savethetoys.enemies.type5;

import com.selmerel.savethetoys.enemies.EnemyAbstract;

import org.flixel.FlxG;
import org.flixel.FlxGroup;

public class EnemyType5 extends EnemyAbstract
{
	protected float counter;											//time before exploding
	/**
	 * Fuse length that reset copies into counter, so subclasses set it after calling this
	 * constructor.
	 */
	protected float timer;
	private float visibleTime;
	

	public EnemyType5(float X, float Y, float[][][] Vertices) 
	{
		super(X, Y, Vertices);
		
		setMaskBits((short) 1061);
		setGravityScale(1.0f);
		type = 1;
		damage = 0;
		timer = 3;
	}
	
	@Override
	public void update()
	{
		if (visibleTime > 0)
		{
			visibleTime -= FlxG.elapsed;
			if (visibleTime <= 0)
				visible = true;
		}
		if (counter > 0) counter -= FlxG.elapsed;	
		// Also true when counter starts at zero, so a zero timer makes it explode on the next
		// update.
		if (counter <= 0)
		{
			explode();
			dropItem = false;
			kill();
		}
		if (!onScreen() && y > 0)
			kill();
		
		super.update();
	}
	

	@Override
	public void explode(FlxGroup Explosions)
	{
		// Group explosions pass through only once health is gone.
		if (health <= 0)
			super.explode(Explosions);
	}
	
	@Override
	public void reset(float X, float Y)
	{
		super.reset(X, Y);
		visibleTime = 0.05f;
		visible = false;
		counter = timer;
	}
}
