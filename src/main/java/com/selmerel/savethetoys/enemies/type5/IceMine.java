/*
 * A mine that, on exploding, also flashes and shakes the camera, and has a heavier blast than the
 * base mine.
 */
package com.selmerel.savethetoys.enemies.type5;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxG;

public class IceMine extends MineAbstract
{
	public IceMine(float X, float Y) 
	{
		super(X, Y, Assets.get("enemy_icemine"));
		create();
		kill();
		maxHealth = 25;
		points = 75;
		timer = 4.5f;
		// Spreads the frames evenly over the fuse; for example, 9 frames over 4.5 s gives one step
		// every 0.5 s.
		ticks = timer / getNumFrames();
		explosion.setDamage(17);
		explosion.setColor(0x7000E6E7);
	}
	
	
	@Override
	public void explode()
	{
		super.explode();
		FlxG.camera.flash(0xD000E6E7, 2.0f);
		FlxG.camera.shake(0.005f, 1.0f);
	}
}
