/*
 * Three-frame 40x40 explosion at 20 fps with SndVulcanExplosion and no splash. The sound plays
 * only on shows without a delay and only when sound is enabled.
 */
package com.selmerel.savethetoys.effects;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;

public class VulcanExplosion extends ExplosionAbstract {
	public VulcanExplosion() {
		loadGraphic(Assets.get("effect_vulcan"), true, false, 40, 40);
		addAnimation("explosion", new int[] {0, 1, 2}, 20, false);
		setSound(Sound.SndVulcanExplosion);
	}
}
