/*
 * Silent three-frame 40x40 explosion at 20 fps with no splash damage.
 */
package com.selmerel.savethetoys.effects;

import com.selmerel.savethetoys.assets.Assets;

public class GatlingExplosion extends ExplosionAbstract {
	public GatlingExplosion() {
		loadGraphic(Assets.get("effect_gatling"), true, false, 40, 40);
		addAnimation("explosion", new int[] {0, 1, 2}, 20, false);
	}
}
