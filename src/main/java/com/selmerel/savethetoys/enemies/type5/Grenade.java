/*
 * A small box-shaped thrown enemy, 14 by 16 pixels. Type picks both the sprite frame and the
 * explosion's damage and tint. The constructor builds the physics body and then kills it, so the
 * grenade waits in its pool until reset spins it and plays the throw sound.
 */
package com.selmerel.savethetoys.enemies.type5;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.effects.EnemyExplosion;
import com.selmerel.savethetoys.persistence.Save;

import org.flxbox2d.common.math.B2FlxMath;

public class Grenade extends EnemyType5
{
	public Grenade(float X, float Y, int Type) 
	{
		super(X, Y, new float[][][] { {
					new float[] { -7, -8 },
					new float[] { 7, -8 },
					new float[] { 7, 8 },
					new float[] { -7, 8 }
			} });
		
		setCategoryBits((short) 128);
		setMaskBits((short) 2085);
		setFriction(0.1f);
		setRestitution(0.5f);
		setDensity(0.80f);
		create();
		// Stays inactive until reset brings it into play.
		kill();
		loadGraphic(Assets.get("enemy_grenade"), false, false, 14, 16);
		health = 3;
		timer = 3;
		setFrame(Type);
		addExplosion(new EnemyExplosion());
		// A Type outside 0 to 2 leaves the explosion's default damage and color, though alpha is
		// still set below.
		switch (Type)
		{
			case 0: 
				explosion.setDamage(3);
				explosion.setColor(0xFF48FF48);
				break;
			case 1:
				explosion.setDamage(4);
				explosion.setColor(0xFFFF9900);
				break;
			case 2:
				explosion.setDamage(4);
				explosion.setColor(0xFF00F9FF);
				break;
		}
		explosion.setAlpha(0.8f);
	}
	
	
	@Override
	public void reset(float X, float Y)
	{
		super.reset(X, Y);
		// A random spin between -0.1 and 0.1 makes each throw tumble differently.
		body.applyAngularImpulse(B2FlxMath.randomRange(-0.1f, 0.1f), true);
		if (Save.soundEnabled)
			Sound.SndThrow.play(true);
	}
}
