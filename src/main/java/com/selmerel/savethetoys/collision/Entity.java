package com.selmerel.savethetoys.collision;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.selmerel.savethetoys.effects.ExplosionAbstract;

import org.flixel.FlxGroup;
import org.flixel.FlxPoint;
import org.flxbox2d.collision.shapes.B2FlxPolygon;
import org.flxbox2d.common.math.B2FlxMath;

/**
 * Physics polygon carrying score, damage, explosion and player focus state.
 */
public class Entity extends B2FlxPolygon {	
	/**
	 * Explosions that should show on this Entity.
	 */
	public int maxExplosions;
	
	public boolean screenDamage;
	
	/**
	 * Will explode when hit by Bullet
	 */
	public boolean explodeOnHitBullet;
	/**
	 * Will explode when hit by Player 
	 */
	public boolean explodeOnHitPlayer;
	
	/**
	 * Point value for this entity
	 */
	public int points;	
	
	public boolean pointsGiven;
		
	/**
	 * Maximum health for the enemy
	 */
	public int maxHealth;
	
	/**
	 * Combo Multiplier for points
	 */
	public float combo;
	
	/**
	 * Amount of damage dealt on collision
	 */
	public int damage;
	
	/**
	 * Whether the enemy should be in the players focus list
	 */
	public boolean focusAble;
	/**
	 * Keeps the last value given to setFocusAble; removeFromFocus clears only focusAble.
	 */
	protected boolean _focusAble;
	
	public boolean isFocusing;
	
	/**
	 * Array that holds which enemies should be focused on by the Player
	 */
	public static final Array<Entity> focusOn = new Array<Entity>(1);
	
	/**
	 * Holds the explosion animation
	 */
	protected ExplosionAbstract explosion;
	
	/**
	 * Touch position
	 */
	protected FlxPoint touchPos;
	
	/**
	 * Default Enemy Type. 
	 */
	public static final int DEFAULT = 0;
	/**
	 * Bounce Type.
	 */
	public static final int BOUNCE = 1;
	
	/**
	 * Type of enemy
	 */
	public int type = 0;
	
	public Entity(float X, float Y, float[][][] shape) {
		super(X, Y, shape);	
		
		screenDamage = false;
		
		maxExplosions = 1;
		
		focusAble = true;
		_focusAble = true;
		
		maxHealth = 1;
		points = 1;
		damage = 1;
		combo = 1;
		
		pointsGiven = false;
	}
	
	/**
	 * Explodes the Entity. Single point only ATM
	 */
	public void explode() {
		if(explosion != null) {
			explosion.show(x + width * .5f, y + height * .5f, 0);
		}
	}
	
	/**
	 * Explodes the Entity at multi points.
	 * 
	 * @param explosions pool of explosions to pick from
	 */
	public void explode(FlxGroup explosions) {
		if(maxExplosions == 1) {
			//Here we try to find an explosion that is not alive so we can reset it at the enemy location
			ExplosionAbstract exp = null;
			// At most 5 random picks; setting i to 5 stops at the first dead explosion. If all 5
			// are alive, nothing is shown.
			for(int i = 0; i < 5; i++) {
				exp = (ExplosionAbstract)explosions.getRandom();
				if(!exp.alive) {
					i = 5;
				}
			}
			//We have either got a non alive explosion, or the maxed out explosion again.
			if(!exp.alive) {
				exp.show(x + width * .5f, y + height * .5f, 0);
			}
		} else if(maxExplosions > 1) {
			for(int i = 0; i < maxExplosions; i++) { 
				//Here we try to find an explosion that is not alive so we can reset it at the enemy location
				ExplosionAbstract exp = (ExplosionAbstract)explosions.getRandom();
				if(!exp.alive) {
					// Staggers starts by 0.05 s each, so i = 3 starts at 0.15 s. Picks that land
					// on a live explosion are skipped, so fewer than maxExplosions may show.
					exp.delay = i * .05f;
					exp.show(B2FlxMath.randomRange(x, x + width), B2FlxMath.randomRange(y, y + height), 0);
				}
			}
		}
	}
	
	public void hurt(float Damage, Vector2 point) {
		
	}
	
	@Override
	public void reset(float X, float Y) {
		// Lets a reused entity award its points again.
		pointsGiven = false;
		
		super.reset(X, Y);
	}
	
	@Override
	public void destroy() {
		super.destroy();
		
		explosion = null;
		
		touchPos = null;
		if(focusOn != null) {
			focusOn.clear();
		}
	}
	
	/**
	 * Unlike focusLost, this also stops the entity being focusable until setFocusAble is called.
	 */
	public void removeFromFocus() {
		if(isFocusing) {
			focusOn.removeValue(this, true);
		}
		isFocusing = false;
		
		focusAble = false;
	}
	
	public void focusLost() {
		if(isFocusing) {
			focusOn.removeValue(this, true);
		}
		
		isFocusing = false;
	}
	
	/**
	 * Sets both flags, so the stored value matches the live one.
	 */
	public void setFocusAble(boolean focus) {
		focusAble = focus;
		_focusAble = focus;
	}
}
