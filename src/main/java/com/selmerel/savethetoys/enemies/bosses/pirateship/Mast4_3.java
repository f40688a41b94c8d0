/*
 * A wide, slanted mast piece whose body is one six-point polygon. It is created dead, waiting for
 * reset, with 120 health and points.
 */
package com.selmerel.savethetoys.enemies.bosses.pirateship;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

public class Mast4_3 extends EnemyAbstract {

	public Mast4_3(float X, float Y, String Img) {
		super(X, Y, new float[][][] {
				{ { -45,-88.5f },{ 0,-46 },{ 39,0 },{ 61,30.5f } ,{ 82,68.5f },{ 31,72.5f } }
				} );
		setDensity(.1f);
		create();
		kill();
		
		loadGraphic(Img, false, false, 180, 273);

		maxExplosions = 4;
		
		maxHealth = 120;

		points = 120;
	}

	/**
	 * Uses the default image. The three-argument constructor reuses this shape with another
	 * graphic.
	 */
	public Mast4_3(float X, float Y) {
		this(X, Y, Assets.get("boss_mast43"));
	}
}
