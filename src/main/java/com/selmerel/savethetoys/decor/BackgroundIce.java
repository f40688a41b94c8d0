/*
 * Builds the ice backdrop on lyrBackground1 from back to front: clear colour, a repeating texture
 * 800 tall, a double-size moon, a strip of clouds and an ice platform.
 */
package com.selmerel.savethetoys.decor;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;
import org.flixel.FlxSprite;
import org.flixel.FlxTileblock;

/**
 * Background for the ice level
 */
public class BackgroundIce {
	public BackgroundIce() {
		FlxG.setBgColor(0xFF037398);
		LayerManager.lyrBackground1.add(new BackgroundRepeat("bgrepeat/bg_ice.png", 0, 800));
		
		FlxSprite s = new FlxSprite(FlxG.width / 2 - 112, 100).loadGraphic(Assets.get("bg_moon2"));
		s.origin.x = s.origin.y = 0;
		s.scale.x = s.scale.y = 2;
		LayerManager.lyrBackground1.add(s);
		
		// The tile block spans the full screen width in a strip 130 tall at y 165, and loadTiles
		// with 224 by 130 tiles repeats the cloud image across it.
		FlxTileblock tb = new FlxTileblock(0, 165, FlxG.width, 130);
		tb.loadTiles(Assets.get("bg_dark_clouds"), 224, 130);
		LayerManager.lyrBackground1.add(tb);
		
		// Placed 293 above the bottom edge, so it follows FlxG.height.
		s = new FlxSprite(0, FlxG.height - 293).loadGraphic(Assets.get("bg_ice_platform"));
		LayerManager.lyrBackground1.add(s);
	}
}
