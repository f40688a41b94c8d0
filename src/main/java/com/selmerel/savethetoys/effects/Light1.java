/*
 * A small 10x10 Box2D sensor light that starts killed. Each reset() shows the steady "on" frame
 * and waits a random 0 to 0.5 s. After that, update() switches to the looping "blink" animation,
 * so lights reset together fall out of step.
 */
package com.selmerel.savethetoys.effects;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxG;
import org.flxbox2d.collision.shapes.B2FlxBox;
import org.flxbox2d.common.math.B2FlxMath;

public class Light1 extends B2FlxBox {
	private float _delay;
	
	public Light1(float x, float y) {
		super(x, y, 10f, 10f);
		setMaskBits((short) 8);
		setGravityScale(0f);
		setDensity(0.1f);
		setSensor(true);
		create();
		kill();
		loadGraphic(Assets.get("effect_light1"), true, false, 10, 10);
		addAnimation("off", new int[] {0}, 0,false);
		addAnimation("on", new int[] {1}, 0,false);
		addAnimation("bright", new int[] {2}, 0, false);
		addAnimation("blink", new int[] {0, 0, 0, 1, 1, 2, 2, 2, 2, 1, 1}, 7, true);
		addAnimation("fast_blink", new int[] {0, 1, 2, 2, 1, 0}, 20, true);
	}
	@Override
	public void update() {
		if (_delay > 0) {
			_delay -= FlxG.elapsed;
			// Only the step that crosses zero starts blink; after that, _delay stays at or below
			// zero and this branch is skipped.
			if (_delay <= 0) {
				play("blink");
			}
		}
		super.update();
	}
	@Override
	public void reset(float x, float y) {
		super.reset(x, y);
		_delay = B2FlxMath.randomRange(0f, 0.5f);
		play("on");
	}
}
