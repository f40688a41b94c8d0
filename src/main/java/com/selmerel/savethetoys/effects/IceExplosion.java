/*
 * Silent two-frame 17x21 explosion at 20 fps with no splash, driven by ExplosionAbstract's show
 * and kill flow.
 */
package com.selmerel.savethetoys.effects;

import com.selmerel.savethetoys.assets.Assets;

public class IceExplosion extends ExplosionAbstract {
	public IceExplosion() {
		loadGraphic(Assets.get("effect_ice"), true, false, 17, 21);
		addAnimation("explosion", new int[] {0, 1}, 20, false);
	}
}
