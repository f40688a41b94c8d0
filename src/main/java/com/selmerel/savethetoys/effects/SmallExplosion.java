/*
 * Silent 8x8 three-frame explosion at 12 fps. show() shifts the point by a full width and height
 * before the base centres it. For example, (100, 100) puts the sprite at (88, 88).
 */
package com.selmerel.savethetoys.effects;

import com.selmerel.savethetoys.assets.Assets;

public class SmallExplosion extends ExplosionAbstract {
	public SmallExplosion() {
		loadGraphic(Assets.get("effect_small"), true, false, 8, 8);
		height = 8;
		width = 8;
		addAnimation("explosion", new int[] {0, 1, 2}, 12, false);
	}
	@Override
	public void show(float x, float y, float angle) {
		super.show(x-width, y-height, angle);
		play("explosion", true);
	}
}
