/*
 * Sets up the game that the desktop launcher and the tests build. The FlxGame constructor fixes
 * the portrait screen and the first state. The tween and timer plug-ins are then registered and
 * the Swarm data is read. Each draw lets flixel render, then puts every cached bitmap font back to
 * scale 1.
 */
package com.selmerel.savethetoys;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.selmerel.savethetoys.events.ActionResolver;
import com.selmerel.savethetoys.plugins.FlxTimerPlusManager;
import com.selmerel.savethetoys.social.SwarmData;
import com.selmerel.savethetoys.states.SplashScreenState;

import flash.events.Event;

import org.flixel.FlxG;
import org.flixel.FlxGame;
import org.flixel.plugin.tweens.TweenPlugin;

/**
 * The game itself: a portrait 480 by 800 screen at zoom 1 that opens SplashScreenState.
 */
public class GimmeGems extends FlxGame
{
	// Ads and page tracking of the platform the game runs on; set before the game starts.
	public static ActionResolver actionResolver;
	
	public GimmeGems()
	{
		// GameRunner.waitUntil counts 50 update steps to a game second, matching the first 50
		// here.
		super(480,800,SplashScreenState.class,1f,50,50,false);
		FlxG.addPlugin(new TweenPlugin());
		// A FlxTimerPlus built while this manager is not a plug-in throws an Error, as
		// TimerStateTest checks.
		FlxG.addPlugin(new FlxTimerPlusManager());
		SwarmData.init();
	}
	
	@Override
	protected void onFocusLost(Event FlashEvent)
	{
		// flixel-gdx 0.7.1 would show the system cursor here through newCursor(null), which the
		// LWJGL3 backend cannot make: minimising or closing the window then crashed the game.
		_lostFocus = true;
	}

	@Override
	protected void draw()
	{
		super.draw();
		// flixel-gdx 0.7.1 lays out a scaled text (a sign's, the countdown's, a popup's) by setting
		// its scale on the font that all texts of that font and size share, and leaves it there.
		// Each font goes back to scale 1 after the frame, so a text laid out later has its own size.
		for(String name : FlxG._cache.getNamesOfAssets())
			if(FlxG._cache.containsAsset(name, BitmapFont.class))
				FlxG._cache.load(name, BitmapFont.class).getData().setScale(1);
	}
}
