/*
 * Static entry points that each build one backdrop by calling its constructor and dropping the
 * object, since each constructor adds its sprites to LayerManager.lyrBackground1 itself.
 */
package com.selmerel.savethetoys.decor;

public class BackgroundFactory {
	
	/**
	 * These calls only add sprites, so calling two stacks both backdrops on the layer.
	 */
	public static void createBackgroundBlocks() {
		new BackgroundBlocks();
	}
	public static void createBackgroundBlocks2() {
		new BackgroundBlocks2();
	}
	public static void createBackgroundDark() {
		new BackgroundDark();
	}
	public static void createBackgroundIce() {
		new BackgroundIce();
	}
	/**
	 * BackgroundSea sets no clear colour, so the colour last set by an earlier backdrop stays
	 * behind it.
	 */
	public static void createBackgroundSea() {
		new BackgroundSea();
	}
	public static void createBackgroundSky() {
		new BackgroundSky();
	}
	public static void createBackgroundSpace() {
		new BackgroundSpace();
	}
	public static void createBackgroundSquares() {
		new BackgroundSquares();
	}
	public static void createBackgroundStorm() {
		new BackgroundStorm();
	}	
	public static void createBackgroundStripes() {
		new BackgroundStripes();
	}
	public static void createBackgroundStripes2() {
		new BackgroundStripes2();
	}
	public static void createBackgroundUnderwater() {
		new BackgroundUnderWater();
	}
}
