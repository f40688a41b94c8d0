/*
 * Orange explosion of 120x122 frames, six frames at 22 fps, drawn at 70% alpha with SndExplosion2.
 * It owns a 60 splash that deals 3 damage, with category 32 and mask 192.
 */
package com.selmerel.savethetoys.effects;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.bullets.SplashDamage;

public class FireballExplosion extends ExplosionAbstract {
	public FireballExplosion() {
		width = 120;
		height = 122;
		loadGraphic(Assets.get("effect_explosion2"), true, false, 120, 122);
		addAnimation("explosion", new int[] {0, 1, 2, 3, 4, 5}, 22, false);
		splashDamage = new SplashDamage(60, (short) 32, (short) 192);
		splashDamage.damage = 3;
		setColor(0xffff9900);
		setAlpha(0.7f);
		setSound(Sound.SndExplosion2);
	}

}
