/*
 * Enemy bullet, 20x12, speed 6, damage 3, health 2. It attaches no explosion, so the inherited
 * explode does nothing.
 */
package com.selmerel.savethetoys.bullets;

import com.selmerel.savethetoys.assets.Assets;

public class BulletBill extends EnemyBulletAbstract {

	public BulletBill(float x, float y) {
		super(x, y, new float[][][] { { { -10, -6 }, { +10, -6 }, { +10, 6 }, { -10, 6 } } });
		create();
		kill();
		
		loadGraphic(Assets.get("bullet_bulletbill"), false, false, 20, 12);
		width = 20;
		height = 12;

		speed = 6f;
		damage = 3;
		maxHealth = 2;
	}

	public BulletBill() {
		this(0, 0);
	}

}
