/*
 * Fireball cannon with three pooled bullets, firing at most every 0.65 seconds for 4 energy; its
 * factory pool replaces any group passed in.
 */
package com.selmerel.savethetoys.weapons;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.bullets.BulletFactory;

import org.flixel.FlxGroup;

public class Cannon extends WeaponAbstract {

	public Cannon(FlxGroup bullets) {
		super(24, bullets);
		this.loadGraphic(Assets.get("weapon_cannon"), true, false, 48, 48);
		fireRate = .65f;
		energyCost = 4;
		MAX_BULLETS = 3;
		this.addBullets(BulletFactory.createCannonBullets(MAX_BULLETS));
		this.setLaunchSound(Sound.SndFireBallLaunch);
	}

	public Cannon() {
		this(null);
	}
}
