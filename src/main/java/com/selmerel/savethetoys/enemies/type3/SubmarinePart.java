/*
 * Configures the submarine hull, which floats with no gravity, crosses at a random speed from 70
 * to 90 and fires tiny torpedoes forward. fall turns it into a sinking wreck, and reset restores
 * the floating state for the next spawn.
 */
package com.selmerel.savethetoys.enemies.type3;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.bullets.TorpedoTiny;

import org.flixel.FlxObject;
import org.flxbox2d.common.math.B2FlxMath;

public class SubmarinePart extends EnemyType3 {

	public SubmarinePart(final float X, final float Y) {
		super(X, Y, new float[][][]{
				{{-28, -18}, {28, -18}, {28, 18}, {-28, 18}}
		});

		setGravityScale(0);

		create();
		kill();

		loadGraphic(Assets.get("enemy_submarine"), false, true, 60, 54);

		offset.y = 4;

		// Position in screen.
		spawnMinX = -width;
		spawnMaxX = -width;
		spawnMinY = 70;
		spawnMaxY = 180;

		fireRate = 0.5F;
		maxHealth = 20;
		points = 30;
		shots = 2;
		damage = 3;
		maxExplosions = 3;

		addBullets(shots, TorpedoTiny.class);
	}

	@Override
	public void shoot () {
		final TorpedoTiny b = (TorpedoTiny)bullets.getFirstAvailable();
		if (b != null) {
			if (getFacing() == FlxObject.LEFT) {
				b.setFacing(FlxObject.LEFT);
				b.move(x + 16, y + 16, 90.0F);
			} else {
				b.setFacing(FlxObject.RIGHT);
				b.move(x + (width - 16), y + 16, 90.0F);
			}
		}
	}

	@Override
	public void reset (final float X, final float Y) {
		// Set before super.reset, which builds startSpeed from speed and negates it for facing
		// LEFT.
		speed = B2FlxMath.randomRange(70, 90);

		super.reset(X, Y);

		// The first torpedo comes 1.8 to 2.2 seconds after spawning.
		shootCounter = B2FlxMath.randomRange(1.8F, 2.2F);

		if (getFacing() == FlxObject.LEFT) {
			offset.x = -1;
		} else {
			offset.x = 1;
		}

		setGravityScale(0);
		_isFalling = false;
	}

	public void fall () {
		if (!_isFalling) {
			// Caps health at 6, so a hull still at 20 needs only 6 more damage.
			if (health > 6) {
				health = 6;
			}

			// speed already carries the facing sign from reset and is divided by 32, the same
			// scale reset uses for body positions; for example, -80 gives -2.5.
			body.setLinearVelocity(speed / 32.0F, 0);
			setGravityScale(0.5F);
			_isFalling = true;
		}
	}

	private boolean _isFalling;

	@Override
	protected void move () {
		// Skipped while falling, so startSpeed does not overwrite the drop each frame.
		if (!_isFalling) {
			super.move();
		}
	}
}
