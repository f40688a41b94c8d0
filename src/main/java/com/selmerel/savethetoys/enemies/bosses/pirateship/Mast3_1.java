/*
 * A mast piece whose body is four polygons with shared edges, giving a bent sail outline. It
 * starts dead and holds only stats until reset places it.
 */
package com.selmerel.savethetoys.enemies.bosses.pirateship;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

public class Mast3_1 extends EnemyAbstract {

	public Mast3_1(float X, float Y, String Img) {
		super(X, Y, new float[][][] {
				{ { 27,-23 },{ 51,-11 },{ 51,31.5f },{ 46,49.5f },{ 38,61.5f },{ 27,49.5f } },
				{ { 0,-37 },{ 27,-23 },{ 27,49.5f },{ 0,46 } },
				{ { -42,-58 },{ 0,-37 },{ 0,0 },{ -31,0 } },
				{ { -31,0 },{ 0,0 },{ 0,46 },{ -53,60 } }
				} );
		setDensity(.1f);
		create();
		kill();

		loadGraphic(Img, false, false, 106, 123);

		maxExplosions = 4;
		
		maxHealth = 200;

		points = 200;
	}

	/**
	 * Uses the default image. The other constructor lets the same body and stats show another
	 * graphic.
	 */
	public Mast3_1(float X, float Y) {
		this(X, Y, Assets.get("boss_mast31"));
	}
}
