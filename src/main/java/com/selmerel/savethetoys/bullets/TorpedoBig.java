/*
 * Configures the largest torpedo, an 81 by 16 sprite with a slightly uneven box, and gives it its
 * own explosion.
 */
package com.selmerel.savethetoys.bullets;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.effects.EnemyExplosion;

/**
 * The big torpedo.
 *
 */
public class TorpedoBig extends TorpedoAbstract
{
	public TorpedoBig()
	{
		super(0,0, new float[][][]
				             {
				                { {-40, -8.0f }, { 41, -8.0f }, { 40,  8.0f }, {-41, 8.0f } }	
				             }
				 );
		
		//Setup common properties
		create();
		kill();
		loadGraphic( Assets.get("bullet_torpedobig"), false, true, 81, 16 );
		maxHealth = 7;
		damage = 5;
		speed = 4;
		amountOfExplosions = 2;
		explodeOnHitBullet = false;
		explodeOnHitPlayer = false;
		addExplosion( new EnemyExplosion() );
		// These calls need the explosion assigned by addExplosion just above.
		explosion.setAlpha(.8f);
		explosion.setDamage(3);
	}
	

	@Override
	public void explode(float x, float y) 
	{
		// Uses angle 0 rather than the body angle.
		explosion.show(x, y, 0);
	}
}
