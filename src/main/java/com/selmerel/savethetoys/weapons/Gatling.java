/*
 * Rapid-fire weapon: one shot per 0.1 seconds for 1 energy from eight factory-made bullets, which
 * replace any group given to the constructor.
 */
package com.selmerel.savethetoys.weapons;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.bullets.BulletFactory;

import org.flixel.FlxGroup;

public class Gatling extends WeaponAbstract {

	public Gatling(FlxGroup bullets) {
		super(24, bullets);
		loadGraphic(Assets.get("weapon_gatling"));
		fireRate = .1f;
		energyCost = 1f;
		MAX_BULLETS = 8;
		addBullets(BulletFactory.createGatlingBullets(MAX_BULLETS));
		setLaunchSound(Sound.SndGatlingLaunch);
	}

	public Gatling() {
		this(null);
	}
}
