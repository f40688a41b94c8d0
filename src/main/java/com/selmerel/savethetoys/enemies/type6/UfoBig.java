/*
 * A boss UFO with a fixed eight-move pattern and a twelve-bullet pool. It fires a five-laser fan
 * from its lower edge, and retreats only after a stop and only when a retreat delay is set.
 */
package com.selmerel.savethetoys.enemies.type6;

import com.badlogic.gdx.math.MathUtils;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.bullets.LaserBigBullet;
import com.selmerel.savethetoys.effects.TeleportBig;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;

import org.flxbox2d.common.math.B2FlxMath;

public class UfoBig extends UfoAbstract
{
	private float startX;
	private float startY;
	
	
	public UfoBig(float X, float Y)
	{
		super(X, Y, new float[][][] { {
					 new float[] { -32, -41 },
					 new float[] { 32, -41 },
					 new float[] { 32, 3 },
					 new float[] { 48, 17 },
					 new float[] { 0, 41 },
					 new float[] { -48, 17 },
					 new float[] { -32, 3 }
			}});
		create();
		kill();
		loadGraphic(Assets.get("enemy_ufobig"), false, false, 96, 82);
		width = 96;
		height = 82;
		center.x = width / 2;
		center.y = height / 2;
		maxHealth = 350;
		points = 500;
		damage = 10;
		maxExplosions = 5;
		alphaTime = 0.5f;
		addBullets(12, LaserBigBullet.class);
		// Replaces the default five-row array so that the pattern can hold eight moves.
		waypoints = new float[8][2];
		LayerManager.lyrEffects.add(teleport = new TeleportBig(0, 0));
	}
	
	
	@Override
	public void shoot()
	{
		if (Save.soundEnabled)
			Sound.SndLaserLaunch2.play(true);
		// With center.x 48 this is just x, and startY is y + 41 + 37, which is y + 78.
		startX = x + center.x - 48;
		startY = y + center.y + 37;
		// Shots go at 96, 93.5, 91, 88.5 and 86 degrees, spaced 22.2 pixels apart from startX.
		float angle = 96;
		for (int i = 0; i < 5; i++)
		{
			LaserBigBullet bullet = (LaserBigBullet) bullets.getFirstAvailable();
			if (bullet != null)
				bullet.move(startX + 22.2f * i, startY, (angle - (i * 2.5f)) * MathUtils.degreesToRadians);
		}
	}
	
	
	@Override
	protected void retreat()
	{
		// When the guard fails, the _moveCounter that EnemyType6 just set remains, so the last row
		// is driven and the pattern loops from row 0.
		if (retreatTime > 0 && retreatCounter <= 0)
		{
			stop();
			super.retreat();
			teleport.reset(x + 16, y - height / 2);
		}
	}

	
	@Override
	public void reset(float X, float Y)
	{
		// The position passed in is ignored: x is always 170 and y is 100 to 150.
		super.reset(170, B2FlxMath.randomRange(100, 150));
		waypoints[0][0] = 10;		//right
		waypoints[0][1] = 0;
		waypoints[1][0] = 0;
		waypoints[1][1] = 10;
		waypoints[2][0] = -10;		//left
		waypoints[2][1] = 0;
		waypoints[3][0] = 0;
		waypoints[3][1] = -10;
		waypoints[4][0] = 10;		//diagonal right
		waypoints[4][1] = 10;
		waypoints[5][0] = -10;		//left
		waypoints[5][1] = 0;
		waypoints[6][0] = 10;
		waypoints[6][1] = -10;
		waypoints[7][0] = -10;
		waypoints[7][1] = 0;
		teleport.reset(this.x - 31, this.y - height);
	}
}
