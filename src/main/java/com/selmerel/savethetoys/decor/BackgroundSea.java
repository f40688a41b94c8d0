/*
 * Builds the sea backdrop: a repeating texture 800 tall with five cloud sprites on top.
 */
package com.selmerel.savethetoys.decor;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxSprite;

/**
 * Sea background with clouds
 */
public class BackgroundSea {
	public BackgroundSea() {
		// Unlike most backdrops, no setBgColor call here.
		LayerManager.lyrBackground1.add(new BackgroundRepeat("bgrepeat/bg_sea.png", 0, 800));
		
		// Fixed coordinates; the negative values leave part of these clouds off the top or left
		// edge.
		LayerManager.lyrBackground1.add(new FlxSprite(229, -36).loadGraphic(Assets.get("bg_cloud1")));
		LayerManager.lyrBackground1.add(new FlxSprite(-23, 10).loadGraphic(Assets.get("bg_cloud1")));
		LayerManager.lyrBackground1.add(new FlxSprite(340, 85).loadGraphic(Assets.get("bg_cloud2")));
		LayerManager.lyrBackground1.add(new FlxSprite(52, 143).loadGraphic(Assets.get("bg_cloud3")));
		LayerManager.lyrBackground1.add(new FlxSprite(200, 118).loadGraphic(Assets.get("bg_cloud3")));
	}
}
