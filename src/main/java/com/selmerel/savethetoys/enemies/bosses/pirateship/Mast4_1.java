/*
 * A tall, slanted mast piece with one six-point polygon body. It is created dead and has 120
 * health, and reset places it.
 */
package com.selmerel.savethetoys.enemies.bosses.pirateship;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

public class Mast4_1 extends EnemyAbstract {

	public Mast4_1(float X, float Y, String Img) {
		super(X, Y, new float[][][] {
				{ { -55,-51 },{ -38,-34 },{ -14,-5 },{ 1,12 },{ 40,77 },{ -11,96 } }
				} );
		setDensity(.1f);
		create();
		kill();

		loadGraphic(Img, false, false, 122, 276);

		maxExplosions = 4;
		
		maxHealth = 120;

		points = 200;
	}

	/**
	 * Uses the default image. The other constructor reuses this shape with any graphic.
	 */
	public Mast4_1(float X, float Y) {
		this(X, Y, Assets.get("boss_mast41"));
	}
}
