/*
 * A mast piece whose outline is split into four polygons meeting along shared edges. It is created
 * dead with 200 health and no behaviour of its own.
 */
package com.selmerel.savethetoys.enemies.bosses.pirateship;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

public class Mast2_2 extends EnemyAbstract {

	public Mast2_2(float X, float Y, String Img) {
		super(X, Y, new float[][][] {
				{ { 39,-26 },{ 43,-25 },{ 52,0 },{ 57,37 },{ 59,79 },{ 39,41 } },
				{ { 0,-46 },{ 39,-26 },{ 39,41 },{ 0,22 } },
				{ { -57,-75 },{ 0,-46 },{ 0,-26 },{ -41,-26 } },
				{ { -41,-26 },{ 0,-26 },{ 0,22 },{ -54,21 } }
				} );
		setDensity(.1f);
		create();
		kill();

		loadGraphic(Img, false, false, 118, 158);

		maxExplosions = 4;
		
		maxHealth = 200;

		points = 200;
	}

	/**
	 * Uses the default image. Passing an image to the other constructor reuses this shape with
	 * another graphic.
	 */
	public Mast2_2(float X, float Y) {
		this(X, Y, Assets.get("boss_mast22"));
	}
}
