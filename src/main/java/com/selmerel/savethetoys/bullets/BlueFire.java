/*
 * Enemy fire bullet with a five-point body, speed 8 and health 3. Hitting the player or other
 * bullets does not make it explode. Its explosion is a half-transparent EnemyExplosion that deals
 * 3 damage of its own.
 */
package com.selmerel.savethetoys.bullets;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.effects.EnemyExplosion;

public class BlueFire extends EnemyBulletAbstract {

	public BlueFire(float x, float y) {
		super(x, y, new float[][][] { { { 0, -12 }, { +18, -12 }, { +18, 12 }, { 0, 12 }, { -18, 0 } } });
		create();
		kill();
		
		loadGraphic(Assets.get("bullet_bluefire"), true, false, 48, 32);

		speed = 8f;
		damage = 2;
		maxHealth = 3;
		
		explodeOnHitPlayer = false;
		explodeOnHitBullet = false;

		addExplosion(new EnemyExplosion());
		explosion.setDamage(3);
		explosion.setColor(0xff004aff);
		explosion.setAlpha(0.5f);
	}

	public BlueFire() {
		this(0, 0);
	}
	
	@Override
	public void explode(float x, float y) {
		// The explosion is shown unrotated, whatever direction the bullet flew.
		explosion.show(x, y, 0);
	}
}
