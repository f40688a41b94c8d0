/*
 * Moves an enemy straight across the screen at startSpeed, fires a fixed number of timed shots,
 * then retreats and is killed without a drop once off screen. reset picks the entry side by coin
 * flip, which sets facing and the sign of speed for subclasses to read after calling it.
 */
package com.selmerel.savethetoys.enemies.type3;

import com.selmerel.savethetoys.enemies.EnemyAbstract;

import org.flixel.FlxG;
import org.flixel.FlxObject;
import org.flxbox2d.common.B2FlxV2;

public class EnemyType3 extends EnemyAbstract {

	protected float speed = 100;

	public EnemyType3(final float X, final float Y, final float[][][] Vertices) {
		super(X, Y, Vertices);
		startSpeed = new B2FlxV2(speed, 0);
	}

	@Override
	public void update () {
		if (alive && body != null) {
			move();
			checkShoot();

			if (isRetreat) {
				if (!onScreen()) {
					dropItem = false;
					kill();
				}
			}
		}

		super.update();
	}

	protected void move () {
		body.setLinearVelocity(startSpeed);
	}

	protected void checkShoot () {
		if (shootCounter > 0) {
			shootCounter -= FlxG.elapsed;
			if (shootCounter <= 0) {
				// After the last shot, the next countdown expiry calls retreat instead of
				// shooting.
				if (shots > shootCount) {
					shoot();
					shootCounter = fireRate;
					shootCount++;
				} else {
					retreat();
				}
			}
		}
	}

	@Override
	public void reset (final float X, final float Y) {
		super.reset(X, Y);

		if ((int)(FlxG.random() * 2) == 0) {
			setFacing(FlxObject.LEFT);
			// Mirrors the spawn point, so x = -50 becomes FlxG.width + 50, just past the right
			// edge, and the body is moved to match by dividing by 32.
			x = FlxG.width + -x;
			body.setTransform(x / 32.0F, y / 32.0F, 0);

			// speed survives resets, so both branches set its sign rather than flipping it.
			speed = -Math.abs(speed);

		} else {
			setFacing(FlxObject.RIGHT);
			speed = Math.abs(speed);
		}

		startSpeed.set(speed, 0);

		startTime = 1;
	}

	@Override
	protected void retreat () {
		isRetreat = true;
	}
}
