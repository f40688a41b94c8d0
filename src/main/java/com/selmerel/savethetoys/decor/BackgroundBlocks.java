package com.selmerel.savethetoys.decor;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;
import org.flixel.FlxSprite;

/**
 * Background class for the background image with the blocks
 */
public class BackgroundBlocks {
	/**
	 * Sets the clear color and adds the 480 by 800 blocks image to the back layer.
	 */
	public BackgroundBlocks() {
		FlxG.setBgColor(0xFF290A59);
		
		// background
		LayerManager.lyrBackground1.add(new FlxSprite(0, 0).loadGraphic(Assets.get("bg_blocks"), false, false, 480, 800));
	}
}
