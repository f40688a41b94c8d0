package com.selmerel.savethetoys.decor;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;
import org.flixel.FlxObject;
import org.flixel.FlxSprite;

/**
 * Background for the striped background level 
 */
public class BackgroundStripes {
	public BackgroundStripes() {
		FlxG.setBgColor(0xFFA978D4);
		
		LayerManager.lyrBackground1.add(new BackgroundRepeat("bgrepeat/background.png"));
		
		// Left half is 240 wide and full screen height.
		LayerManager.lyrBackground1.add(new FlxSprite(0, 0).loadGraphic(Assets.get("background_stripes"), false, false, 240, FlxG.height));
		
		// mirrored copy for the right half
		FlxSprite bg = new FlxSprite(240, 0).loadGraphic(Assets.get("background_stripes"), false, true, 240, FlxG.height);
		// Only this copy is loaded with the reverse flag, paired with setFacing(FlxObject.LEFT).
		bg.setFacing(FlxObject.LEFT);
		LayerManager.lyrBackground1.add(bg);
	}
}
