/*
 * Builds the storm backdrop: clear colour, a repeating texture 1023 tall, storm clouds at top and
 * bottom, and three Storm flashes.
 */
package com.selmerel.savethetoys.decor;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;
import org.flixel.FlxSprite;

/**
 * Background for the level with storms 
 */
public class BackgroundStorm {
	public BackgroundStorm() {
		FlxG.setBgColor(0xFF4B665D);
		LayerManager.lyrBackground1.add(new BackgroundRepeat("bgrepeat/bg_storm.png", 0, 1023));
		
		// The top cloud band uses the reverse flag, while the bottom copy, 240 above the bottom
		// edge, is turned 180 degrees instead.
		LayerManager.lyrBackground1.add(new FlxSprite().loadGraphic(Assets.get("bg_cloudstorm"), false, true));
		FlxSprite s = new FlxSprite(0, FlxG.height - 240).loadGraphic(Assets.get("bg_cloudstorm"));
		s.angle = 180;
		LayerManager.lyrBackground1.add(s);
		
		// Each Storm stays hidden until its own random timer fires.
		LayerManager.lyrBackground1.add(new Storm(278, 119, "bg_thunder1"));
		LayerManager.lyrBackground1.add(new Storm(90, 178, "bg_thunder2"));
		LayerManager.lyrBackground1.add(new Storm(111, 54, "bg_thunder3"));
	}
}
