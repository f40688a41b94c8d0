/*
 * A vertical light strip of the given height that fades in slowly and then switches to its bright
 * frame. reset() sets a 4 s delay. update() waits for the first 2 s, raises alpha by 0.008 per
 * frame, and plays "bright" when the delay runs out. fade() then lowers alpha by 0.016 per frame
 * for 2 s and kills the strip.
 */
package com.selmerel.savethetoys.effects;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxG;
import org.flixel.FlxSprite;

public class LightLine extends FlxSprite {
	private float _delay;
	private boolean _fade;

	public LightLine(float x, float y, int height) {
		loadGraphic(Assets.get("effect_light_line"), true, false, 34, height);
		addAnimation("default", new int[] {0}, 0,false);
		addAnimation("bright", new int[] {1}, 0, false);
		kill();
	}
	@Override
	public void update() {
		// fade() sets the delay to exactly 2, so this wait is skipped and fading starts at once.
		if (_delay > 2)_delay -= FlxG.elapsed;
		else if (_delay > 0) {
			_delay -= FlxG.elapsed;
			if (_fade == false) {
				if (getAlpha() < 1f)setAlpha(getAlpha() + 0.008f);
				if (_delay <= 0) {
					play("bright");
				}
			}else if (_fade && getAlpha()> 0) {
				setAlpha(getAlpha() - 0.016f);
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
		_delay = 4f;
		_fade = false;
		this.setAlpha(0);
		play("default");
	}
	public void fade() {
		_fade = true;
		_delay = 2f;
	}
}
