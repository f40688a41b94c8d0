/*
 * Sets up a bomb enemy that falls under gravity, starts dead, and on reset spins toward the side
 * it faces. It explodes when killed on screen with health left, and also when a hit kills it.
 */
package com.selmerel.savethetoys.enemies.type2;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.effects.EnemyExplosion;

import org.flixel.FlxObject;
import org.flxbox2d.common.math.B2FlxMath;

public class BombDrop extends EnemyType2
{
	
	public BombDrop(float x, float y) {
		super(x, y, new float[][][]{{
			{-22.5f, -8}, {22.5f, -8}, {22.5f, 8}, {-22.5f, 8}
		}});
		
		this.setCategoryBits((short) 128);
		this.setMaskBits((short) 2084);
		this.setFriction(0.1f);
		this.setDensity(1);
		
		this.create();
		this.kill();
		
		loadGraphic(Assets.get("enemy_bombdrop"), false, true, 45, 16);
		
		damage = 3;
		maxHealth = 6;
		
		explodeOnHitPlayer = false;
		
		this.addExplosion(new EnemyExplosion());
		explosion.setColor(0xFF9900);
		explosion.setAlpha(0.8f);
		explosion.splashDamage.damage = 2;
	}
	
	@Override
	public void kill()
	{
		if(onScreen() && health > 0f) explode();
		super.kill();
	}
	@Override
	public void explode()
	{
		super.explode();
	}
	@Override
	public void hurt(float Damage)
	{
		// A lethal hit leaves health at or below zero, so kill() does not set off the blast; it is
		// triggered here instead.
		super.hurt(Damage);
		
		if(!alive) explode();
	}
	
	@Override
	public void reset(float X, float Y)
	{
		super.reset(X, Y);
		
		//spin in the direction the bomb is facing
		if(getFacing() == FlxObject.RIGHT)
			body.applyAngularImpulse(B2FlxMath.randomRange( 0f, 0.1f), true );
		else
			body.applyAngularImpulse(B2FlxMath.randomRange( -0.1f, 0f), true );
	}
	
}
