/*
 * Medium enemy explosion with a six-frame animation at 22 fps and the SndExplosion3 sound. It owns
 * a sensor EnemySplashDamage built with 60 that deals 4 damage, with category 128 and mask 4.
 */
package com.selmerel.savethetoys.effects;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.bullets.EnemySplashDamage;

public class EnemyExplosion extends ExplosionAbstract {
	public EnemyExplosion() {
		width = 120;
		height = 122;
		loadGraphic(Assets.get("effect_explosion2"), true, false, 120, 122);
		addAnimation("explosion", new int[] {0, 1, 2, 3, 4, 5}, 22, false);
		splashDamage = new EnemySplashDamage(60, (short) 128, (short) 4);
		splashDamage.setCategoryBits((short) 128);
		splashDamage.setMaskBits((short) 4);
		splashDamage.setSensor(true);
		splashDamage.damage = 4;
		setSound(Sound.SndExplosion3);
	}
}
