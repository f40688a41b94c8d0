package com.selmerel.savethetoys.decor;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;
import org.flixel.FlxSprite;

/**
 * Background class for the background image with the blocks with a different tone
 */
public class BackgroundBlocks2 {
	/**
	 * Sets the clear color and adds the 480 by 800 blocks image to the back layer.
	 */
	public BackgroundBlocks2() {
		FlxG.setBgColor(0xFF696969);
		
		// background
		LayerManager.lyrBackground1.add(new FlxSprite(0, 0).loadGraphic(Assets.get("bg_blocks2"), false, false, 480, 800));
	}
}
