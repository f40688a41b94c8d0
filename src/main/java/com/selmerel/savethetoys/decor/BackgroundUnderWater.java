/*
 * Builds the underwater backdrop: a dark clear colour, a repeating texture 800 tall and a
 * double-size sand strip anchored 173 above the bottom.
 */
package com.selmerel.savethetoys.decor;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;
import org.flixel.FlxSprite;

/**
 * Background for the underwater level
 */
public class BackgroundUnderWater {
	public BackgroundUnderWater() {
		FlxG.setBgColor(0xFF011423);
		LayerManager.lyrBackground1.add(new BackgroundRepeat("bgrepeat/bg_underwater.png", 0, 800));
		
		FlxSprite s = new FlxSprite(0, FlxG.height - 173).loadGraphic(Assets.get("bg_sand2"));
		// Top-left origin makes the 2x scale grow right and down from (x, y).
		s.origin.x = s.origin.y = 0;
		s.scale.x = s.scale.y = 2;
		LayerManager.lyrBackground1.add(s);
	}
}
