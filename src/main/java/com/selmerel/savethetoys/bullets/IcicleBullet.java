/*
 * Player ice bullet at speed 30 with damage 3 and an IceExplosion effect. Its empty hurt(Damage,
 * point) means contact never lowers its health, so the explode path in BulletAbstract.hurt never
 * runs for it.
 */
package com.selmerel.savethetoys.bullets;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.effects.IceExplosion;

public class IcicleBullet extends BulletAbstract {

	public IcicleBullet(float x, float y) {
		super(x, y, new float[][][] { { { -11, -4 }, { +11, -4 }, { +11, 4 }, { -11, 4 } } }); 
		create();
		kill();
		
		loadGraphic(Assets.get("bullet_icicle"), true, false, 23, 8);

		width = 22;
		height = 8;
		
		speed = 30;
		maxHealth = 1;
		damage = 3;
		
		addExplosion(new IceExplosion());
	}
	
	public IcicleBullet(float x) {
		this(x, 0);
	}


	public IcicleBullet() {
		this(0, 0);
	}
	
	@Override
	public void explode(float x, float y) {
		// The explosion is drawn at the bullet's current angle.
		explosion.show(x, y, angle);
	}
	
	// No recibe daño al impactar
	@Override
	public void hurt(float Damage, Vector2 point) {
	}
}
