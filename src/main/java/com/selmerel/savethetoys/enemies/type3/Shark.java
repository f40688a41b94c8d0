/*
 * Configures the small shark: it swims in, waits, then fires three small torpedoes forward from
 * its nose while swimming away, with the sprite offset mirrored to match the side it came from.
 */
package com.selmerel.savethetoys.enemies.type3;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.bullets.TorpedoSmall;

import org.flixel.FlxObject;

public class Shark extends SharkAbstract {

	public Shark(final float X, final float Y) {
		super(X, Y, new float[][][]{
				{{-35, -25}, {35, -25}, {35, 25}, {-35, 25}}
		});

		create();
		kill();

		loadGraphic(Assets.get("enemy_shark"), false, true, 95, 65);

		// Flipped to -5 in reset when facing LEFT.
		offset.x = 5;
		offset.y = 3;

		// Position in screen.
		spawnMinX = -width;
		spawnMaxX = -width;
		spawnMinY = 70;
		spawnMaxY = 180;

		fireRate = 0.5F;
		maxHealth = 25;
		points = 30;
		shots = 3;
		maxExplosions = 3;
		time = 1.3F;
		wait = 2;

		addBullets(shots, TorpedoSmall.class);
	}

	@Override
	public void shoot () {
		// Shots counted before retreat fire nothing, because only retreat sets attack.
		if (attack) {
			final TorpedoSmall b = (TorpedoSmall)bullets.getFirstAvailable();
			if (b != null) {
				// Launches from the leading edge: 16 pixels in from the left when facing LEFT,
				// otherwise 16 in from the right.
				if (getFacing() == FlxObject.LEFT) {
					b.setFacing(FlxObject.LEFT);
					b.move(x + 16, y + 16, 90.0F);
				} else {
					b.setFacing(FlxObject.RIGHT);
					b.move(x + (width - 16), y + 16, 90.0F);
				}
			}
		}
	}

	@Override
	public void reset (final float X, final float Y) {
		super.reset(X, Y);

		if (getFacing() == FlxObject.LEFT) {
			offset.x = -5;
		} else {
			offset.x = 5;
		}
	}
}
