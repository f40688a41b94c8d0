/*
 * Lower mothership sprite: a zero-gravity 1×1 sensor body masked to category 8, created then
 * killed until MotherShipBoss resets it and welds it under the hull.
 */
package com.selmerel.savethetoys.enemies.bosses.mothership;

import com.selmerel.savethetoys.assets.Assets;

import org.flxbox2d.collision.shapes.B2FlxBox;

public class MotherShipBottom extends B2FlxBox
{
	public MotherShipBottom(float x, float y)
	{
		super(x, y, 1, 1);
		loadGraphic(Assets.get("boss_mothership_bottom"), false, false, 512, 58);
		
		setMaskBits((short)8);
		
		this.setGravityScale(0);
		this.setDensity(0.1f);
		this.setSensor(true);
		create();
		kill();
	}
}
