/*
 * A boss cannon that switches between a closed, untouchable state and an open, firing state
 * through its animations. open and close only start an animation. update waits for that animation
 * to finish, then flips ghost, immortal and focusAble and starts or stops the shot timer. Shots
 * come from a pool of three small bullets, all fired along one fixed angle.
 */
package com.selmerel.savethetoys.enemies.bosses.pirateship;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.bullets.SmallBullet;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flxbox2d.common.math.B2FlxMath;

public class Cannon extends EnemyAbstract {

	/**
	 * Firing angle in radians, half of pi, passed to every bullet.
	 */
	private float _direction = (float) Math.PI * 0.5f;

	public Cannon(float X, float Y, int type) {
		super(X, Y, new float[][][] { { { -6,-7.5f },{ 6,-7.5f },{ 6,7.5f },{ -6,7.5f } } });
		setDensity(.1f);
		create();
		kill();

		switch (type) {
			case 0:
				loadGraphic(Assets.get("boss_cannon"), true, false, 12, 15);
				addBullets(3, SmallBullet.class);
				break;
			case 1:
				loadGraphic(Assets.get("boss_cannong"), true, false, 12, 15);
				addBullets(3, SmallBullet.class);
				break;
		}

		addAnimation("closed", new int[] { 0 }, 0, false);
		addAnimation("closing", new int[] { 3, 2, 1, 0 }, 5, false);
		addAnimation("opened", new int[] { 0, 1, 2, 3 }, 5, false);
		addAnimation("destroyed", new int[] { 4 }, 0, false);
		play("closed");

		fireRate = 0.4f;

		maxHealth = 20;
		points = 20;
		maxExplosions = 2;
	}

	public Cannon(float X, float Y) {
		this(X, Y, 0);
	}

	@Override
	public void update() {
		// The opening animation has ended while the cannon is still immortal. This makes it
		// hittable and arms the first shot, and it runs only once per opening.
		if (finished && immortal && _curAnim.name.equals("opened")) {
			ghost = false;
			immortal = false;
			focusAble = true;

			shootCounter = B2FlxMath.randomRange(fireRate, fireRate + 0.5f);
		}

		// Requiring !immortal makes this run once per closing, and the zero counter stops fire.
		if (finished && !immortal && _curAnim.name.equals("closing")) {
			ghost = true;
			immortal = true;
			focusAble = false;

			shootCounter = 0;
		}

		if (shootCounter > 0) {
			shootCounter -= FlxG.elapsed;
			if (shootCounter <= 0) {
				shoot();
				shootCounter = B2FlxMath.randomRange(fireRate, fireRate + 0.5f);
			}
		}

		super.update();
	}

	@Override
	public void shoot() {
		SmallBullet bullet = (SmallBullet) bullets.getFirstAvailable();
		if (bullet != null) {
			bullet.move(this.x + 6, this.y + 5, _direction);
		}
	}

	@Override
	public void hurt(float Damage) {
		// The object stays active: this only clears alive, stops firing, leaves focus and shows
		// the broken frame.
		if (alive) {
			health -= Damage;
			if (health <= 0) {
				alive = false;
				
				shootCounter = 0;

				removeFromFocus();

				play("destroyed");
			}
		}
	}

	@Override
	public void explode(FlxGroup Explosions) {
		if (!immortal) {
			super.explode(Explosions);
		}
		// Set after the check, so a second explode does nothing and the zero counter keeps update
		// from firing.
		immortal = true;
		shootCounter = 0;
	}

	@Override
	public void reset(float X, float Y) {
		super.reset(X, Y);

		play("closed");

		health = maxHealth;
		// Every reset starts the cannon closed and untouchable until open is called.
		immortal = true;
		ghost = true;
		focusAble = false;
	}

	public void open() {
		play("opened");
	}

	public void close() {
		play("closing");
	}
}
