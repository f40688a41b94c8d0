/*
 * A boss part with no behaviour of its own: a 41 by 32 box body with a flippable graphic. It is
 * created dead until reset places it.
 */
package com.selmerel.savethetoys.enemies.bosses.pirateship;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

public class Flag extends EnemyAbstract {

	public Flag(float X, float Y) {
		super(X, Y, new float[][][] { { { -20.5f, -16 },{ 20.5f, -16 },{ 20.5f,16 },{ -20.5f, 16 } } });
		setDensity(.1f);
		create();
		kill();

		loadGraphic(Assets.get("boss_flag"), true, true, 41, 32);

		maxExplosions = 3;
		
		maxHealth = 80;
		
		points = 130;
	}
}
