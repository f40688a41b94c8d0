/*
 * Builds items by exact class-name string, with overloads that default position, type, chance and
 * count to 0, or count to 1. createItem dispatches to one small constructor helper per item kind
 * and then sets the item's chance. createItems repeats that into a new FlxGroup. Position and type
 * reach only the constructors shown; helpers without a type parameter drop it.
 */
package com.selmerel.savethetoys.items;

import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.money.Coin;
import com.selmerel.savethetoys.items.money.Diamond;
import com.selmerel.savethetoys.items.money.DiamondLarge;
import com.selmerel.savethetoys.items.money.DiamondSmall;
import com.selmerel.savethetoys.items.money.Gem;
import com.selmerel.savethetoys.items.money.GemLarge;
import com.selmerel.savethetoys.items.money.GemSmall;
import com.selmerel.savethetoys.items.player.Energy;
import com.selmerel.savethetoys.items.player.Health;
import com.selmerel.savethetoys.items.player.SmallEnergy;
import com.selmerel.savethetoys.items.special.Bomb;
import com.selmerel.savethetoys.items.special.BombLarge;
import com.selmerel.savethetoys.items.special.Clock;
import com.selmerel.savethetoys.items.weapon.CannonBox;
import com.selmerel.savethetoys.items.weapon.GatlingBox;
import com.selmerel.savethetoys.items.weapon.IceBox;
import com.selmerel.savethetoys.items.weapon.MagicBox;
import com.selmerel.savethetoys.items.weapon.StarBox;
import com.selmerel.savethetoys.items.weapon.VulcanBox;

import org.flixel.FlxGroup;

public class ItemFactory {
	
	/**
	 * Names are matched exactly and case-sensitively. An unknown name throws java.lang.Error,
	 * which a catch of Exception will not stop, and a null name fails on equals before any item is
	 * made.
	 */
	public static ItemAbstract createItem(float posX, float posY, int type, IItem callback, String itemName, int chances) {
		ItemAbstract toReturn;
		
		if (itemName.equals("Coin")) {
			toReturn = createCoin(posX, posY, type, callback);
		} else if (itemName.equals("DiamondSmall")) {
			toReturn = createDiamondSmall(posX, posY, type, callback);
		} else if (itemName.equals("Diamond")) {
			toReturn = createDiamond(posX, posY, type, callback);
		} else if (itemName.equals("DiamondLarge")) {
			toReturn = createDiamondLarge(posX, posY, type, callback);
		} else if (itemName.equals("GemSmall")) {
			toReturn = createGemSmall(posX, posY, type, callback);
		} else if (itemName.equals("Gem")) {
			toReturn = createGem(posX, posY, type, callback);
		} else if (itemName.equals("GemLarge")) {
			toReturn = createGemLarge(posX, posY, type, callback);
		} else if (itemName.equals("Bomb")) {
			// The bomb, crate, small energy and weapon-box helpers take no type, so the given type
			// is ignored for them.
			toReturn = createBomb(posX, posY, callback);
		} else if (itemName.equals("BombLarge")) {
			toReturn = createBombLarge(posX, posY, callback);
		} else if (itemName.equals("Clock")) {
			toReturn = createClock(posX, posY, type, callback);
		} else if (itemName.equals("Crate")) {
			toReturn = createCrate(posX, posY, callback);
		} else if (itemName.equals("Energy")) {
			toReturn = createEnergy(posX, posY, type, callback);
		} else if (itemName.equals("SmallEnergy")) {
			toReturn = createSmallEnergy(posX, posY, callback);
		} else if (itemName.equals("Health")) {
			toReturn = createHealth(posX, posY, type, callback);
		} else if (itemName.equals("StarBox")) {
			toReturn = createStarBox(posX, posY, callback);
		} else if (itemName.equals("GatlingBox")) {
			toReturn = createGatlingBox(posX, posY, callback);
		} else if (itemName.equals("CannonBox")) {
			toReturn = createCannonBox(posX, posY, callback);
		} else if (itemName.equals("MagicBox")) {
			toReturn = createMagicBox(posX, posY, callback);
		} else if (itemName.equals("IceBox")) {
			toReturn = createIceBox(posX, posY, callback);
		} else if (itemName.equals("VulcanBox")) {
			toReturn = createVulcanBox(posX, posY, callback);
		} else {
			throw new Error(itemName + " doesn't exists!");
		}
		
		// Set after construction, so the value only matters from the item's next reset, when
		// ItemAbstract copies it into its counter; -1 gives unlimited refalls.
		toReturn.chance = chances;
		
		return toReturn;
	}
	
	/**
	 * Defaults chance to 0, so the item never falls again after its first exit or timeout.
	 */
	public static ItemAbstract createItem(float posX, float posY, int type, IItem callback, String itemName) {
		return createItem(posX, posY, type, callback, itemName, 0);
	}
	
	/**
	 * Position defaults to (0, 0); fall or reset later places the item.
	 */
	public static ItemAbstract createItem(int type, IItem callback, String itemName) {
		return createItem(0, 0, type, callback, itemName);
	}
	
	/**
	 * Type 0 selects the first frame variant for kinds that take a type.
	 */
	public static ItemAbstract createItem(IItem callback, String itemName) {
		return createItem(0, 0, 0, callback, itemName);
	}
	
	/**
	 * Each item is a separate instance with the same settings. A fill of 0 or less returns an
	 * empty group, and an unknown name throws before any group is returned.
	 */
	public static FlxGroup createItems(float posX, float posY, int type, IItem callback, String itemName, int fill, int chances) {
		FlxGroup group = new FlxGroup();
		
		for (int i = 0; i < fill; i++) {
			group.add(createItem(posX, posY, type, callback, itemName, chances));
		}
		
		return group;
	}
	
	/**
	 * Same as the full form with the position at (0, 0).
	 */
	public static FlxGroup createItems(int type, IItem callback, String itemName, int fill, int chances) {
		return createItems(0, 0, type, callback, itemName, fill, chances);
	}
	
	/**
	 * Chance defaults to 0, so no item in the group falls again.
	 */
	public static FlxGroup createItems(int type, IItem callback, String itemName, int fill) {
		return createItems(0, 0, type, callback, itemName, fill, 0);
	}
	
	/**
	 * Type and position default to 0.
	 */
	public static FlxGroup createItems(IItem callback, String itemName, int fill, int chances) {
		return createItems(0, 0, 0, callback, itemName, fill, chances);
	}
	
	/**
	 * Type, position and chance all default to 0.
	 */
	public static FlxGroup createItems(IItem callback, String itemName, int fill) {
		return createItems(0, 0, 0, callback, itemName, fill, 0);
	}
	
	/**
	 * A group holding exactly one item with every default applied.
	 */
	public static FlxGroup createItems(IItem callback, String itemName) {
		return createItems(0, 0, 0, callback, itemName, 1, 0);
	}
	
	/**
	 * Each helper only forwards to a constructor, so adding a kind needs a helper plus a matching
	 * branch in createItem.
	 */
	public static ItemAbstract createBomb(float X, float Y, IItem callback)
	{
		return new Bomb(X, Y, callback);
	}
	
	public static ItemAbstract createBombLarge(float X, float Y, IItem callback)
	{
		return new BombLarge(X, Y, callback);
	}
	
	public static ItemAbstract createCrate(float X, float Y, IItem callback)
	{
		return new Crate(X, Y, callback);
	}
	
	/**
	 * Health, energy and clock items also pass type through to their constructors.
	 */
	public static ItemAbstract createHealth(float X, float Y, int type, IItem callback)
	{
		return new Health(X, Y, type, callback);
	}
	
	public static ItemAbstract createEnergy(float X, float Y, int type, IItem callback)
	{
		return new Energy(X, Y, type, callback);
	}
	
	public static ItemAbstract createSmallEnergy(float X, float Y, IItem callback)
	{
		return new SmallEnergy(X, Y, callback);
	}
	
	public static ItemAbstract createClock(float X, float Y, int type, IItem callback)
	{
		return new Clock(X, Y, type, callback);
	}
	
	public static ItemAbstract createStarBox(float X, float Y, IItem callback)
	{
		return new StarBox(X, Y, callback);
	}
	
	public static ItemAbstract createGatlingBox(float X, float Y, IItem callback)
	{
		return new GatlingBox(X, Y, callback);
	}
	
	public static ItemAbstract createCannonBox(float X, float Y, IItem callback)
	{
		return new CannonBox(X, Y, callback);
	}
	
	public static ItemAbstract createMagicBox(float X, float Y, IItem callback)
	{
		return new MagicBox(X, Y, callback);
	}
	
	public static ItemAbstract createIceBox(float X, float Y, IItem callback)
	{
		return new IceBox(X, Y, callback);
	}
	
	public static ItemAbstract createVulcanBox(float X, float Y, IItem callback)
	{
		return new VulcanBox(X, Y, callback);
	}
	
	/**
	 * Every money item takes a type, passed through unchanged.
	 */
	public static ItemAbstract createCoin(float X, float Y, int type, IItem callback)
	{
		return new Coin(X, Y, type, callback);
	}
	
	public static ItemAbstract createDiamondSmall(float X, float Y, int type, IItem callback)
	{
		return new DiamondSmall(X, Y, type, callback);
	}
	
	public static ItemAbstract createDiamond(float X, float Y, int type, IItem callback)
	{
		return new Diamond(X, Y, type, callback);
	}
	
	public static ItemAbstract createDiamondLarge(float X, float Y, int type, IItem callback)
	{
		return new DiamondLarge(X, Y, type, callback);
	}
	
	public static ItemAbstract createGemSmall(float X, float Y, int type, IItem callback)
	{
		return new GemSmall(X, Y, type, callback);
	}
	
	public static ItemAbstract createGem(float X, float Y, int type, IItem callback)
	{
		return new Gem(X, Y, type, callback);
	}
	
	public static ItemAbstract createGemLarge(float X, float Y, int type, IItem callback)
	{
		return new GemLarge(X, Y, type, callback);
	}
}
