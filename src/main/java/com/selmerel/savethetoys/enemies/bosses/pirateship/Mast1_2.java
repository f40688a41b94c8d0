/*
 * A mast piece whose body is four polygons sharing edges, so the bent outline is built from
 * simpler shapes. It is created dead and waits for reset.
 */
package com.selmerel.savethetoys.enemies.bosses.pirateship;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

public class Mast1_2 extends EnemyAbstract {

	public Mast1_2(float X, float Y, String Img) {
		super(X, Y, new float[][][] {
				{ { 20,-20 },{ 36,-12 },{ 40,16 },{ 36,38 },{ 29,49 },{ 20,33 } },
				{ { 0,-30 },{ 20,-20 },{ 20,33 },{ 0,27 } },
				{ { -28f,-44 },{ 0,-30 },{ 0,0 },{ -21,0 } },
				{ { -21,0 },{ 0,0 },{ 0,27 },{ -39,30 } }
				} );
		setDensity(.1f);
		create();
		kill();

		loadGraphic(Img, false, false, 80, 98);

		maxExplosions = 4;
		
		maxHealth = 180;

		points = 180;
	}

	/**
	 * Uses the default image. The three-argument form lets the same shape carry another graphic.
	 */
	public Mast1_2(float X, float Y) {
		this(X, Y, Assets.get("boss_mast12"));
	}
}
