/*
 * A mast piece, larger than Mast1_2, whose body is four polygons joined at shared edges. It is
 * built dead and has no behaviour beyond its stats.
 */
package com.selmerel.savethetoys.enemies.bosses.pirateship;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

public class Mast2_1 extends EnemyAbstract {

	public Mast2_1(float X, float Y, String Img) {
		super(X, Y, new float[][][] {
				{ { 27,-31 },{ 63,-14 },{ 63,31 },{ 56,57 },{ 45,75 },{ 27,57 } },
				{ { 0,-44 },{ 27,-31 },{ 27,57 },{ 0,55 } },
				{ { -50.5f,-71 },{ 0,-44 },{ 0,0 },{ -37,0 } },
				{ { -37,0 },{ 0,0 },{ 0,55 },{ -64,74.5f } }
				} );
		setDensity(.1f);
		create();
		kill();

		loadGraphic(Img, false, false, 128, 149);

		maxExplosions = 4;
		
		maxHealth = 200;

		points = 200;
	}

	/**
	 * Uses the default image. The other constructor keeps the same body and stats with any graphic
	 * passed in.
	 */
	public Mast2_1(float X, float Y) {
		this(X, Y, Assets.get("boss_mast21"));
	}
}
