/*
 * Base for enemies that rotate their physics body toward a target point and fire a timed burst.
 * shoot(x, y) stores the target, aims at it and arms the counters. Each update then re-aims the
 * body, waits out moveTime, and calls the no-argument shoot() every fireRate seconds until `shots`
 * bullets have gone. kill clears joints, resets `started` and drops items only when dropItem is
 * still set. reset reactivates the body with zero gravity.
 */
package com.selmerel.savethetoys.enemies.type7;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

import org.flixel.FlxG;
import org.flixel.FlxPoint;

public class EnemyType7 extends EnemyAbstract {
	
	/**
	 * Cleared by kill; nothing in this class sets it.
	 */
	public boolean started;
	public FlxPoint target = new FlxPoint(0,0);
	protected float moveTime;

	protected float distX, distY, angle;
	/**
	 * Seconds left before the burst may start; counted down before shootCounter in checkShoot.
	 */
	private float moveCounter;
	protected Vector2 pos;
	
	public EnemyType7(float X, float Y, float[][][] vertices) {
		super(X, Y, vertices);
		
		fireRate = 1;
		shots = 1;
    	moveTime = 0.25f;
		damage = 1;
	}
	
	@Override
	public void update() {
		// A dead enemy or one without a body is neither aimed nor fired, but the base update still
		// runs.
		if (alive && body != null) {
			move(target);
			checkShoot();
			
			if (isRetreat && !onScreen()) {
				// Retreating off-screen enemies vanish without dropping items.
				dropItem = false;
				kill();
			}
		}
		
		super.update();
	}
	
	protected void checkShoot() {	
		// With fireRate 0.17, shots 2 and moveTime 0.25, the shots fall about 0.42s and 0.59s
		// after the call. After the second shot shootCount equals shots, so shootCounter stays at
		// or below zero and both branches go idle.
		if (moveCounter > 0) {	
			moveCounter -= FlxG.elapsed;
		} else if (shootCounter > 0) {
			shootCounter -= FlxG.elapsed;
			
			if (shootCounter <= 0 && shots > shootCount) {
				shoot();
				shootCounter = fireRate;
				shootCount ++;
			} 
		}
	}
	
	public void move(FlxPoint point) {
		// A target at (0, 0) counts as unset, so the default target never turns the body.
		if (point.x == 0 && point.y == 0) return;
		
		// world units to pixels
		pos = body.getPosition();
		// 32 pixels per world unit; 0.03125 below is 1/32 and restores the same vector in place.
		pos.scl(32f);
		
		distX = pos.x - point.x;
        distY = pos.y - point.y;
		
        // pixels back to world units
        pos.scl(0.03125f);
        	
    	// dist is body minus target, so negating both gives the angle from the body toward the
    	// target.
    	angle = MathUtils.atan2(-distY, -distX);
    	    	
    	// Position is written back unchanged; only the rotation moves.
    	body.setTransform(pos.x, pos.y, angle);
	}
	
	public void shoot(float x, float y) {
		target.x = x; target.y = y;
		
		move(target);
		
		moveCounter = moveTime;
		// Restarts the burst, so a second call during a burst begins a new one at zero shots.
		shootCount = 0; shootCounter = fireRate;
	}	
	
	@Override
	public void kill() {
		super.kill();
		killJoints();
		started = false;
		if (items != null && dropItem) dropItems();
	}
	
	@Override
	public void reset(float X, float Y) {
		super.reset(X, Y);
		setActive(true);
		setGravityScale(0f);
	}
	
	@Override
	public void destroy() {
		super.destroy();
		pos = null;
		target = null;
	}
}
