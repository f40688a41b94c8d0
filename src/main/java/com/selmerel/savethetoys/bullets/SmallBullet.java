/*
 * Basic enemy shot: an 8x8 bullet at speed 4 with damage 1 and health 1. It plays a launch sound
 * each time it is reset, if sound is on.
 */
package com.selmerel.savethetoys.bullets;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.effects.SmallExplosion;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;

/**
 * SmallBullet del enemigo
 * 
 * Esto es simplemente un BulletAbstract normal pero con modificaciones leves.
 */
public class SmallBullet extends EnemyBulletAbstract {

	public SmallBullet(float x, float y) {
		super(x, y, new float[][][] { { { -4, -4 }, { 4, -4 }, { 4, 4 }, { -4, 4 } } }); 
		create();
		kill();
		
		loadGraphic(Assets.get("bullet_small"), false, false, 8, 8);

		height = 8;
		width = 8;
		speed = 4;
		damage = 1;
		explodeOnHitPlayer = false;
		explodeOnHitBullet = false;
		
		maxHealth = 1;
		amountOfExplosions = 0;
		
		// This does the same as addExplosion: the effect must join the effects layer to be updated
		// and drawn.
		explosion = new SmallExplosion();
		LayerManager.lyrEffects.add(explosion);
	}
	
	public SmallBullet(float x) {
		this(x, 0);
	}


	public SmallBullet() {
		this(0, 0);
	}
	
	@Override
	public void explode(float x, float y) {
		// The offset of 4 is half the 8x8 size; a hit at (100, 50) shows the explosion at (104,
		// 54).
		explosion.show(x+4
				, y+4
				, 0);
	}

	@Override
	public void reset(float X, float Y) {
		super.reset(X, Y);
		if(Save.soundEnabled) Sound.SndSmallBulletLaunch.play(true);
	}
}
