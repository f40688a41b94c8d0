/*
 * Builds, at class load, every pickup and power-up item group the game uses, and keeps them in
 * public static fields, in a list used for bulk work, and in two lookup maps. A name string turns
 * into an integer code through ITEM_CODE, and a code turns into its FlxGroup through ITEM_GROUP,
 * so callers can go from name to group in two steps. addToLayer and removeFromLayer attach and
 * detach the whole list on a layer. reloadCache and killCache walk every member of every group.
 * dispose destroys the groups and nulls the list, so the other list-based methods must not be
 * called after it.
 */
package com.selmerel.savethetoys.cache;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.ObjectMap;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.ItemAbstract;
import com.selmerel.savethetoys.items.ItemFactory;

import org.flixel.FlxGroup;

public class ItemCache {

    /**
     * These strings are the keys of ITEM_CODE; a name passed to getItemCode must match one
     * exactly, including the trailing digit, or the lookup finds nothing.
     */
    public static final String DIAMOND0 = "Diamond0", DIAMOND1 = "Diamond1", DIAMOND2 = "Diamond2";
    public static final String DIAMONDSMALL0 = "DiamondSmall0", DIAMONDSMALL1 = "DiamondSmall1", DIAMONDSMALL2 = "DiamondSmall2";
    public static final String DIAMONDLARGE0 = "DiamondLarge0", DIAMONDLARGE1 = "DiamondLarge1", DIAMONDLARGE2 = "DiamondLarge2";

    public static final String GEM0 = "Gem0", GEM1 = "Gem1", GEM2 = "Gem2";
    public static final String GEMSMALL0 = "GemSmall0", GEMSMALL1 = "GemSmall1", GEMSMALL2 = "GemSmall2";
    public static final String GEMLARGE0 = "GemLarge0", GEMLARGE1 = "GemLarge1", GEMLARGE2 = "GemLarge2";

    public static final String COIN0 = "Coin0", COIN1 = "Coin1";

    public static final String ENERGY0 = "Energy0", ENERGY1 = "Energy1", ENERGY2 = "Energy2";
    public static final String SMALLENERGY = "SmallEnergy0";

    public static final String HEALTH0 = "Health0", HEALTH1 = "Health1", HEALTH2 = "Health2";
    public static final String TIME0 = "Time0", TIME1 = "Time1";

    public static final String GATLINGBOX = "GatlingBox0";
    public static final String STARBOX = "StarBox0";
    public static final String ICEBOX = "IceBox0";
    public static final String CANNONBOX = "CannonBox0";
    public static final String VULCANBOX = "VulcanBox0";
    public static final String MAGICBOX = "MagicBox0";
    public static final String BOMB = "Bomb0";
    public static final String BOMBLARGE = "BombLarge0";

    public static boolean LOADED = false;

    /**
     * The FlxGroup instances created here are replaced in the static block by the groups
     * ItemFactory returns, so these initial groups are never added to the list or the maps.
     */
    public static FlxGroup energy0 = new FlxGroup(), energy1 = new FlxGroup(), energy2 = new FlxGroup(), smallEnergy = new FlxGroup();
    public static FlxGroup health0 = new FlxGroup(), health1 = new FlxGroup(), health2 = new FlxGroup();
    public static FlxGroup gatlingBox = new FlxGroup(), starBox = new FlxGroup(), iceBox = new FlxGroup(), cannonBox = new FlxGroup(), vulcanBox = new FlxGroup(), magicBox = new FlxGroup(), bomb = new FlxGroup(), bombLarge = new FlxGroup();
    public static FlxGroup time0 = new FlxGroup(), time1 = new FlxGroup();

    public static FlxGroup coin0 = new FlxGroup(), coin1 = new FlxGroup();

    public static FlxGroup diamondSmall0 = new FlxGroup(), diamondSmall1 = new FlxGroup(), diamondSmall2 = new FlxGroup();
    public static FlxGroup diamond0 = new FlxGroup(), diamond1 = new FlxGroup(), diamond2 = new FlxGroup();
    public static FlxGroup diamondLarge0 = new FlxGroup(), diamondLarge1 = new FlxGroup(), diamondLarge2 = new FlxGroup();

    public static FlxGroup gemSmall0 = new FlxGroup(), gemSmall1 = new FlxGroup(), gemSmall2 = new FlxGroup();
    public static FlxGroup gem0 = new FlxGroup(), gem1 = new FlxGroup(), gem2 = new FlxGroup();
    public static FlxGroup gemLarge0 = new FlxGroup(), gemLarge1 = new FlxGroup(), gemLarge2 = new FlxGroup();

    /**
     * Maps an item name to its code from 0 to 36; the keys stored are Strings, so lookups with an
     * equal String find them.
     */
    private static final ObjectMap<CharSequence, Integer> ITEM_CODE = new ObjectMap<CharSequence, Integer>();
    /**
     * Maps each code from ITEM_CODE to the group holding items of that kind; setItemGroup can
     * replace entries after loading.
     */
    private static final IntMap<FlxGroup> ITEM_GROUP = new IntMap<FlxGroup>();

    /**
     * Holds all 37 generated groups in creation order, which is not code order; layer attachment,
     * reload and kill iterate this list, not ITEM_GROUP.
     */
    private static Array<FlxGroup> group = new Array<FlxGroup>();

    static {
        // Each call is assigned to the public field and appended to the list in one step, so the
        // field and the list entry are the same object; the first argument picks variant 0, 1 or 2
        // of the kind named by the string.
        group.add(diamondLarge0 = ItemFactory.createItems(0, null, "DiamondLarge", 1));
        group.add(diamondLarge1 = ItemFactory.createItems(1, null, "DiamondLarge", 1));
        group.add(diamondLarge2 = ItemFactory.createItems(2, null, "DiamondLarge", 1));

        group.add(gemLarge0 = ItemFactory.createItems(0, null, "GemLarge", 1));
        group.add(gemLarge1 = ItemFactory.createItems(1, null, "GemLarge", 1));
        group.add(gemLarge2 = ItemFactory.createItems(2, null, "GemLarge", 1));

        group.add(coin0 = ItemFactory.createItems(0, null, "Coin", 30));
        group.add(coin1 = ItemFactory.createItems(1, null, "Coin", 30));

        group.add(diamondSmall0 = ItemFactory.createItems(0, null, "DiamondSmall", 6));
        group.add(diamondSmall1 = ItemFactory.createItems(1, null, "DiamondSmall", 6));
        group.add(diamondSmall2 = ItemFactory.createItems(2, null, "DiamondSmall", 6));

        group.add(diamond0 = ItemFactory.createItems(0, null, "Diamond", 2));
        group.add(diamond1 = ItemFactory.createItems(1, null, "Diamond", 2));
        group.add(diamond2 = ItemFactory.createItems(2, null, "Diamond", 2));

        group.add(gemSmall0 = ItemFactory.createItems(0, null, "GemSmall", 6));
        group.add(gemSmall1 = ItemFactory.createItems(1, null, "GemSmall", 6));
        group.add(gemSmall2 = ItemFactory.createItems(2, null, "GemSmall", 6));

        group.add(gem0 = ItemFactory.createItems(0, null, "Gem", 2));
        group.add(gem1 = ItemFactory.createItems(1, null, "Gem", 2));
        group.add(gem2 = ItemFactory.createItems(2, null, "Gem", 2));

        group.add(energy0 = ItemFactory.createItems(0, null, "Energy", 5));
        group.add(energy1 = ItemFactory.createItems(1, null, "Energy", 3));
        group.add(energy2 = ItemFactory.createItems(2, null, "Energy", 2));
        // The three-argument overload takes no variant index; it is used for the kinds that have a
        // single variant.
        group.add(smallEnergy = ItemFactory.createItems(null, "SmallEnergy", 10));

        group.add(health0 = ItemFactory.createItems(0, null, "Health", 5));
        group.add(health1 = ItemFactory.createItems(1, null, "Health", 3));
        group.add(health2 = ItemFactory.createItems(2, null, "Health", 2));

        group.add(gatlingBox = ItemFactory.createItems(null, "GatlingBox", 3));
        group.add(starBox = ItemFactory.createItems(null, "StarBox", 3));
        group.add(iceBox = ItemFactory.createItems(null, "IceBox", 3));
        group.add(cannonBox = ItemFactory.createItems(null, "CannonBox", 3));
        group.add(vulcanBox = ItemFactory.createItems(null, "VulcanBox", 3));
        group.add(magicBox = ItemFactory.createItems(null, "MagicBox", 3));

        group.add(bomb = ItemFactory.createItems(null, "Bomb", 5));
        group.add(bombLarge = ItemFactory.createItems(null, "BombLarge", 5));

        // time0 comes from the overload without an index while time1 passes variant 1, both built
        // from the "Clock" kind.
        group.add(time0 = ItemFactory.createItems(null, "Clock", 6));
        group.add(time1 = ItemFactory.createItems(1, null, "Clock", 6));

        // Codes run from 0 to 36 with no gaps, and each one must agree with the ITEM_GROUP entry
        // of the same number below, or a name would resolve to the wrong group.
        ITEM_CODE.put(ENERGY0, 0);
        ITEM_CODE.put(ENERGY1, 1);
        ITEM_CODE.put(ENERGY2, 2);
        ITEM_CODE.put(SMALLENERGY, 3);

        ITEM_CODE.put(HEALTH0, 4);
        ITEM_CODE.put(HEALTH1, 5);
        ITEM_CODE.put(HEALTH2, 6);

        ITEM_CODE.put(GATLINGBOX, 7);
        ITEM_CODE.put(STARBOX, 8);
        ITEM_CODE.put(ICEBOX, 9);
        ITEM_CODE.put(CANNONBOX, 10);
        ITEM_CODE.put(VULCANBOX, 11);
        ITEM_CODE.put(MAGICBOX, 12);

        ITEM_CODE.put(BOMB, 13);

        ITEM_CODE.put(COIN0, 14);
        ITEM_CODE.put(COIN1, 15);

        ITEM_CODE.put(DIAMONDSMALL0, 16);
        ITEM_CODE.put(DIAMONDSMALL1, 17);
        ITEM_CODE.put(DIAMONDSMALL2, 18);

        ITEM_CODE.put(DIAMOND0, 19);
        ITEM_CODE.put(DIAMOND1, 20);
        ITEM_CODE.put(DIAMOND2, 21);

        ITEM_CODE.put(DIAMONDLARGE0, 22);
        ITEM_CODE.put(DIAMONDLARGE1, 23);
        ITEM_CODE.put(DIAMONDLARGE2, 24);

        ITEM_CODE.put(GEMSMALL0, 25);
        ITEM_CODE.put(GEMSMALL1, 26);
        ITEM_CODE.put(GEMSMALL2, 27);

        ITEM_CODE.put(GEM0, 28);
        ITEM_CODE.put(GEM1, 29);
        ITEM_CODE.put(GEM2, 30);

        ITEM_CODE.put(GEMLARGE0, 31);
        ITEM_CODE.put(GEMLARGE1, 32);
        ITEM_CODE.put(GEMLARGE2, 33);

        ITEM_CODE.put(TIME0, 34);
        ITEM_CODE.put(TIME1, 35);

        ITEM_CODE.put(BOMBLARGE, 36);

        // Mirrors the code table: for example "Coin1" gets code 15 above, and code 15 maps to
        // coin1 here.
        ITEM_GROUP.put(0, energy0);
        ITEM_GROUP.put(1, energy1);
        ITEM_GROUP.put(2, energy2);
        ITEM_GROUP.put(3, smallEnergy);

        ITEM_GROUP.put(4, health0);
        ITEM_GROUP.put(5, health1);
        ITEM_GROUP.put(6, health2);

        ITEM_GROUP.put(7, gatlingBox);
        ITEM_GROUP.put(8, starBox);
        ITEM_GROUP.put(9, iceBox);
        ITEM_GROUP.put(10, cannonBox);
        ITEM_GROUP.put(11, vulcanBox);
        ITEM_GROUP.put(12, magicBox);

        ITEM_GROUP.put(13, bomb);

        ITEM_GROUP.put(14, coin0);
        ITEM_GROUP.put(15, coin1);

        ITEM_GROUP.put(16, diamondSmall0);
        ITEM_GROUP.put(17, diamondSmall1);
        ITEM_GROUP.put(18, diamondSmall2);

        ITEM_GROUP.put(19, diamond0);
        ITEM_GROUP.put(20, diamond1);
        ITEM_GROUP.put(21, diamond2);

        ITEM_GROUP.put(22, diamondLarge0);
        ITEM_GROUP.put(23, diamondLarge1);
        ITEM_GROUP.put(24, diamondLarge2);

        ITEM_GROUP.put(25, gemSmall0);
        ITEM_GROUP.put(26, gemSmall1);
        ITEM_GROUP.put(27, gemSmall2);

        ITEM_GROUP.put(28, gem0);
        ITEM_GROUP.put(29, gem1);
        ITEM_GROUP.put(30, gem2);

        ITEM_GROUP.put(31, gemLarge0);
        ITEM_GROUP.put(32, gemLarge1);
        ITEM_GROUP.put(33, gemLarge2);

        ITEM_GROUP.put(34, time0);
        ITEM_GROUP.put(35, time1);
        ITEM_GROUP.put(36, bombLarge);
    }

    public static void init() {

    }

    /**
     * A name missing from the map makes get return null, and unboxing that null to int throws a
     * NullPointerException rather than returning a default code.
     */
    public static int getItemCode(String itemName) {
        return ITEM_CODE.get(itemName);
    }

    /**
     * Returns null for a code with no entry; after dispose clears the map, every code returns
     * null.
     */
    public static FlxGroup getItemGroup(int itemCode) {
        return ITEM_GROUP.get(itemCode);
    }

    /**
     * Replaces only the map entry: the public field and the list keep the old group, so
     * addToLayer, reloadCache and killCache still work on the old one. The group passed in is
     * returned so the call can be chained.
     */
    public static FlxGroup setItemGroup(int itemCode, FlxGroup group) {
        ITEM_GROUP.put(itemCode, group);
        return group;
    }

    /**
     * Destroys each group, then drops every field reference. ITEM_CODE is not cleared, so
     * getItemCode still resolves names afterwards while getItemGroup returns null.
     */
    public static void dispose() {
        energy0.destroy();
        energy1.destroy();
        energy2.destroy();
        smallEnergy.destroy();
        health0.destroy();
        health1.destroy();
        health2.destroy();
        gatlingBox.destroy();
        starBox.destroy();
        iceBox.destroy();
        cannonBox.destroy();
        vulcanBox.destroy();
        magicBox.destroy();
        bomb.destroy();
        bombLarge.destroy();
        time0.destroy();
        time1.destroy();

        coin0.destroy();
        coin1.destroy();
        diamondSmall0.destroy();
        diamondSmall1.destroy();
        diamondSmall2.destroy();
        diamond0.destroy();
        diamond1.destroy();
        diamond2.destroy();
        diamondLarge0.destroy();
        diamondLarge1.destroy();
        diamondLarge2.destroy();
        gemSmall0.destroy();
        gemSmall1.destroy();
        gemSmall2.destroy();
        gem0.destroy();
        gem1.destroy();
        gem2.destroy();
        gemLarge0.destroy();
        gemLarge1.destroy();
        gemLarge2.destroy();

        energy0 = null;
        energy1 = null;
        energy2 = null;
        smallEnergy = null;
        health0 = null;
        health1 = null;
        health2 = null;
        gatlingBox = null;
        starBox = null;
        iceBox = null;
        cannonBox = null;
        vulcanBox = null;
        magicBox = null;
        bomb = null;
        bombLarge = null;
        time0 = null;
        time1 = null;

        coin0 = null;
        coin1 = null;
        diamondSmall0 = null;
        diamondSmall1 = null;
        diamondSmall2 = null;
        diamond0 = null;
        diamond1 = null;
        diamond2 = null;
        diamondLarge0 = null;
        diamondLarge1 = null;
        diamondLarge2 = null;
        gemSmall0 = null;
        gemSmall1 = null;
        gemSmall2 = null;
        gem0 = null;
        gem1 = null;
        gem2 = null;
        gemLarge0 = null;
        gemLarge1 = null;
        gemLarge2 = null;

        // Nulling the list makes any later call to addToLayer, removeFromLayer, reloadCache or
        // killCache fail on group.size, and the static block does not run again to rebuild it.
        ITEM_GROUP.clear();
        group.clear();
        group = null;
    }

    /**
     * Adds each group as a child of the layer, so every cached item takes part in that layer's
     * update and draw; calling it twice on one layer adds the groups again.
     */
    public static void addToLayer(FlxGroup layer) {

        for (int i = 0; i < group.size; i++) {
            layer.add(group.get(i));
        }
    }

    /**
     * Removes the same groups addToLayer attached, walking the list in the same order.
     */
    public static void removeFromLayer(FlxGroup layer) {
        for (int i = 0; i < group.size; i++) {
            layer.remove(group.get(i));
        }
    }

    /**
     * Every member of every group must be an ItemAbstract, since each is cast without a check. All
     * items end up sharing the one callback passed in, including a null one.
     */
    public static void reloadCache(IItem callback) {
        for (int i = 0; i < group.size; i++) {
            FlxGroup g = group.get(i);
            for (int j = 0; j < g.members.size; j++) {
                // The callback is set on the object that reloadGraphic returns, which is the
                // reference kept for the assignment.
                ItemAbstract item = ((ItemAbstract) g.members.get(j)).reloadGraphic();
                item.callback = callback;
            }
        }
    }

    /**
     * Resets every cached item to an unused state; afterwards the items hold no callback until
     * reloadCache sets one again.
     */
    public static void killCache() {
        for (int i = 0; i < group.size; i++) {
            FlxGroup g = group.get(i);
            for (int j = 0; j < g.members.size; j++) {
                ItemAbstract item = (ItemAbstract) g.members.get(j);
                // removeChance and the callback reset run before kill, so each item is cleared
                // while still alive and then marked dead.
                item.removeChance();
                item.callback = null;
                item.kill();
            }
        }
    }

}
