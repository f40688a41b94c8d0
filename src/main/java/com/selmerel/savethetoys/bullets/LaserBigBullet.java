/*
 * Enemy laser bolt, 56x19, speed 6, damage 3, health 4. It loads its graphic before create and
 * adds no explosion, so destruction shows nothing.
 */
package com.selmerel.savethetoys.bullets;

import com.selmerel.savethetoys.assets.Assets;

public class LaserBigBullet extends EnemyBulletAbstract {

	public LaserBigBullet(float x, float y) {
		super(x, y, new float[][][] { { { -28, -9.5f }, { +28, -9.5f }, { +28, 9 }, { -28, 9 } } });
		loadGraphic(Assets.get("bullet_laserbig"), false, false, 56, 19);
		create();
		kill();
		
		damage = 3;
		speed = 6;
		maxHealth = 4;
	}

	public LaserBigBullet() {
		this(0, 0);
	}
}
