/*
 * Fills lyrBackground1 with one 480 by 800 squares image over a light clear colour.
 */
package com.selmerel.savethetoys.decor;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;
import org.flixel.FlxSprite;

/**
 * Background for the squares level
 */
public class BackgroundSquares {
	public BackgroundSquares() {
		FlxG.setBgColor(0xFF8BE1D8);
		LayerManager.lyrBackground1.add(new FlxSprite(0, 0).loadGraphic(Assets.get("bg_squares"), false, false, 480, 800));
	}
}
