/*
 * Large enemy explosion that shows one static frame and fades it out by time instead of animating.
 * It owns a 450 sensor splash with focus turned off that deals 4 damage, and uses
 * SndExplosionLarge. reset() sets full alpha and a 0.5 s timer, and update() fades the sprite and
 * then kills it.
 */
package com.selmerel.savethetoys.effects;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.bullets.EnemySplashDamage;

import org.flixel.FlxG;

public class EnemyExplosion2 extends ExplosionAbstract {
	private float _timer;
	
	public EnemyExplosion2() {
		width = 306;
		height = 321;
		loadGraphic(Assets.get("effect_explosion3"), false, false, 306, 321);
		splashDamage = new EnemySplashDamage(450, (short) 128, (short) 4);
		splashDamage.setCategoryBits((short) 128);
		splashDamage.setMaskBits((short) 4);
		splashDamage.setSensor(true);
		splashDamage.setFocusAble(false);
		splashDamage.damage = 4;
		setSound(Sound.SndExplosionLarge);
	}
	@Override
	public void playAnimation() {
		// single static frame, faded out in update()
	}
	@Override
	public void update() {
		if (alive) {
			if (_timer > 0) {
				_timer -= FlxG.elapsed;
				if (_timer < 0.35f) {
					setAlpha(_timer * 2f);
				}
			}else {
				// Through ExplosionAbstract.kill(), this also kills the splash damage.
				kill();
			}
		}
		super.update();
	}
	@Override
	public void reset(float x, float y) {
		super.reset(x, y);
		setAlpha(1f);
		// This _timer is separate from the base class's private delay timer of the same name.
		_timer = 0.5f;
	}
}
