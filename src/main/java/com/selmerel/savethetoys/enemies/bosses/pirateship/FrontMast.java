/*
 * A boss part with no behaviour of its own. It uses a five-point polygon body and is created then
 * killed at once, so it sits dead until reset places it.
 */
package com.selmerel.savethetoys.enemies.bosses.pirateship;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

public class FrontMast extends EnemyAbstract {

	public FrontMast(float X, float Y) {
		super(X, Y, new float[][][] { { { 2.5f,-24 },{ 52,0 },{ 52.5f,10 },{ 45.5f,25 },{ 0,22 } } });
		setDensity(.1f);
		create();
		kill();
		
		loadGraphic(Assets.get("boss_frontmast"), false, false, 105, 56);

		maxExplosions = 3;
		
		maxHealth = 100;
		
		points = 100;
	}

}
