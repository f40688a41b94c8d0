/*
 * Configures the big shark boss, which pools two torpedo kinds. While it is halted, each burst
 * shot is a side torpedo at a random angle between 60 and 85; after retreat, each shot is a big
 * torpedo at 90. Leaving the screen alive does not end it, because kill respawns it through reset
 * and keeps the damage it has taken.
 */
package com.selmerel.savethetoys.enemies.type3;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.bullets.Torpedo;
import com.selmerel.savethetoys.bullets.TorpedoBig;

import org.flixel.FlxG;
import org.flixel.FlxObject;
import org.flxbox2d.common.math.B2FlxMath;

public class SharkBig extends SharkAbstract {

	public SharkBig(final float X, final float Y) {
		super(X, Y, new float[][][]{
				{{-64, -42}, {64, -42}, {64, 42}, {-64, 42}}
		});

		create();
		kill();

		loadGraphic(Assets.get("enemy_sharkbig"), false, true, 163, 111);

		offset.x = 7;
		offset.y = 5;

		// Position in screen.
		spawnMinX = -width;
		spawnMaxX = -width;
		spawnMinY = 70;
		spawnMaxY = 180;

		fireRate = 0.5F;
		maxHealth = 200;
		_currentHealth = 200;
		points = 200;
		shots = 3;
		maxExplosions = 5;
		time = 2;
		wait = 2;

		addBullets(shots, TorpedoBig.class, false);
		addBullets(4, Torpedo.class, false);
	}

	@Override
	public void update () {
		// Fires an extra shot each time this countdown runs out, then rearms it from
		// _attackSideTime.
		if (_attackSideCounter > 0) {
			_attackSideCounter -= FlxG.elapsed;
			if (_attackSideCounter <= 0) {
				_attackSideCounter = _attackSideTime;

				shoot();
			}
		}
		super.update();
	}

	@Override
	public void shoot () {
		if (_attackSide) {
			final Torpedo b = (Torpedo)bullets.getFirstAvailable(Torpedo.class);
			if (b != null) {
				if (getFacing() == FlxObject.LEFT) {
					b.setFacing(FlxObject.LEFT);
					b.move(x + 45, y + 25, B2FlxMath.randomRange(60, 85));
				} else {
					b.setFacing(FlxObject.RIGHT);
					b.move(x + (width - 45), y + 25, B2FlxMath.randomRange(60, 85));
				}
			}
		} else if (attack) {
			final TorpedoBig b = (TorpedoBig)bullets.getFirstAvailable(TorpedoBig.class);
			if (b != null) {
				if (getFacing() == FlxObject.LEFT) {
					b.setFacing(FlxObject.LEFT);
					b.move(x + 32, y + 32, 90.0F);
				} else {
					b.setFacing(FlxObject.RIGHT);
					b.move(x + (width - 32), y + 32, 90.0F);
				}
			}
		}
	}

	@Override
	public void reset (final float X, final float Y) {
		super.reset(X, Y);

		if (getFacing() == FlxObject.LEFT) {
			offset.x = -7;
		} else {
			offset.x = 7;
		}
	}

	@Override
	protected void stop () {
		super.stop();
		// Runs every frame while halted, so the side torpedo mode holds until retreat clears it.
		_attackSide = true;
		_attackSideCounter = _attackSideTime;
	}

	@Override
	protected void retreat () {
		if (!isRetreat) {
			isRetreat = true;
			attack = true;
			shootCount = 0;
			shootCounter = 1;
			_attackSide = false;
		}
	}

	private boolean _attackSide;
	private float _attackSideCounter;
	private float _attackSideTime;

	private float _currentHealth;

	@Override
	public void kill () {
		// A killing blow drops an item only when it lands on screen. With health left and no
		// retreat off screen, the call does nothing.
		if (health <= 0) {
			if (onScreen()) {
				dropItem = true;
			}

			super.kill();
		} else if (isRetreat && !onScreen()) {
			// Left the screen alive: come back with the same health.
			_currentHealth = health;

			// Health is saved around reset and written back afterwards, so 120 left of 200 stays
			// 120 whatever reset sets.
			reset(0, 0);

			health = _currentHealth;
		}
	}
}
