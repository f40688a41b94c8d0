/*
 * A small UFO with two variants. Type 0 or 1 sets graphic, health, points, damage and bullet pool
 * size. Reset ignores the given position, places it at random near the screen center, fills the
 * waypoints with alternating random velocities and shows a teleport effect. shoot fires one laser
 * for type 0 and a three-laser fan otherwise, and retreat shows the teleport effect again.
 */
package com.selmerel.savethetoys.enemies.type6;

import com.badlogic.gdx.math.MathUtils;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.bullets.LaserSmallBullet;
import com.selmerel.savethetoys.effects.TeleportSmall;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flxbox2d.common.math.B2FlxMath;

public class Ufo extends UfoAbstract
{
	private int _type;
	
	
	public Ufo(float X, float Y)
	{
		this(X, Y, 0);
	}
	

	public Ufo(float X, float Y, int Type) 
	{
		super(X, Y, new float[][][] { {
					new float[] { -16, -22.5f },
					new float[] {  16, -22.5f },
					new float[] {  16, 1.5f },
					new float[] {  24, 8.5f },
					new float[] {  0, 22.5f },
					new float[] { -24, 8.5f },
					new float[] { -16, 1.5f }
			}});
		create();
		kill();
		
		// Any other Type loads no graphic and no bullets.
		switch (Type)
		{
			case 0:
				loadGraphic(Assets.get("enemy_ufo"), false, false, 48, 41);
				maxHealth = 8;
				points = 50;
				damage = 4;
				addBullets(4, LaserSmallBullet.class);
			break;
			case 1:
				loadGraphic(Assets.get("enemy_ufo2"), false, false, 48, 41);
				maxHealth = 18;
				points = 75;
				damage = 5;
				addBullets(9, LaserSmallBullet.class);
			break;
		}
		_type = Type;
		width = 48;
		height = 41;
		center.x = width * 0.5f;
		center.y = height * 0.5f;
		alphaTime = 0.5f;
		// The teleport effect is created once here and reused by reset and retreat.
		LayerManager.lyrEffects.add(teleport = new TeleportSmall(0, 0));
	}
	
	
	@Override
	public void shoot()
	{
		if (Save.soundEnabled)
			Sound.SndLaserLaunch1.play(true);
		if (_type == 0)
		{
			LaserSmallBullet bullet = (LaserSmallBullet) bullets.getFirstAvailable();
			// Nothing fires when the pool is empty.
			if (bullet != null)
				bullet.move(x + center.x, y + 16, MathUtils.HALF_PI);
		}
		else
		{
			for (int i = 0; i < 3; i++)
			{
				LaserSmallBullet bullet = (LaserSmallBullet) bullets.getFirstAvailable();
				if (bullet != null)
				{
					// The side shots leave 0.12 rad either side of HALF_PI.
					switch (i)
					{
						case 0:
							bullet.move(x + center.x, y + 16, 1.4507964f);
							break;
						case 1:
							bullet.move(x + center.x, y + 16, MathUtils.HALF_PI);
							break;
						case 2:
							bullet.move(x + center.x, y + 16, 1.6907964f);
							break;
					}
				}
			}
		}
	}
	
	
	@Override
	protected void retreat()
	{
		super.retreat();
		teleport.reset(x + 8, y - height / 2);
	}
	
	
	@Override
	public void reset(float X, float Y)
	{
		// X is within 200 of the center; Y is 200 to 300 above it.
		super.reset(B2FlxMath.randomRange(FlxG.width / 2.0f - 200, FlxG.width / 2.0f + 200), B2FlxMath.randomRange(FlxG.height / 2.0f - 300, FlxG.height / 2.0f - 200));
		boolean left = false;
		// Rows alternate between ranges leaning positive (-5 to 10) and negative (-10 to 5), so
		// successive moves tend to reverse direction.
		for (int i = 0; i < waypoints.length; i++)
		{
			if (!left)
			{
				waypoints[i][0] = B2FlxMath.randomRange(-5, 10);
				waypoints[i][1] = B2FlxMath.randomRange(-5, 10);
				left = true;
			}
			else
			{
				waypoints[i][0] = B2FlxMath.randomRange(-10, 5);
				waypoints[i][1] = B2FlxMath.randomRange(-10, 5);
				left = false;
			}
		}
		teleport.reset(this.x - 16, this.y - height);
	}
}
