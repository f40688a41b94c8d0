/*
 * A small mast piece whose four polygons share edges around a centre shifted to negative x. It is
 * built dead, with 200 health and points but no behaviour of its own.
 */
package com.selmerel.savethetoys.enemies.bosses.pirateship;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

public class Mast3_3 extends EnemyAbstract {
	
	public Mast3_3(float X, float Y, String Img) {
		super(X, Y, new float[][][] {
				{ { 11,-25 },{ 30,-14.5f },{ 34,0 },{ 36,22.5f },{ 34,47 },{ 11,22.5f } },
				{ { -14,-37.5f },{ 11,-25 },{ 11,22.5f },{ -14,12.5f } },
				{ { -26,-44 },{ -14,-37.5f },{ -14,-14.5f },{ -21,-15 } },
				{ { -21,-15 },{ -14,-14.5f },{ -14,12.5f },{ -36,9.5f } }
				} );
		setDensity(.1f);
		create();
		kill();

		loadGraphic(Img, false, false, 72, 93);

		maxExplosions = 4;
		
		maxHealth = 200;

		points = 200;
	}

	/**
	 * Uses the default image. The other constructor keeps the same body and stats while taking any
	 * graphic.
	 */
	public Mast3_3(float X, float Y) {
		this(X, Y, Assets.get("boss_mast33"));
	}
}
