/*
 * Base for teleport sprites that play an eight-frame "default" animation at 15 fps on each
 * reset(), with a sound if one is set and sound is enabled. The sprite kills itself when the
 * animation finishes. Subclasses load the sheet and set the sound.
 */
package com.selmerel.savethetoys.effects;

import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxSound;
import org.flixel.FlxSprite;

public class TeleportAbstract extends FlxSprite {
	private FlxSound _sound;
	
	public TeleportAbstract(float x, float y) {
		// These frame indices refer to the sheet that subclasses load later.
		addAnimation("default", new int[] {0, 1, 2, 3, 4, 5, 6, 7}, 15, false);
		kill();
	}
	
	@Override
	public void update() {
		if (finished) {
			kill();
		}
		super.update();
	}
	
	@Override
	public void reset(float x, float y) {
		super.reset(x, y);
		play("default", true);
		if (Save.soundEnabled == true && _sound != null) {
			_sound.play(true);
		}
	}
	protected void setSound(FlxSound sound) {
		_sound = sound;
	}
}
