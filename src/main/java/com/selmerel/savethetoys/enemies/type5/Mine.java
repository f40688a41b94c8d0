/*
 * A plain mine with its own graphic and score that flashes and shakes the camera when it explodes.
 */
package com.selmerel.savethetoys.enemies.type5;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxG;

public class Mine extends MineAbstract 
{
	public Mine(float X, float Y) 
	{
		super(X, Y, Assets.get("enemy_seamine"));
		create();
		kill();
		maxHealth = 25;
		points = 50;
	}

	
	@Override
	public void explode()
	{
		super.explode();
		FlxG.camera.flash(0x70910000, 1.0f);
		FlxG.camera.shake(0.005f, 1.0f);
	}
}
