/*
 * Lightning weapon that strikes at the aimed point rather than launching from itself: move stores
 * the target, and shoot places one pooled lightning there, once per second for 10 energy.
 */
package com.selmerel.savethetoys.weapons;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.bullets.BulletAbstract;
import com.selmerel.savethetoys.bullets.BulletFactory;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxGroup;
import org.flixel.FlxPoint;

public class MagicWand extends WeaponAbstract {

	private FlxPoint	_target;

	public MagicWand(FlxGroup bullets) {
		super(24, bullets);
		loadGraphic(Assets.get("weapon_wand"), false, false, 48, 48);
		fireRate = 1f;
		energyCost = 10f;
		MAX_BULLETS = 1;
		addBullets(BulletFactory.createLightnings(MAX_BULLETS));
		sndLaunch = Sound.SndLightningLaunch;
	}

	public MagicWand() {
		this(null);
	}

	@Override
	public void move(FlxPoint target) {
		super.move(target);
		// The caller's point object is kept, not copied, so shoot uses its coordinates at firing
		// time; move must run before the first shoot.
		_target = target;
	}

	@Override
	public float shoot() {
		float res = 0;
		if (isReloaded) {
			BulletAbstract b = (BulletAbstract) bullets.getFirstAvailable();
			if (b != null) {
				currentReloadTime = 0;
				isReloaded = false;
				b.move(_target.x, _target.y, 0);
				if (Save.soundEnabled && sndLaunch != null) {
					sndLaunch.play(true);
				}
				res = energyCost;
			}
		}
		return res;
	}

	@Override
	public void destroy() {
		super.destroy();
		_target = null;
	}
}
