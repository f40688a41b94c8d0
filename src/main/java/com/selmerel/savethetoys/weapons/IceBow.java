/*
 * Icicle weapon of radius 16: one shot every 0.4 seconds for 2 energy, from four factory-made
 * icicles that replace any group passed in.
 */
package com.selmerel.savethetoys.weapons;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.bullets.BulletFactory;

import org.flixel.FlxGroup;

public class IceBow extends WeaponAbstract {

	public IceBow(FlxGroup bullets) {
		super(16, bullets);
		loadGraphic(Assets.get("weapon_icebow"));
		fireRate = .4f;
		energyCost = 2f;
		MAX_BULLETS = 4;
		addBullets(BulletFactory.createIcicleBullets(MAX_BULLETS));
		setLaunchSound(Sound.SndIcicleLaunch);
	}

	public IceBow() {
		this(null);
	}
}
