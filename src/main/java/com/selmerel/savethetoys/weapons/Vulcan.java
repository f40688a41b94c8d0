/*
 * Burst weapon: one shot starts a burst that update continues, firing more bullets 0.05 seconds
 * apart while charging energy only once.
 */
package com.selmerel.savethetoys.weapons;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.bullets.BulletAbstract;
import com.selmerel.savethetoys.bullets.BulletFactory;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flixel.FlxGroup;

public class Vulcan extends WeaponAbstract {

	/**
	 * _counter holds burst shots still to fire; _time holds seconds until the next one.
	 */
	private int		_counter;
	private float	_time;

	public Vulcan(FlxGroup bullets) {
		super(16, bullets);
		loadGraphic(Assets.get("weapon_vulcancannon"));
		center.x = 28;
		center.y = 28;
		fireRate = .5f;
		energyCost = 5;
		MAX_BULLETS = 8;
		addBullets(BulletFactory.createVulcanBullets(MAX_BULLETS));
		setLaunchSound(Sound.SndVulcanLaunch);
	}

	public Vulcan() {
		this(null);
	}

	@Override
	public void update() {
		if (_time > 0 && _counter > 0) {
			_time -= FlxG.elapsed;
			if (_time <= 0) {
				fire();
			}
		}
		super.update();
	}

	@Override
	public float shoot() {
		float res = 0;

		if (!isReloaded) {
			return res;
		}

		fire();
		// Every bullet still in flight: nothing fired, so no burst and no charge.
		if (isReloaded) {
			return res;
		}
		// Trace: fire has just run, then the counter becomes 3, so update fires three more at 0.05
		// second steps (3 to 2, 2 to 1, 1 to 0), four bullets in all.
		_counter = 3;
		res = energyCost;

		return res;
	}

	private void fire() {
		BulletAbstract b = (BulletAbstract) bullets.getFirstAvailable();

		if (b != null) {
			// Every burst shot restarts the reload, so the 0.5 second wait counts from the last
			// bullet.
			currentReloadTime = 0;
			isReloaded = false;

			b.move(x + center.x, y + center.y, angle);

			if (Save.soundEnabled && sndLaunch != null) {
				sndLaunch.play(true);
			}
		}

		_time = 0.05f;

		--_counter;
	}
}
