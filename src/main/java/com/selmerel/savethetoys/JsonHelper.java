/*
 * Turns the parsed JSON of a level into game objects: a background chosen by name, a group of
 * weapons, timers and their callbacks, groups of enemies with their drops, and item pools placed
 * on a layer. Every item triple is resolved through ItemCache.getItemCode, so its name must be a
 * code known there. Numbers go through num, which takes any JSON Number and uses a default for a
 * missing key.
 */
package com.selmerel.savethetoys;

import com.selmerel.savethetoys.cache.ItemCache;
import com.selmerel.savethetoys.decor.BackgroundFactory;
import com.selmerel.savethetoys.enemies.EnemyFactory;
import com.selmerel.savethetoys.enemies.IEnemy;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.ItemFactory;
import com.selmerel.savethetoys.plugins.FlxTimerPlus;
import com.selmerel.savethetoys.plugins.IFlxTimerPlus;
import com.selmerel.savethetoys.weapons.WeaponFactory;

import org.flixel.FlxBasic;
import org.flixel.FlxGroup;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Builds a stage from its level file for GameStateAbstract.loadJSON and loadCacheJSON. An item is
 * an array [item code name, max count, chance], e.g. ["Diamond0", 2, 1].
 */
public class JsonHelper
{
	/** Any name other than the BackgroundFactory ones, such as "none", adds no background. */
	public static void createBackground(String name)
	{
		if (name.equals("Blocks")) BackgroundFactory.createBackgroundBlocks();
		else if (name.equals("Blocks2")) BackgroundFactory.createBackgroundBlocks2();
		else if (name.equals("Dark")) BackgroundFactory.createBackgroundDark();
		else if (name.equals("Ice")) BackgroundFactory.createBackgroundIce();
		else if (name.equals("Sea")) BackgroundFactory.createBackgroundSea();
		else if (name.equals("Sky")) BackgroundFactory.createBackgroundSky();
		else if (name.equals("Space")) BackgroundFactory.createBackgroundSpace();
		else if (name.equals("Squares")) BackgroundFactory.createBackgroundSquares();
		else if (name.equals("Storm")) BackgroundFactory.createBackgroundStorm();
		else if (name.equals("Stripes")) BackgroundFactory.createBackgroundStripes();
		else if (name.equals("Stripes2")) BackgroundFactory.createBackgroundStripes2();
		else if (name.equals("Underwater")) BackgroundFactory.createBackgroundUnderwater();
	}
	
	/** One weapon per name, each with its own bullets. */
	public static FlxGroup createWeapons(JSONArray weapons)
	{
		FlxGroup group = new FlxGroup();
		for (int i = 0; i < weapons.size(); i++) group.add(WeaponFactory.createWeapon(weapons.get(i).toString()));
		return group;
	}
	
	public static FlxTimerPlus createTimer(JSONObject timerObj)
	{
		// Every key is optional: {} gives a timer of 0 seconds, no delay, 0 repeats and no repeat
		// delay. Repeat is truncated, so 2.9 becomes 2.
		return new FlxTimerPlus(num(timerObj, "seconds", 0), num(timerObj, "delay", 0), (int)num(timerObj, "repeat", 0), num(timerObj, "repeatDelay", 0));
	}
	
	public static int[][] createItemsClass(JSONArray items)
	{
		int[][] classes = new int[items.size()][];
		for (int i = 0; i < classes.length; i++) classes[i] = item((JSONArray)items.get(i));
		return classes;
	}
	
	public static int[] createItemClass(JSONObject timerObj)
	{
		return item((JSONArray)timerObj.get("item"));
	}
	
	/** "on": "start" (the default) fires when the timer starts, "repeat" also on every repeat, "complete" at its end. */
	public static void addTimerCallback(JSONObject timerObj, FlxTimerPlus timer, IFlxTimerPlus cb, Object... args)
	{
		Object on = timerObj.get("on");
		// Only "complete" moves the callback off the start; any other value registers it on start,
		// including a missing key and "repeat". With "repeat" the same callback and args are
		// registered twice, on start and on every repeat.
		if ("complete".equals(on)) timer.onComplete(cb, args);
		else timer.onStart(cb, args);
		if ("repeat".equals(on)) timer.onRepeat(cb, args);
	}
	
	public static FlxGroup createEnemies(JSONObject timerObj, IItem itemCallback)
	{
		return createEnemies(timerObj, itemCallback, null);
	}
	
	/** Enemies come from the factory dead; the timer callback revives them. */
	public static FlxGroup createEnemies(JSONObject timerObj, IItem itemCallback, FlxGroup explosions)
	{
		FlxGroup group = new FlxGroup();
		JSONArray drops = (JSONArray)timerObj.get("drops");
		// Count defaults to 1 and is read once; a count of 3 gives three separate enemies with the
		// same settings.
		for (int i = 0, l = (int)num(timerObj, "count", 1); i < l; i++)
		{
			IEnemy enemy = EnemyFactory.createEnemy((int)num(timerObj, "path", 0), timerObj.get("enemy").toString(), itemCallback, explosions);
			// Only a JSON true sets endGame; false, a missing key or the string "true" leave it
			// unset.
			if (Boolean.TRUE.equals(timerObj.get("endGame"))) enemy.setEndGame(true);
			// Each setter runs only when its key is present, so an absent key keeps the enemy's
			// own value instead of 0.
			if (timerObj.get("retreat") != null) enemy.setRetreatTime(num(timerObj, "retreat", 0));
			if (timerObj.get("x") != null) enemy.setSpawnPositionX(num(timerObj, "x", 0));
			if (timerObj.get("y") != null) enemy.setSpawnPositionY(num(timerObj, "y", 0));
			// Drops are optional and skipped by the null check; each triple is added to every
			// enemy of the group.
			for (int j = 0; drops != null && j < drops.size(); j++)
			{
				int[] drop = item((JSONArray)drops.get(j));
				enemy.addItems(drop[0], drop[1], drop[2]);
			}
			group.add((FlxBasic)enemy);
		}
		return group;
	}
	
	/** Each entry builds the pool for one item code and puts it on the layer in place of the cached one. */
	public static void createItemCache(JSONArray items, IItem itemCallback, FlxGroup layer)
	{
		for (int i = 0; i < items.size(); i++)
		{
			JSONObject obj = (JSONObject)items.get(i);
			// Type defaults to 0 and count to 1, while code and name are required. The group that
			// setItemGroup returns is what goes on the layer.
			layer.add(ItemCache.setItemGroup(ItemCache.getItemCode(obj.get("code").toString()),
					ItemFactory.createItems((int)num(obj, "type", 0), itemCallback, obj.get("name").toString(), (int)num(obj, "count", 1))));
		}
	}
	
	private static int[] item(JSONArray item)
	{
		// Count and chance accept any JSON number and are truncated, so ["Diamond0", 2.7, 1] gives
		// a count of 2.
		return new int[] { ItemCache.getItemCode(item.get(0).toString()), ((Number)item.get(1)).intValue(), ((Number)item.get(2)).intValue() };
	}
	
	// json-simple gives Long for whole numbers and Double for decimals; a missing key reads as def.
	private static float num(JSONObject obj, String key, float def)
	{
		Object value = obj.get(key);
		// A present key with a non-number value fails the cast with a ClassCastException.
		return value == null ? def : ((Number)value).floatValue();
	}
}
