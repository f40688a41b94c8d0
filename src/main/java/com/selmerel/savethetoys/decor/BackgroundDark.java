/*
 * Builds the dark backdrop on lyrBackground1: a near-black clear colour, a repeating texture 1023
 * tall, then a moon drawn at double size.
 */
package com.selmerel.savethetoys.decor;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;
import org.flixel.FlxSprite;

/**
 * Dark background with a moon
 */
public class BackgroundDark {
	public BackgroundDark() {
		FlxG.setBgColor(0xFF1D1D1D);
		
		// background
		LayerManager.lyrBackground1.add(new BackgroundRepeat("bgrepeat/bg_dark.png", 0, 1023));
		
		FlxSprite s = new FlxSprite(FlxG.width / 2 - 112, 100).loadGraphic(Assets.get("bg_moon2"));
		// Origin at the top-left makes the 2x scale grow right and down from (x, y) rather than
		// around the sprite's centre.
		s.origin.x = s.origin.y = 0;
		s.scale.x = s.scale.y = 2;
		LayerManager.lyrBackground1.add(s);
	}
}
