/*
 * Small enemy laser, 32x9, speed 6, damage 2, health 1. It adds no explosion, so the inherited
 * explode shows nothing.
 */
package com.selmerel.savethetoys.bullets;

import com.selmerel.savethetoys.assets.Assets;

public class LaserSmallBullet extends EnemyBulletAbstract {

	public LaserSmallBullet(float x, float y) {
		super(x, y, new float[][][] { { { -16, -4.5f }, { +16, -4.5f }, { +16, 4.5f }, { -16, 4.5f } } });
		loadGraphic(Assets.get("bullet_lasersmall"), false, false, 32, 9);
		create();
		kill();
		
		damage = 2;
		speed = 6;
		maxHealth = 1;
	}

	public LaserSmallBullet() {
		this(0, 0);
	}
}
