/*
 * Configures a jet enemy whose color frame picks its speed, health, points and burst size; it
 * fires that many small bullets and then retreats off screen.
 */
package com.selmerel.savethetoys.enemies.type3;

import com.badlogic.gdx.math.MathUtils;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.bullets.SmallBullet;

import org.flxbox2d.common.math.B2FlxMath;

public class Jet extends EnemyType3 {

	public Jet(final float X, final float Y, final int Color) {
		super(X, Y, new float[][][]{
				{{-23, -4}, {23.0F, -4}, {23, 7}, {-23, 7}}
		});

		create();
		kill();

		loadGraphic(Assets.get("enemy_jet"), true, true, 50, 27);
		setFrame(Color);

		fireRate = 0.2F;

		// Color 0 gives speed 120 and 3 shots, and color 1 gives 130 and 4; other values keep the
		// inherited settings. These speeds reach the body only on reset, which rebuilds startSpeed
		// from speed.
		switch (Color) {
		case 0:
			speed = 3.75F * 32;
			maxHealth = 2;
			points = 4;
			shots = 3;
			break;

		case 1:
			speed = 4.0625F * 32;
			maxHealth = 4;
			points = 6;
			shots = 4;
			break;

		default:
			break;
		}

		addBullets(shots, SmallBullet.class);

		// Position in screen.
		spawnMinX = -width * 2;
		spawnMaxX = -width;
		spawnMinY = 70;
		spawnMaxY = 180;
	}

	@Override
	public void shoot () {
		final SmallBullet b = (SmallBullet)bullets.getFirstAvailable();
		if (b != null) {
			b.move(x + 16, y + 16, MathUtils.HALF_PI);
		}
	}

	@Override
	public void reset (final float X, final float Y) {
		super.reset(X, Y);

		shootCounter = B2FlxMath.randomRange(1, 3);
	}
}
