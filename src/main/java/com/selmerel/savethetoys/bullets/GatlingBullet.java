/*
 * Player gatling bullet with a 14x6 body at speed 22. It deals 1 damage, dies to 1, and a hit
 * shows a GatlingExplosion.
 */
package com.selmerel.savethetoys.bullets;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.effects.GatlingExplosion;

public class GatlingBullet extends BulletAbstract {

	public GatlingBullet(float x, float y) {
		super(x, y, new float[][][] { { { -7, -3 }, { +7, -3 }, { +7, 3 }, { -7, 3 } } }); 
		create();
		kill();
		
		loadGraphic(Assets.get("bullet_gatling"), true, false, 20, 10);

		speed = 22;
		maxHealth = 1;
		damage = 1;
		
		addExplosion(new GatlingExplosion());
	}

	
	public GatlingBullet(float x) {
		this(x, 0);
	}


	public GatlingBullet() {
		this(0, 0);
	}
	
	@Override
	public void explode(float x, float y) {
		// The explosion is drawn at the bullet's current angle.
		explosion.show(x, y, angle);
	}
}
