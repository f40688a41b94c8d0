/*
 * Silent 26x32 star burst at 20 fps. show() offsets by half the size and the base does it again,
 * so (100, 100) puts the sprite's top-left at (74, 68).
 */
package com.selmerel.savethetoys.effects;

import com.selmerel.savethetoys.assets.Assets;

public class StarExplosion extends ExplosionAbstract {
	public StarExplosion() {
		width = 26;
		height = 32;
		loadGraphic(Assets.get("effect_star"), true, false, 26, 32);
		addAnimation("explosion", new int[] {0, 1, 2}, 20, false);
	}
	@Override
	public void show(float x, float y, float angle) {
		super.show(x-(width/2f), y-(height/2f), angle);
		play("explosion", true);
	}
	
}
