/*
 * Base for explosion sprites that play an "explosion" animation, an optional sound and an optional
 * splash-damage bullet that this sprite owns. With delay > 0, show() only arms a timer, and
 * update() fires the animation and splash when the timer runs out. The sprite kills itself once
 * the animation has finished, and kill() and destroy() pass on to the splash.
 */
package com.selmerel.savethetoys.effects;

import com.selmerel.savethetoys.bullets.BulletAbstract;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flixel.FlxSound;
import org.flixel.FlxSprite;

public abstract class ExplosionAbstract extends FlxSprite {
	protected FlxSound sound;
	public BulletAbstract splashDamage;
	public float delay;
	private float _timer;
	
	public ExplosionAbstract() {
		// The sprite starts dead, and show() revives it through reset().
		kill();
		delay = 0;
		_timer = 0;
	}
	@Override
	public void update() {
		if (_timer > 0) {
			_timer -= FlxG.elapsed;
			if (_timer <= 0f) {
				// A delayed explosion plays no sound. Its splash goes to the sprite's centre, the
				// point passed to show().
				playAnimation();
				if (splashDamage != null) {
					splashDamage.reset(x + width / 2f, y + height / 2f);
				}
			}
			
		}else {
			if (finished) {
				kill();
				// Clearing delay makes the next show() fire at once unless a new delay is set.
				delay = 0;
				_timer = 0;
			}
		}
		super.update();
	}
	public void show(float x, float y, float angle) {
		if (delay > 0) {
			_timer = delay;
		}else {
			playAnimation();
			if (splashDamage != null) {
				splashDamage.reset(x, y);
			}
			if (sound != null && Save.soundEnabled == true) {
				sound.play(true);
			}
		}
		reset(x-(width/2f), y-(height/2f));
		this.angle = angle;
	}
	protected void playAnimation() {
		play("explosion", true, 0);
	}
	@Override
	public void kill() {
		if (splashDamage != null) {
			splashDamage.kill();
		}
		super.kill();
	}
	@Override
	public void destroy() {
		if (splashDamage != null) {
			splashDamage.destroy();
			splashDamage = null;
		}
		super.destroy();
	}
	public void setDamage(int damage) {
		// Needs a splash bullet; subclasses that build none leave splashDamage null.
		splashDamage.damage = damage;
	}
	public void setSound(FlxSound sound) {
		this.sound = sound;
	}
}
