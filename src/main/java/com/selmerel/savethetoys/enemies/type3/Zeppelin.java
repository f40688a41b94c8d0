/*
 * Configures the zeppelin boss: it drifts in, zigzags at half speed between two x limits, and
 * alternates random bursts of bullets and mine drops. update runs the inherited move and shot
 * countdown first, then steers, and the zeppelin leaves only when retreatCounter runs out, which
 * doubles its speed. The mines form their own pool in the enemy layer, and shoot revives them.
 */
package com.selmerel.savethetoys.enemies.type3;

import com.badlogic.gdx.math.MathUtils;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.bullets.SmallBullet;
import com.selmerel.savethetoys.enemies.EnemyAbstract;
import com.selmerel.savethetoys.enemies.type5.MiniMine;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxObject;
import org.flxbox2d.common.math.B2FlxMath;

public class Zeppelin extends EnemyType3 {

	public Zeppelin(final float X, final float Y) {
		super(X, Y, new float[][][]{{{-49, -33.5F}, {60, -33.5F}, {60, 31.5F}, {-49, 31.5F}}});

		create();
		kill();

		loadGraphic(Assets.get("enemy_zeppelin"), false, true, 120, 91);

		center.x = width / 2;
		center.y = height / 2;

		// Position in screen.
		spawnMinX = -width * 2;
		spawnMaxX = -width;
		spawnMinY = 70;
		spawnMaxY = 180;

		maxHealth = 250;
		points = 250;
		shots = 4;
		fireRate = 0.1F;
		speed = 70;

		// This value is replaced on reset, which rebuilds startSpeed from speed as plus or minus
		// 70.
		startSpeed.set(3.75F, 0);

		maxExplosions = 5;

		addBullets(20, SmallBullet.class, false);

		_mines = new FlxGroup();
		for (int i = 0; i < 6; i++) {
			_mines.add(new MiniMine(0, 0));
		}

		LayerManager.lyrEnemies.add(_mines);
	}

	@Override
	public void update () {
		super.update();

		if (retreatCounter > 0) {
			retreatCounter -= FlxG.elapsed;
			if (retreatCounter <= 0) {
				isRetreat = true;
				_moveZigzag = false;
				// A burst in progress ends here, so checkShoot picks a new one.
				shootCounter = 0;
				shootCount = shots;
				// Doubles the current speed for the exit; for example, 35 becomes 70.
				startSpeed.x = (startSpeed.x * 2);
				body.setLinearVelocity(startSpeed);
				return;
			}
		}

		if (!_moveZigzag && !isRetreat) {
			// Starts zigzagging once past x 112 moving right (facing RIGHT) or below x 358 - width
			// moving left.
			if (getFacing() == FlxObject.RIGHT && x > 112 || getFacing() == FlxObject.LEFT && x < 358 - width) {
				_moveZigzag = true;

				shootCounter = B2FlxMath.randomRange(0.1F, 0.3F);

				// reset made speed negative for LEFT, so this makes it positive again; the turns
				// below expect a positive speed.
				if (getFacing() == FlxObject.LEFT) {
					speed = 0 - speed;
				}
			}
		}

		if (_moveZigzag) {
			// Turns at x 90 and at 370 - width (250 if width is 120), moving at half speed, which
			// is 35.
			if (x < 90) {
				startSpeed.set(speed / 2, 0);
				body.setLinearVelocity(startSpeed);
				setFacing(FlxObject.RIGHT);
			} else if (x > 370 - width) {
				startSpeed.set((0 - speed) / 2, 0);
				body.setLinearVelocity(startSpeed);
				setFacing(FlxObject.LEFT);
			}
		}
	}

	private FlxGroup _mines;
	private boolean _moveZigzag;

	@Override
	protected void checkShoot () {
		if (shootCounter > 0) {
			shootCounter -= FlxG.elapsed;
			if (shootCounter <= 0) {
				if (shots > shootCount) {
					shoot();
					shootCounter = fireRate;
					shootCount++;
				}
			}
		} else if (shootCount >= shots) {
			shootCount = 0;

			if ((int)(FlxG.random() * 2) == 0) {
				_shootBullets = true;

				shots = 20;
				shootCounter = 0.1F;
			} else {
				_shootBullets = false;

				shots = 2;
				shootCounter = 0.75F;
			}
		}
	}

	private boolean _shootBullets;

	@Override
	public void shoot () {
		if (_shootBullets) {
			final SmallBullet b = (SmallBullet)bullets.getFirstAvailable();
			if (b != null) {
				// Aims at a random angle between 65 and 125 degrees, converted to radians.
				b.move(x + center.x, y + height - 1, B2FlxMath.randomRange(65, 125) * MathUtils.degreesToRadians);
			}
		} else {
			final EnemyAbstract mine = (EnemyAbstract)_mines.getFirstAvailable();
			if (mine != null) {
				mine.reset(x + center.x, y + center.y);
			}
		}
	}

	@Override
	public void reset (final float X, final float Y) {
		super.reset(X, Y);

		_shootBullets = true;
		_moveZigzag = false;
	}

	@Override
	protected void retreat () {
		// Clears isRetreat rather than setting it; retreatCounter in update is what triggers
		// leaving.
		isRetreat = false;
	}

	@Override
	public void kill () {
		if (!onScreen()) {
			dropItem = false;
		}

		super . kill();
	}

	@Override
	public void destroy () {
		super.destroy();

		_mines = null;
	}

	@Override
	public void setFacing (int Direction) {
		super . setFacing(Direction);

		// Runs on every turn, so the sprite offset follows facing.
		if (Direction == FlxObject.LEFT) {
			offset.x = -6;
		}

		if (Direction == FlxObject.RIGHT) {
			offset.x = 0;
		}
	}
}
