/*
 * Static 512x301 sprite that starts killed, so callers must place it and revive it.
 */
package com.selmerel.savethetoys.effects;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxSprite;

public class LaserBottom extends FlxSprite {
	public LaserBottom() {
		loadGraphic(Assets.get("effect_laserbottom"), false, false, 512, 301);
		kill();
	}
}
