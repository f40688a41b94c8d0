/*
 * Builds the sky backdrop: a light clear colour, a repeating texture 800 tall, a cloud band at y
 * 170 and a large cloud near the bottom.
 */
package com.selmerel.savethetoys.decor;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;
import org.flixel.FlxSprite;

/**
 * Background for the sky level
 */
public class BackgroundSky {
	public BackgroundSky() {
		FlxG.setBgColor(0xFF8BE1D8);
		LayerManager.lyrBackground1.add(new BackgroundRepeat("bgrepeat/bg_sky.png", 0, 800));
		
		LayerManager.lyrBackground1.add(new FlxSprite(0, 170).loadGraphic(Assets.get("bg_clouds")));
		
		// Offset from FlxG.height, so it stays bottom-aligned on any screen height.
		LayerManager.lyrBackground1.add(new FlxSprite(0, FlxG.height - 150).loadGraphic(Assets.get("bg_bigcloud")));
	}
}
