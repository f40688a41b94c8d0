/*
 * Enemy fire bullet shaped like BlueFire but faster and stronger, with speed 20, damage 7 and
 * health 6. Hits on the player or bullets don't make it explode. Its half-transparent
 * EnemyExplosion deals 3 damage.
 */
package com.selmerel.savethetoys.bullets;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.effects.EnemyExplosion;

public class PurpleFire extends EnemyBulletAbstract {

	public PurpleFire(float x, float y) {
		super(x, y, new float[][][] { { { 0, -12 }, { +18, -12 }, { +18, 12 }, { 0, 12 }, { -18, 0 } } });
		create();
		kill();
		
		loadGraphic(Assets.get("bullet_purplefire"), true, false, 48, 32);

		speed = 20;
		damage = 7;
		maxHealth = 6;

		explodeOnHitPlayer = false;
		explodeOnHitBullet = false;

		addExplosion(new EnemyExplosion());
		explosion.setDamage(3);
		explosion.setColor(0xffcf49ff);
		explosion.setAlpha(0.5f);
	}

	public PurpleFire() {
		this(0, 0);
	}
	
	
	@Override
	public void explode(float x, float y) {
		// The explosion is shown unrotated.
		explosion.show(x, y, 0);
	}
	
}
