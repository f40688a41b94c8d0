/*
 * Sets up a large mine with a 38 by 38 square body, a 64 by 64 animated graphic and a 4.5 s fuse.
 * It uses a screen-damaging explosion; subclasses still call create and kill.
 */
package com.selmerel.savethetoys.enemies.type5;

import com.selmerel.savethetoys.effects.EnemyExplosion2;

public class MineAbstract extends TimeBombAbstract 
{
	public MineAbstract(float X, float Y, String Img)
	{
		super(X, Y, new float[][][] { {
				new float[] { -19, -19 },
				new float[] { 19, -19 },
				new float[] { 19, 19 },
				new float[] { -19, 19 }
		}});
		setFriction(0.2f);
		setRestitution(0.4f);
		setDensity(1.0f);
		loadGraphic(Img, true, false, 64, 64);
		maxHealth = 20;
		timer = 4.5f;
		// Gives the frame interval that TimeBombAbstract uses to step the animation once across
		// the fuse.
		ticks = timer / getNumFrames();
		addExplosion(new EnemyExplosion2());
		explosion.setDamage(15);
		explosion.splashDamage.screenDamage = true;
	}
}
