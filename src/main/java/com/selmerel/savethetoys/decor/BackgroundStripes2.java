package com.selmerel.savethetoys.decor;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;
import org.flixel.FlxObject;
import org.flixel.FlxSprite;

/**
 * Second background for the striped level 
 */
public class BackgroundStripes2 {
	public BackgroundStripes2() {
		FlxG.setBgColor(0xFF0D397A);
		
		LayerManager.lyrBackground1.add(new BackgroundRepeat("bgrepeat/bg_invasion.png", 0, 1023));
		
		FlxSprite bg = new FlxSprite(0, 0).loadGraphic(Assets.get("background_stripes"), false, false, 240, FlxG.height);
		LayerManager.lyrBackground1.add(bg);
		// Both halves are drawn at half alpha over the repeated texture.
		bg.setAlpha(0.5f);
		
		// mirrored copy for the right half
		bg = new FlxSprite(240, 0).loadGraphic(Assets.get("background_stripes"), false, true, 240, FlxG.height);
		// Only this copy is loaded with the reverse flag, paired with setFacing(FlxObject.LEFT).
		bg.setFacing(FlxObject.LEFT);
		bg.setAlpha(0.5f);
		LayerManager.lyrBackground1.add(bg);
	}
}
