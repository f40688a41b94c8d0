/*
 * Builds a barrel enemy whose frame, blast colour and blast damage follow type, then kills it so
 * it waits inactive until reset. A kill while on screen with health not below zero sets off the
 * blast, and each reset sets it spinning.
 */
package com.selmerel.savethetoys.enemies.type2;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.effects.EnemyExplosion;

import org.flxbox2d.common.math.B2FlxMath;

public class Barrel extends EnemyType2
{

	public Barrel(float x, float y, int type) {
		super(x, y, new float[][][]{{
			{-11, -15}, {11, -15}, {11, 14}, {-11, 14}
		}});
		
		this.setCategoryBits((short) 128);
		this.setMaskBits((short) 2084);
		this.setFriction(0.1f);
		this.setDensity(1);
		
		this.create();
		this.kill();
		
		loadGraphic(Assets.get("enemy_barrel"), false, false, 24, 29);
		setFrame(type);
		
		damage = 1;
		maxHealth = 4;
		
		explodeOnHitPlayer = false;
		explodeOnHitBullet = false;
		
		this.addExplosion(new EnemyExplosion());
		explosion.setSound(Sound.SndBarrel);
		// Types other than 0 and 1 keep the explosion's default colour and damage.
		switch(type){
			case 0:
				explosion.setColor(0xFFFF9900);
				explosion.setDamage(1);
				break;
			case 1:
				explosion.setColor(0xFF00F9FF);
				explosion.setDamage(2);
				break;
		}
		explosion.setAlpha(0.8f);
	}
	
	@Override
	public void kill()
	{
		if(onScreen() && health >= 0f) explode();
		super.kill();
	}
	@Override
	public void reset(float X, float Y)
	{
		super.reset(X, Y);
		
		// A random impulse between -0.5 and 0.5 makes each respawned barrel spin either way.
		body.applyAngularImpulse(B2FlxMath.randomRange( -0.5f, 0.5f), true );
	}

}
