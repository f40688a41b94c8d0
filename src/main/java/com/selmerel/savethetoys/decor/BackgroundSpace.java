/*
 * Builds the space backdrop: clear colour, a repeating texture 1023 tall, a moon, a double-size
 * planet and 15 stars at random spots.
 */
package com.selmerel.savethetoys.decor;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;
import org.flixel.FlxSprite;

/**
 * Background for the space level
 */
public class BackgroundSpace {
	public BackgroundSpace() {
		FlxG.setBgColor(0xFF29124F);
		LayerManager.lyrBackground1.add(new BackgroundRepeat("bgrepeat/bg_space.png", 0, 1023));
		
		// Only x is given, so the moon sits at y 0 with its left edge 138 from the right edge.
		LayerManager.lyrBackground1.add(new FlxSprite(FlxG.width - 138).loadGraphic(Assets.get("bg_moon")));
		
		FlxSprite s = new FlxSprite(FlxG.width - 412, FlxG.height - 319).loadGraphic(Assets.get("bg_planet"));
		s.origin.x = s.origin.y = 0;
		s.scale.x = s.scale.y = 2;
		LayerManager.lyrBackground1.add(s);
		
		for(int i = 0; i < 15; i++) {
			// x falls in [50, 340) and y in [12, 132); for example, random 0.5 gives x 195, y 72.
			float x = FlxG.random() * (340 - 50) + 50;
			float y = FlxG.random() * (132 - 12) + 12;
			
			LayerManager.lyrBackground1.add(new FlxSprite(x, y).loadGraphic(Assets.get("bg_star")));
		}
	}
}
