/*
 * Shows a large explosion sprite at the left or right screen edge with a sound, a red camera flash
 * and a shake. show() calls reset(), which revives the sprite at full alpha with a 0.5 s timer;
 * update() counts that down, fades over the last 0.35 s and then kills the sprite.
 */
package com.selmerel.savethetoys.effects;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flixel.FlxObject;
import org.flixel.FlxSprite;

public class BombExplosion extends FlxSprite {
	private float _timer;
	
	public BombExplosion() {
		loadGraphic(Assets.get("effect_explosion3"), false, true, 306, 321);
		width = 306f;
		height = 321f;
		scale.y = scale.x = 2;
		kill();
	}
	
	public void show(int pos) {
		if (pos == 0) {
			setFacing(FlxObject.LEFT);
			// Centres the sprite on the screen edge and puts its bottom 20 px above the screen
			// bottom.
			reset(-(width / 2f), FlxG.height - (height + 20f));
		}else if (pos == 2) {
			setFacing(FlxObject.RIGHT);
			reset(FlxG.width - (width / 2f), FlxG.height - (height + 20f));
		}
		if (Save.soundEnabled == true) {
			Sound.SndExplosion3.play(true);
		}
		FlxG.camera.flash(0x70910000, 0.5f);
		FlxG.camera.shake(0.005f);
	}
	@Override
	public void reset(float x, float y) {
		super.reset(x, y);
		this.setAlpha(1f);
		_timer = 0.5f;
	}
	@Override
	public void update() {
		if (alive) {
			if (_timer > 0f) {
				_timer -= FlxG.elapsed;
				if (_timer < 0.35f) {
					// Alpha is twice the time left, so 0.35 s gives 0.7 and 0.1 s gives 0.2.
					setAlpha(_timer * 2f);
				}
			}else {
				kill();
			}
		}
		super.update();
	}
}
