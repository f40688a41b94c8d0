/*
 * An 11x11 light that fades in after reset() and drifts upward. fade() makes it fade out and die.
 * reset() clears acceleration and sets a 1.2 s delay. Once the delay drops to 1 s or less,
 * update() applies an upward acceleration of 3, with speed capped at 10.
 */
package com.selmerel.savethetoys.effects;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxG;
import org.flixel.FlxSprite;

public class Light2 extends FlxSprite {
	private float _delay;
	private final float SPEED = -3f;
	private boolean _fade;
	public Light2(float x, float y) {
		super(x, y);
		kill();
		loadGraphic(Assets.get("effect_light2"), true, false, 11, 11);
		addAnimation("off", new int[] {0}, 0,false);
		addAnimation("on", new int[] {1}, 0,false);
		
		maxVelocity.y = 10f;
		acceleration.y = -10f;
	}
	@Override
	public void update() {
		if (_delay <= 1f) {
			acceleration.y = SPEED;
		}
		if (_delay > 0) {
			_delay -= FlxG.elapsed;
			// Alpha changes per frame, not per second: from 0 it takes 50 frames to reach 1. After
			// fade(), alpha drops 0.008 per frame, and the sprite dies when the 2 s delay ends,
			// whatever alpha remains.
			if (getAlpha() < 1f && _fade == false) {
				setAlpha(getAlpha() + 0.02f);
			}else if (getAlpha()> 0 && _fade) {
				setAlpha(getAlpha() - 0.008f);
			}
			if (_delay <= 0 && _fade) {
				kill();
			}
		}
		super.update();
	}
	@Override
	public void reset(float x, float y) {
		super.reset(x, y);
		_delay = 1.2f;
		_fade = false;
		acceleration.y = 0f;
		this.setAlpha(0);
		play("on");
	}
	public void fade() {
		_fade = true;
		_delay = 2f;
	}
}
