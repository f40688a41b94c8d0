/*
 * A tall, slanted mast piece whose body is one five-point polygon. It is built dead with 120
 * health and no behaviour of its own.
 */
package com.selmerel.savethetoys.enemies.bosses.pirateship;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

public class Mast4_2 extends EnemyAbstract {

	public Mast4_2(float X, float Y, String Img) {
		super(X, Y, new float[][][] {
				{ { -39,-81 },{ -14,-47 },{ 13,0 },{ 55,84 },{ 4,103 } }
				} );
		setDensity(.1f);
		create();
		kill();
		
		loadGraphic(Img, false, false, 134, 276);

		maxExplosions = 4;
		
		maxHealth = 120;

		points = 120;
	}

	/**
	 * Uses the default image. The other constructor keeps this body but takes any graphic.
	 */
	public Mast4_2(float X, float Y) {
		this(X, Y, Assets.get("boss_mast42"));
	}
}
