/*
 * Builds a sailboat enemy that sails in for a few seconds, stops, lobs grenades from its hull and
 * then sails off. update counts startTime down before the inherited update, so move halts the body
 * once it reaches zero until retreat lets it resume startSpeed. The grenades form their own pool
 * in an enemy layer, and shoot revives the first free member.
 */
package com.selmerel.savethetoys.enemies.type3;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;
import com.selmerel.savethetoys.enemies.EnemyFactory;
import com.selmerel.savethetoys.enemies.type2.Barrel;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxBasic;
import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxObject;
import org.flxbox2d.common.math.B2FlxMath;

public class Sailboat extends EnemyType3 {
	protected FlxGroup grenades;

	public Sailboat(final float X, final float Y, final int Type) {
		super(X, Y, new float[][][]{
				{{0, -32}, {55, 37}, {42, 49}, {-42, 49}, {-55, 37}}
		});

		create();
		kill();

		loadGraphic(Assets.get("enemy_sailboat"), false, true, 111, 99);

		center.x = width / 2;
		center.y = height / 2;

		setFrame(Type);

		// Position in screen.
		spawnMinX = -width * 3;
		spawnMaxX = -width;
		spawnMinY = 130;
		spawnMaxY = 300;

		// Type 2, for example, gives 38 health and 60 points.
		maxHealth = 32 + Type * 3;
		points = 40 + Type * 10;
		_time = 5;
		shots = 3;
		fireRate = 0.2F;
		maxExplosions = 3;

		grenades = new FlxGroup();
		for (int i = 0; i < shots; i++) {
			if (Type == 0) {
				grenades.add((FlxBasic)EnemyFactory.createGrenade(0, 0, 0));
			}

			if (Type == 1 || Type == 2) {
				grenades.add((FlxBasic)EnemyFactory.createGrenade(0, 0, 1));
			}
		}

		// Type 2 adds a barrel as a fourth projectile after the three grenades and raises shots to
		// match.
		if (Type == 2) {
			shots = 4;
			grenades.add(new Barrel(0, 0, 0));
		}

		LayerManager.lyrEnemies2.add(grenades);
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
			body.setLinearVelocity(0, 0);
		} else {
			super.move();
		}
	}

	private float _time;
	private final Vector2 _impulse = new Vector2();

	@Override
	public void shoot () {
		final EnemyAbstract g = (EnemyAbstract)grenades.getFirstAvailable();
		if (g != null) {
			g.reset(x + center.x, y + height - 14);

			// Kicks the grenade with a random sideways part in -0.2 to 0.2 and a fixed -0.5
			// vertical part, reusing one vector for every shot.
			g.body.applyLinearImpulse(_impulse.set(B2FlxMath.randomRange(-0.2F, 0.2F), -0.5F), g.body.getWorldCenter(), true);
		}
	}

	@Override
	public void reset (final float X, final float Y) {
		super.reset(X, Y);

		// Rolled after super.reset, whose facing sets the sign, e.g. 90 becomes -90 for facing
		// LEFT.
		speed = B2FlxMath.randomRange(80, 100);

		if (getFacing() == FlxObject.LEFT) {
			speed = 0 - speed;
		}

		startSpeed.set(speed, 0);
		startTime = _time;

		// Shots begin half a second after the boat stops, because shootCounter and startTime count
		// down together.
		shootCounter = startTime + 0.5F;
	}

	@Override
	public void destroy () {
		super . destroy();

		grenades = null;
	}
}
