/*
 * Fades the UFO in after reset and out on retreat, changing alpha by 0.065 on each update while
 * _alphaCounter is positive. When alpha reaches zero during a retreat, the UFO is killed without a
 * drop.
 */
package com.selmerel.savethetoys.enemies.type6;

import com.selmerel.savethetoys.effects.TeleportAbstract;

import org.flixel.FlxG;

public class UfoAbstract extends EnemyType6
{
	protected TeleportAbstract teleport;
	protected float alphaTime;	
	private float _alphaCounter;
	
	
	public UfoAbstract(float X, float Y, float[][][] Vertices) 
	{
		super(X, Y, Vertices);
	}

	
	@Override
	public void update()
	{
		if (_alphaCounter > 0)
		{
			_alphaCounter -= FlxG.elapsed;
			if (isRetreat)
			{
				// The step is per update rather than per second, so a full fade from 1 to 0 takes
				// about 16 updates.
				setAlpha(getAlpha() - 0.065f);
				if (getAlpha() <= 0)
				{
					dropItem = false;
					kill();
				}
			}
			else
				setAlpha(getAlpha() + 0.065f);
		}
		
		super.update();
	}

	
	@Override
	protected void retreat()
	{
		super.retreat();
		_alphaCounter = alphaTime;
	}
	
	
	@Override
	public void reset(float X, float Y)
	{
		super.reset(X, Y);
		setAlpha(0);
		_alphaCounter = alphaTime;
	}
	
	
	@Override
	public void destroy()
	{
		super.destroy();
		teleport = null;
	}
}
