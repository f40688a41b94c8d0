/*
 * Base for the shown weapons: a Box2D circle that aims at a point, fires pooled bullets and
 * reloads over time. The constructor creates the body and then kills it, so a weapon appears only
 * once reset places it. move sets the angle shoot uses, and shoot returns the energy spent, or 0
 * when nothing fired.
 */
package com.selmerel.savethetoys.weapons;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.bullets.BulletAbstract;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxPoint;
import org.flixel.FlxSound;
import org.flxbox2d.collision.shapes.B2FlxCircle;
import org.flxbox2d.common.math.B2FlxMath;

public abstract class WeaponAbstract extends B2FlxCircle {

	/**
	 * Static, so shared by every weapon; each subclass constructor overwrites it just before
	 * sizing its own pool.
	 */
	public static int	MAX_BULLETS			= 1;

	protected float		angle;
	protected float		distX;
	protected float		distY;

	public float		height;
	protected Vector2	pos;
	protected FlxSound	sndLaunch;
	public float		width;
	protected float		fireRate			= 1;
	public float		energyCost			= 1;
	public FlxGroup		bullets;
	protected boolean	isReloaded;
	protected float		currentReloadTime;
	public boolean		started;
	protected Vector2	launch;

	public WeaponAbstract(float radius, FlxGroup bullets) {
		super(0, 0, radius);

		setDensity(0.3f).setGravityScale(0f).setCategoryBits((short) 0x10).setGroupIndex((short) -1).create();
		kill();

		this.bullets = bullets;

		isReloaded = true;
		currentReloadTime = 0;

		_point = new FlxPoint();

		started = false;

		launch = new Vector2();
	}

	public WeaponAbstract() {
		this(16, null);
	}

	@Override
	public void update() {
		if (!started) {
			pos = body.getPosition();
			body.setTransform(pos.x, pos.y, -1.5707963f);
			started = true;
		}

		if (!isReloaded) {
			// Reload takes at least fireRate seconds: time is added while below it, and the flag
			// flips on the first frame that finds it reached.
			if (fireRate <= currentReloadTime) {
				isReloaded = true;
			} else {
				currentReloadTime += FlxG.elapsed;
			}
		}

		if (!onScreen()) {
			kill();
		}

		super.update();
	}

	public void addBullets(FlxGroup bullets) {
		this.bullets = bullets;
	}

	public void move(FlxPoint target) {
		pos = body.getPosition();
		// Scales meters to pixels at 32 per meter for comparison with the target, then back before
		// setting the transform.
		pos.scl(32);

		distX = pos.x - target.x;
		distY = pos.y - target.y;

		pos.scl(1 / 32f);

		// Angle from weapon to target: at (100,100) aiming at (200,100), distX is -100, distY 0,
		// angle 0.
		angle = MathUtils.atan2(-distY, -distX);
		body.setTransform(pos.x, pos.y, angle);
	}

	public float shoot() {
		float res = 0;
		if (isReloaded) {
			BulletAbstract b = (BulletAbstract) bullets.getFirstAvailable();
			if (b != null) {
				currentReloadTime = 0;
				isReloaded = false;
				b.move(x + center.x, y + center.y, angle);
				if (Save.soundEnabled && sndLaunch != null) {
					sndLaunch.play(true);
				}
				res = energyCost;
			}
		}
		return res;
	}

	@Override
	public void kill() {
		setActive(false);
		exists = false;
		alive = false;
		started = false;
	}

	/**
	 * Unlike kill, the weapon keeps existing: joints go, and light gravity, a (0, -3) impulse and
	 * a random spin make it tumble away.
	 */
	public void kill2() {
		killJoints();
		alive = false;
		started = false;
		body.setGravityScale(0.5f);

		launch.set(0, -3);
		body.applyLinearImpulse(launch, body.getWorldCenter(), true);
		body.applyAngularImpulse(B2FlxMath.randomRange(-3, 3), true);
	}

	protected void setLaunchSound(FlxSound sound) {
		sndLaunch = sound;
	}

	@Override
	public void reset(float X, float Y) {
		super.reset(X, Y);
		currentReloadTime = 0;
		// A reset weapon waits a full reload before its first shot.
		isReloaded = false;
		setActive(true);
	}

	@Override
	public void destroy() {
		super.destroy();
		pos = null;
		launch = null;
		if (bullets != null) {
			// The weapon owns its bullet pool and destroys it with itself.
			bullets.destroy();
		}
		bullets = null;
	}
}
