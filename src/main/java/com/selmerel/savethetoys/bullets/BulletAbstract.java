/*
 * Base for pooled projectiles: a gravity-free physics Entity. move() places it, aims it and sets a
 * constant velocity, and update() reapplies that velocity and kills the bullet once it leaves the
 * screen. hurt or kill with a contact point call the subclass explode hook. A revived bullet stays
 * hidden for 0.05 seconds until update turns it visible. Subclasses set speed, damage and
 * maxHealth after construction and attach an effect through addExplosion.
 */
package com.selmerel.savethetoys.bullets;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.collision.Entity;
import com.selmerel.savethetoys.effects.ExplosionAbstract;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;
import org.flxbox2d.common.B2FlxV2;

public class BulletAbstract extends Entity {

	public static final float DIRECTION_90 = (float)Math.PI / 2f;

	protected float speed		= 1f;
	protected float lifeSpan;
	protected float time;

	protected Vector2 linearVelocity; 

	private B2FlxV2 _position;

	public BulletAbstract(float x, float y, float[][][] vertices) {
		super(x, y, vertices);

		setCategoryBits((short) 32);
		setMaskBits((short) 193);
		setGravityScale(0);

		explodeOnHitPlayer = true;
		explodeOnHitBullet = true;

		linearVelocity = new Vector2();
		_position = new B2FlxV2();
	}

	public void move(float x, float y, float angle) {
		reset(x, y);

		body.setTransform(_position.set(x, y), angle);
		
		// Velocity is speed along the angle in radians; with DIRECTION_90 and speed 8 it comes to
		// about (0, 8).
		linearVelocity.set(MathUtils.cos(angle) * speed, MathUtils.sin(angle) * speed);
	}

	public void explode(float x, float y) {}
	
	// Mover balas y despawn
	@Override
	public void update() {
		// Destruir si esta fuera de la pantalla
		if(!onScreen()) {
			kill();
		}
		
		if (alive) {
			if (time > 0) {
				time -= FlxG.elapsed;
				if (time <= 0) visible = true;
			}

			// This is set again every frame so the body keeps a constant velocity.
			body.setLinearVelocity(linearVelocity);
		}
		super.update();
	}
	
	// Duele la bala y tambien puede morir si no le queda mas vida
	@Override
	public void hurt(float Damage, Vector2 point) {
		hurt(Damage);
		
		// The contact point is scaled by 32 before explode, and the bullet explodes only if this
		// hit took its last health.
		if (!alive) explode(point.x * 32f, point.y * 32f);
	}

	public void kill(Vector2 point) {
		kill();
		explode(point.x * 32f, point.y * 32f);
	}

	@Override
	public void kill() {
		alive = false;
		exists = false;
		setActive(false);
		visible = false;
	}

	// Revive la bala
	@Override
	public void revive() {
		setActive(true);
		health = maxHealth;
		time = 0.05f;
		super.revive();
	}

	public void addExplosion(ExplosionAbstract explosion) {
		this.explosion = explosion;
		LayerManager.lyrEffects.add(explosion);
	}
	
	@Override
	public void destroy() {
		super.destroy();
		linearVelocity = null;
		explosion = null;
	}
}
