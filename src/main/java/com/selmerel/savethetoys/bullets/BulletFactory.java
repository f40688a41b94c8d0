/*
 * Builds pools of player bullets. Each method adds amount newly made, dead bullets of one type to
 * a new FlxGroup. When amount is zero or less it returns an empty group.
 */
package com.selmerel.savethetoys.bullets;

import org.flixel.FlxGroup;

public class BulletFactory {

	public static FlxGroup createGatlingBullets(int amount) {
		FlxGroup b = new FlxGroup();		
		for(int i = 0; i < amount; i++) b.add(new GatlingBullet());
		return b;
	}
	
	public static FlxGroup createStarBullets(int amount) {
		FlxGroup b = new FlxGroup();
		for(int i = 0; i < amount; i++) b.add(new StarBullet());
		return b;
	}
	
	public static FlxGroup createCannonBullets(int amount) {
		FlxGroup b = new FlxGroup();
		// Each Fireball also adds its own explosion to the effects layer, so a pool of 20 puts 20
		// explosions there.
		for(int i = 0; i < amount; i++) b.add(new Fireball());
		return b;
	}
	
	public static FlxGroup createLightnings(int amount) {
		FlxGroup b = new FlxGroup();
		for(int i = 0; i < amount; i++) b.add(new LightningBolt());
		return b;
	}
	
	public static FlxGroup createIcicleBullets(int amount) {
		FlxGroup b = new FlxGroup();
		for(int i = 0; i < amount; i++) b.add(new IcicleBullet());
		return b;
	}

	public static FlxGroup createVulcanBullets(int amount) {
		FlxGroup b = new FlxGroup();
		for(int i = 0; i < amount; i++) b.add(new VulcanBullet());
		return b;
	} 
}
