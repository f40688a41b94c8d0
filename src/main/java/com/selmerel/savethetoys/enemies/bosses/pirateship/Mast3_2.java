/*
 * A mast piece built from four polygons that share edges, one of them a five-point shape. It is
 * created dead and waits for reset, with no behaviour beyond its stats.
 */
package com.selmerel.savethetoys.enemies.bosses.pirateship;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

public class Mast3_2 extends EnemyAbstract {

	public Mast3_2(float X, float Y, String Img) {
		super(X, Y, new float[][][] {
				{ { 29.5f,-22 },{ 38.5f,0 },{ 42.5f,34 },{ 42.5f,61 },{ 34,34 } },
				{ { 0,-36 },{ 29.5f,-22 },{ 34,34 },{ 0,11.5f } },
				{ { -44,-58 },{ 0,-36 },{ 0,-22 },{ -33.5f,-22 } },
				{ { -33.5f,-22 },{ 0,-22 },{ 0,11.5f },{ -44,11.5f } }
				} );
		setDensity(.1f);
		create();
		kill();

		loadGraphic(Img, false, false, 87, 121);

		maxExplosions = 4;
		
		maxHealth = 200;

		points = 200;
	}

	/**
	 * Uses the default image. The three-argument constructor reuses this exact shape with any
	 * graphic passed in.
	 */
	public Mast3_2(float X, float Y) {
		this(X, Y, Assets.get("boss_mast32"));
	}
}
