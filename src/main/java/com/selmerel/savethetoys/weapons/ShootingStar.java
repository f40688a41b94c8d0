/*
 * Spread-shot weapon: each shot fans star bullets from a pool of 20 around the aim angle, once per
 * 0.25 seconds for 2 energy.
 */
package com.selmerel.savethetoys.weapons;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.bullets.BulletAbstract;
import com.selmerel.savethetoys.bullets.BulletFactory;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxGroup;

public class ShootingStar extends WeaponAbstract {

	public ShootingStar(FlxGroup bullets) {
		super(18, bullets);
		loadGraphic(Assets.get("weapon_star"));
		fireRate = .25f;
		energyCost = 2f;
		MAX_BULLETS = 20;
		addBullets(BulletFactory.createStarBullets(MAX_BULLETS));
		setLaunchSound(Sound.SndStarLaunch);
	}

	public ShootingStar() {
		this(null);
	}

	@Override
	public float shoot() {
		float res = 0;
		if (isReloaded) {
			// The launch sound plays once per spread, not per bullet.
			if (Save.soundEnabled && sndLaunch != null) {
				sndLaunch.play(true);
			}

			// Bullets leave at the aim angle minus and plus 0.05 and 0.15 radians; aimed at 1.0
			// they fly at 0.95, 1.05, 0.85 and 1.15.
			for (int i = 0; i < 5; ++i) {
				BulletAbstract b = (BulletAbstract) bullets.getFirstAvailable();
				if (b != null) {
					switch (i) {
						case 0:
							b.move(x + center.x, y + center.y, angle - 0.05f);
							break;
						case 1:
							b.move(x + center.x, y + center.y, angle + 0.05f);
						break;
						case 2:
							b.move(x + center.x, y + center.y, angle - 0.15f);
							break;
						case 3:
							b.move(x + center.x, y + center.y, angle + 0.15f);
						break;
						case 4:
						break;
					}
				}
			}

			currentReloadTime = 0;
			isReloaded = false;

			res = energyCost;
		}

		return res;
	}
}
