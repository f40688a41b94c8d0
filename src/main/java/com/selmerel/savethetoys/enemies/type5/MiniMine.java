/*
 * A small thrown time bomb with a 20 by 20 body and a 4 s fuse. Like the grenade, it is created
 * then killed to wait in its pool, and reset gives it a random spin and a throw sound. Its
 * explosion deals splash damage only.
 */
package com.selmerel.savethetoys.enemies.type5;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.effects.EnemyExplosion;
import com.selmerel.savethetoys.persistence.Save;

import org.flxbox2d.common.math.B2FlxMath;

public class MiniMine extends TimeBombAbstract
{
	public MiniMine(float X, float Y) 
	{
		super(X, Y, new float[][][] { {
				new float[] { -10, -10 },
				new float[] { 10, -10 },
				new float[] { 10, 10 },
				new float[] { -10, 10 }
		  } });
		setCategoryBits((short) 128);
		setMaskBits((short) 2085);
		setFriction(0.1f);
		setRestitution(0.5f);
		setDensity(0.80f);
		create();
		kill();
		loadGraphic(Assets.get("enemy_mine"), false, false, 32, 32);
		maxHealth = 6;
		timer = 4;
		// Must come after timer is set; with 8 frames it gives 0.5 s per frame.
		ticks = timer / getNumFrames();
		addExplosion(new EnemyExplosion());
		explosion.setColor(0x00FF9900);
		explosion.setAlpha(0.8f);
		// Sets the splash damage field directly instead of using setDamage.
		explosion.splashDamage.damage = 7;

	}
	
	
	@Override
	public void reset(float X, float Y)
	{
		super.reset(X, Y);
		// Same spin range and sound as the grenade.
		body.applyAngularImpulse(B2FlxMath.randomRange(-0.1f, 0.1f), true);
		if (Save.soundEnabled)
			Sound.SndThrow.play(true);
	}
}
