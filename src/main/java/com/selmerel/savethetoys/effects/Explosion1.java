/*
 * Explosion of 42x42 frames: five frames at 18 fps, tinted by the given colour (orange by
 * default), with SndExplosion2 and no splash.
 */
package com.selmerel.savethetoys.effects;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;

public class Explosion1 extends ExplosionAbstract {
	public Explosion1(int color) {
		loadGraphic(Assets.get("effect_explosion1"), true, false, 42, 42);
		width = 42;
		height = 42;
		// The origin is at the top-left, so the angle from show() rotates the sprite about that
		// corner.
		origin.y = origin.x = 0;
		addAnimation("explosion", new int[] {0, 1, 2, 3, 4}, 18, false);
		setColor(color);
		setSound(Sound.SndExplosion2);
	}
	public Explosion1() {
		this(0xffff9900);
	}
}
