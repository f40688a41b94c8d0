/*
 * Picks a game class by name, builds it by reflection and opens its stage in an LWJGL3 window of
 * FlxG's size.
 */
package com.selmerel.savethetoys.desktop;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.selmerel.savethetoys.GimmeGems;

import org.flixel.FlxG;
import org.flixel.FlxGame;

/**
 * Desktop start. The argument names the game to run: GimmeGems (the default), TimerMain or
 * TimerSeqMain.
 */
public class DesktopLauncher
{
	public static void main(String[] args) throws Exception
	{
		String name = args.length > 0 ? args[0] : "GimmeGems";
		GimmeGems.actionResolver = new DesktopActionResolver();
		// The name must be a class in com.selmerel.savethetoys with a public no-argument
		// constructor; otherwise the reflective exception leaves main.
		FlxGame game = (FlxGame) Class.forName("com.selmerel.savethetoys." + name).newInstance();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(name);
		config.setWindowedMode(FlxG.width, FlxG.height);
		new Lwjgl3Application((ApplicationListener) game.stage, config);
	}
}
