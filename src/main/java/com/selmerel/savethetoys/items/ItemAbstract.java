/*
 * Base for collectible physics items that fall in from above the screen. update gives each item
 * lifeSpan seconds, then makes it flicker for 2 seconds, then kills it. When an item leaves the
 * screen it reports the side through the IItem callback. Both paths call refall, which drops the
 * item again from a random point while its chance counter allows. reset loads the counter from
 * `chance` once per cycle, and refall or offScreen clear the cycle so the next reset reloads it.
 */
package com.selmerel.savethetoys.items;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.persistence.Save;
import com.selmerel.savethetoys.weapons.WeaponAbstract;

import org.flixel.FlxG;
import org.flxbox2d.collision.shapes.B2FlxPolygon;
import org.flxbox2d.common.math.B2FlxMath;

public abstract class ItemAbstract extends B2FlxPolygon {
	/**
	 * Side codes passed to offScreen and on to the callback.
	 */
	public static final int UP = 3;
	public static final int RIGHT = 2;
	public static final int DOWN = 1;
	public static final int LEFT = 0;
	
	public Class<? extends WeaponAbstract> weaponType;
	
	/**
	 * A 16x16 square centred on the body origin.
	 */
	protected static final float[][][] defaultVertices = { { { -8, -8 }, { 8, -8 }, { 8, 8 }, { -8, 8 } } };

	protected String graphic;
	protected float lifeSpan = 0;
	
	public int points = 0;
	
	public float energy = 0;
	public int time = 0;
	public int money = 0;
	public int multiplier = 1;
	public float combo = 1;
	
	public CharSequence notify = "";
	public int colorText = 0xFFFFFF;
	public int sizeText = 30;
	
	public boolean bomb = false;
	public boolean doubleDamage = false;
	public boolean doubleMoney = false;
	public boolean infiniteEnergy = false;
	public boolean specialCoin;
	
	public boolean weapon = false;
	public int chance = 0;
			
	protected int itemType = 0;
	/**
	 * -1 means unlimited refalls, 0 means none, and a positive value counts down once per refall.
	 */
	private int _chanceCounter;
	/**
	 * True while a chance cycle is running, so resets during refalls do not reload the counter.
	 */
	private boolean _chanceApplied;
	private float _currentTime;
	public IItem callback;
	private Vector2 _impulse;
	
	public ItemAbstract(float X, float Y, float[][][] vertices, IItem cb) {
		super(X, Y, vertices);
		
		callback = cb;
		
		fixtureDef.friction = 0;
		fixtureDef.restitution = 0.2f;
		fixtureDef.density = 0.7f;
		fixtureDef.filter.categoryBits = 2;
		fixtureDef.filter.maskBits = 517;
		
		setSurvive(true);
		
		lifeSpan = 15f;
		health = 0f;
		
		_impulse = new Vector2();
	}	
	
	public ItemAbstract(float X, float Y, float[][][] vertices) {
		this(X, Y, vertices, null);
	}
	
	public ItemAbstract(float X, float Y) {
		this(X, Y, defaultVertices, null);
	}
	
	public ItemAbstract reloadGraphic() {		
		loadGraphic(graphic, true, false, (int)width, (int)height);	
		setFrame(itemType);
		return this;
	}
	
	@Override
	public void update() {
		// Dropping below the screen counts as DOWN even when the item also crossed a side.
		if (!onScreen() && y > FlxG.height) {
			offScreen(DOWN);
		} else if (!onScreen() || x + width < 0 || x > FlxG.width) {
			// Both side checks may run, but kill already ran on the first, so only an item that is
			// still low enough reports twice.
			if (x + width < 0) {
				offScreen(LEFT);	
			} 
			
			if (x > FlxG.width) {
				offScreen(RIGHT);
			}
		}		
		
		// The item lives for lifeSpan seconds and then flickers for 2s with alive false. It is
		// killed only after the flicker ends, and falls again while chances remain.
		if (lifeSpan > 0) {
			// With lifeSpan 15 the item is whole for 15s, flickers for 2s and is killed at about
			// 17s.
			if (_currentTime < lifeSpan) {
				_currentTime += FlxG.elapsed;
			} else if (alive && !getFlickering()) {
				flicker(2f);
				alive = false;
			} else if (!alive && !getFlickering()) {
				kill();
				refall();
			}
		}
		
		super.update();
	}
	
	protected void offScreen(int pos) {
		kill();
		
		// Only side exits below y 470 reach the callback and sound, and they end the chance cycle;
		// a higher side exit just removes the item.
		if (y > 470 && (pos == LEFT || pos == RIGHT)) {
			if (callback != null) callback.onCallback(this, pos);
			if (Save.soundEnabled) playSound();
			
			_chanceApplied = false;
		}
		
		// A DOWN exit always reports and may fall again.
		if (y > FlxG.height) { 
			if (callback != null) callback.onCallback(this, DOWN);
			refall();
		} 
	}
	
	/**
	 * Falls again while chances remain; otherwise the chance cycle ends.
	 */
	private void refall() {
		if (checkChance()) {
			fall();
		} else {
			_chanceApplied = false;
		}
	}
	
	public boolean checkChance() {
		// With chance 2, refall succeeds twice (2→1, 1→0), then fails and ends the cycle. With
		// chance -1 it never stops.
		if (_chanceCounter <= 0 && _chanceCounter != -1) {
			return false;
		}
		
		if (_chanceCounter > 0) _chanceCounter--;
		
		return true;
	}
	
	public void fall() {
		// x is chosen between 128 and 352 pixels; y places the item just above the top edge.
		float x = B2FlxMath.randomRange(32 * 4f, 32 * 11f);
		float y = -height;
		
		float impx = B2FlxMath.randomRange(0f, 0.5f);
		float impy = B2FlxMath.randomRange(0.5f, 1.5f);
		
		// reset runs before the impulse so the body is active and placed when the push is applied.
		reset(x, y);
		
		// Items spawned right of x 240 get a negated horizontal impulse, so they drift the other
		// way.
		if (x > 240) impx -= 2 * impx;
		
		body.applyLinearImpulse(_impulse.set(impx, impy), body.getWorldCenter(), true);
	}
	
	public void drop() {
		body.applyAngularImpulse(B2FlxMath.randomRange(-0.05f, 0.05f), true);
		body.applyLinearImpulse(_impulse.set(B2FlxMath.randomRange(-0.1f, 0.1f), B2FlxMath.randomRange(-0.4f, -0.7f)), body.getWorldCenter(), true);
	}
	
	@Override
	public void kill() {
		// Does not call the superclass kill; the body is only deactivated, so the item can be
		// reused.
		setActive(false);
		exists = false;	
		alive = false;
		visible = false;
	}
	
	@Override
	public void reset(float X, float Y) {	
		super.reset(X, Y);
		
		_currentTime = 0f;
		flicker(0f);
		
		// Loads the counter only at the start of a cycle; refalls inside the cycle keep counting
		// down.
		if (!_chanceApplied) {
			_chanceCounter = chance;
			_chanceApplied = true;
		}
	}
	
	/**
	 * Ends any refalls now; the next reset starts a cycle with zero chances.
	 */
	public void removeChance() {
		chance = 0;
		_chanceCounter = 0;
		_chanceApplied = false;
	}
	
	@Override
	public void revive() {
		super.revive();
		
		setActive(true);
		visible = true;
	}	
	
	@Override
	public void destroy() {
		super.destroy();
	        
	    notify = null;
	    weaponType = null;
	    callback = null;
	    _impulse = null;
	}
	
	public abstract void playSound();
}
