/*
 * Fast enemy bullet with speed 16, damage 2 and health 2. A GatlingExplosion is added to the
 * effects layer when it is built.
 */
package com.selmerel.savethetoys.bullets;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.effects.GatlingExplosion;

public class EnemyVulcanBullet extends EnemyBulletAbstract {

	public EnemyVulcanBullet(float x, float y) {
		super(x, y, new float[][][] { { { -10, -4 }, { +10, -4 }, { +10, 4 }, { -10, 4 } } }); 
		create();
		kill();
		
		loadGraphic(Assets.get("bullet_enemyvulcan"), true, false, 27, 14);

		speed = 16;
		maxHealth = 2;
		damage = 2;
		
		addExplosion(new GatlingExplosion());
	}

	
	public EnemyVulcanBullet(float x) {
		this(x, 0);
	}


	public EnemyVulcanBullet() {
		this(0, 0);
	}
	
	@Override
	public void explode(float x, float y) {
		// The explosion is drawn at the bullet's current angle.
		explosion.show(x, y, angle);
	}
}
