/*
 * A destructible ship flag: a 39x17 box matching its sprite frame, with low density, created and
 * then killed at once so it stays hidden until reset() places it.
 */
package com.selmerel.savethetoys.enemies.bosses.ghostship;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

public class Flag extends EnemyAbstract
{
	public Flag(float x, float y)
	{
		super(x, y,  new float[][][] {{
			{-19.5f, -8.5f}, 
			{19.5f, -8.5f}, 
			{19.5f, 8.5f}, 
			{-19.5f, 8.5f}}});
		
		setDensity(0.1f);
		create();
		kill();
		
		loadGraphic(Assets.get("boss_flagg"), true, true, 39, 17);
		
		maxExplosions = 3;
		
		maxHealth = 50;
		points = 100;
	}

}
