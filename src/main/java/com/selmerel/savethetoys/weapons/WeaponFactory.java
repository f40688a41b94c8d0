/*
 * Creates weapons by exact, case-sensitive name or through one method per type; overloads without
 * a group pass null, which works because each weapon's constructor installs its own bullet pool.
 */
package com.selmerel.savethetoys.weapons;

import org.flixel.FlxGroup;

public class WeaponFactory {

	/**
	 * Tests the six names in turn; "Vulcan" passes five failed tests before reaching createVulcan.
	 */
	public static WeaponAbstract createWeapon(FlxGroup bullets, String name) {
		WeaponAbstract weapon;

		if (name.equals("ShootingStar")) {
			weapon = createShootingStar(bullets);
		} else if (name.equals("Gatling")) {
			weapon = createGatling(bullets);
		} else if (name.equals("Cannon")) {
			weapon = createCannon(bullets);
		} else if (name.equals("MagicWand")) {
			weapon = createMagicWand(bullets);
		} else if (name.equals("IceBow")) {
			weapon = createIceBow(bullets);
		} else if (name.equals("Vulcan")) {
			weapon = createVulcan(bullets);
		} else {
			// Any unlisted name stops with an Error; a null name fails earlier, at the first
			// equals call.
			throw new Error(name + " doesn't exists.");
		}

		return weapon;
	}

	/**
	 * The resulting weapon still gets its factory-made pool.
	 */
	public static WeaponAbstract createWeapon(String name) {
		return createWeapon(null, name);
	}

	public static WeaponAbstract createShootingStar(FlxGroup bullets) {
		return new ShootingStar(bullets);
	}

	public static WeaponAbstract createGatling(FlxGroup bullets) {
		return new Gatling(bullets);
	}

	public static WeaponAbstract createCannon(FlxGroup bullets) {
		return new Cannon(bullets);
	}

	public static WeaponAbstract createMagicWand(FlxGroup bullets) {
		return new MagicWand(bullets);
	}

	public static WeaponAbstract createIceBow(FlxGroup bullets) {
		return new IceBow(bullets);
	}

	public static WeaponAbstract createVulcan(FlxGroup bullets) {
		return new Vulcan(bullets);
	}

	/**
	 * The no-argument variants below match those above, passing null for the group.
	 */
	public static WeaponAbstract createShootingStar() {
		return createShootingStar(null);
	}

	public static WeaponAbstract createGatling() {
		return createGatling(null);
	}

	public static WeaponAbstract createCannon() {
		return createCannon(null);
	}

	public static WeaponAbstract createMagicWand() {
		return createMagicWand(null);
	}

	public static WeaponAbstract createIceBow() {
		return createIceBow(null);
	}

	public static WeaponAbstract createVulcan() {
		return createVulcan(null);
	}
}
