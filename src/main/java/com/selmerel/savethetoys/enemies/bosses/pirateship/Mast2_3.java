/*
 * A mast piece with a four-polygon body whose pieces share edges around an offset centre. It is
 * created dead and only carries stats.
 */
package com.selmerel.savethetoys.enemies.bosses.pirateship;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

public class Mast2_3 extends EnemyAbstract {

	public Mast2_3(float X, float Y, String Img) {
		super(X, Y, new float[][][] {
				{ { 39,-20 },{ 46,-17 },{ 50,12 },{ 50,34 },{ 46,60 },{ 39,30 } },
				{ { 17,-31 },{ 39,-20 },{ 39,30 },{ 17,14 } },
				{ { -30,-55 },{ 17,-31 },{ 17,-17 },{ -24,-17 } },
				{ { -24,-17 },{ 17,-17 },{ 17,14 },{ -45,14 } }
				} );
		setDensity(.1f);
		create();
		kill();

		loadGraphic(Img, false, false, 100, 120);

		maxExplosions = 4;
		
		maxHealth = 200;

		points = 200;
	}

	/**
	 * Uses the default image. The three-argument constructor keeps this shape but takes any
	 * graphic.
	 */
	public Mast2_3(float X, float Y) {
		this(X, Y, Assets.get("boss_mast23"));
	}
}
