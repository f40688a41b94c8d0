/*
 * Player cannon projectile with a five-point body, speed 20, damage 3 and health 4. A
 * FireballExplosion is added to the effects layer when it is built.
 */
package com.selmerel.savethetoys.bullets;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.effects.FireballExplosion;

public class Fireball extends BulletAbstract {

	public Fireball(float x, float y) {
		super(x, y, new float[][][] { { { 0, -12 }, { +18, -12 }, { +18, 12 }, { 0, 12 }, { -18, 0 } } });
		create();
		kill();
		
		loadGraphic(Assets.get("bullet_fireball"), true, false, 48, 32);

		speed = 20;
		damage = 3;
		maxHealth = 4;
		
		addExplosion(new FireballExplosion());
	}
	
	public Fireball(float x) {
		this(x, 0);
	}
	
	public Fireball() {
		this(0, 0);
	}
	
	@Override
	public void explode(float x, float y) {
		// The explosion is shown unrotated, whatever direction the fireball flew.
		explosion.show(x, y, 0);
	}	
}
