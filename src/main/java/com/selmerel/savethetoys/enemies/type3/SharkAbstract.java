/*
 * Gives sharks a swim in, pause, attack cycle: move stops the body once startTime runs out, while
 * checkShoot runs a first burst with attack still false. The end of that burst calls retreat,
 * which sets attack and restarts the count, so a second burst begins one second later as the shark
 * swims off; the guard keeps later calls from restarting it.
 */
package com.selmerel.savethetoys.enemies.type3;

import org.flixel.FlxG;

public class SharkAbstract extends EnemyType3 {
	protected boolean attack;
	protected float wait;
	protected float time;

	public SharkAbstract(final float X, final float Y, final float[][][] Vertices) {
		super(X, Y, Vertices);

		// Position in screen.
		spawnMinX = -width;
		spawnMaxX = -width;
		spawnMinY = 70;
		spawnMaxY = 180;

		fireRate = 0.5F;
		maxHealth = 20;
		shots = 3;
		maxExplosions = 3;
		time = 1.3F;
		wait = 2;
	}

	@Override
	public void update () {
		if (startTime > 0) {
			startTime -= FlxG.elapsed;
		}

		super.update();
	}

	@Override
	protected void move () {
		if (startTime <= 0 && !isRetreat) {
			stop();
		} else {
			super.move();
		}
	}

	@Override
	public void reset (final float X, final float Y) {
		super.reset(X, Y);

		startTime = time;
		shootCounter = wait;
		attack = false;
	}

	protected void stop () {
		body.setLinearVelocity(0, 0);
	}

	@Override
	protected void retreat () {
		if (!isRetreat) {
			isRetreat = true;
			attack = true;
			shootCount = 0;
			shootCounter = 1;
		}
	}
}
