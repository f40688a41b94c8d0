/*
 * Turns enemy type names into new enemy objects. createEnemy compares the name against each known
 * type in turn and calls the matching create method. Only the kinds whose constructors take them
 * receive the path number, item drop or explosion group. An unknown name throws an Error. The
 * shorter overloads fill in a position of 0,0, path 0 and null for the item drop and explosions.
 * createEnemies calls createEnemy repeatedly and collects the results in a new FlxGroup.
 */
package com.selmerel.savethetoys.enemies;

import com.selmerel.savethetoys.enemies.bosses.ghostship.GhostShipBoss;
import com.selmerel.savethetoys.enemies.bosses.mothership.MotherShipBoss;
import com.selmerel.savethetoys.enemies.bosses.pirateship.PirateShipBoss;
import com.selmerel.savethetoys.enemies.bosses.zeppelin.ZeppelinBoss;
import com.selmerel.savethetoys.enemies.bosses.zeppelin2.ZeppelinBoss2;
import com.selmerel.savethetoys.enemies.type1.Helicopter;
import com.selmerel.savethetoys.enemies.type1.Present;
import com.selmerel.savethetoys.enemies.type1.Propellor;
import com.selmerel.savethetoys.enemies.type1.PropellorMine;
import com.selmerel.savethetoys.enemies.type1.SafetyBox;
import com.selmerel.savethetoys.enemies.type2.CannonBall;
import com.selmerel.savethetoys.enemies.type2.Meteor;
import com.selmerel.savethetoys.enemies.type2.MeteorBig;
import com.selmerel.savethetoys.enemies.type2.MeteorSmall;
import com.selmerel.savethetoys.enemies.type2.Nuke;
import com.selmerel.savethetoys.enemies.type2.Parachute;
import com.selmerel.savethetoys.enemies.type2.ParachuteNuke;
import com.selmerel.savethetoys.enemies.type3.Jet;
import com.selmerel.savethetoys.enemies.type3.Sailboat;
import com.selmerel.savethetoys.enemies.type3.Shark;
import com.selmerel.savethetoys.enemies.type3.SharkBig;
import com.selmerel.savethetoys.enemies.type3.Submarine;
import com.selmerel.savethetoys.enemies.type3.Zeppelin;
import com.selmerel.savethetoys.enemies.type4.HotAirBalloon;
import com.selmerel.savethetoys.enemies.type4.Satellite;
import com.selmerel.savethetoys.enemies.type4.WindTurbine;
import com.selmerel.savethetoys.enemies.type5.Grenade;
import com.selmerel.savethetoys.enemies.type5.IceMine;
import com.selmerel.savethetoys.enemies.type5.Mine;
import com.selmerel.savethetoys.enemies.type5.MiniMine;
import com.selmerel.savethetoys.enemies.type5.SeaMine;
import com.selmerel.savethetoys.enemies.type6.Ufo;
import com.selmerel.savethetoys.enemies.type6.UfoBig;
import com.selmerel.savethetoys.events.IItem;

import org.flixel.FlxBasic;
import org.flixel.FlxGroup;

public class EnemyFactory {

	/** Create enemy.*/ 
	public static IEnemy createEnemy(float x, float y, int pathNumber, String type, IItem item_drop, FlxGroup explosions) {
		// Every branch below either assigns the enemy or throws, so the variable is always set
		// before the return.
		IEnemy enemy;
		
		if(type.equals("Nuke"))
			enemy = createNuke(x, y, pathNumber);
		else if(type.equals("Parachute"))
			enemy = createParachute(x, y, pathNumber);
		else if(type.equals("ParachuteNuke"))
			enemy = createParachuteNuke(x, y, pathNumber);
		else if(type.equals("Jet"))
			enemy = createJet(x, y, pathNumber);
		else if(type.equals("Helicopter"))
			enemy = createHelicopter(x, y, pathNumber);
		else if(type.equals("HotAirBalloon"))
			enemy = createHotAirBalloon(x, y, pathNumber);
		else if(type.equals("CannonBall"))
			enemy = createCannonBall(x, y);
		else if(type.equals("Grenade"))
			enemy = createGrenade(x, y, pathNumber);
		else if(type.equals("Mine"))
			enemy = createMiniMine(x, y);
		else if(type.equals("SeaMine"))
			enemy = createSeaMine(x, y);
		else if(type.equals("IceMine"))
			enemy = createIceMine(x, y);
		else if(type.equals("MiniMine"))
			enemy = createMiniMine(x, y); //Same as Mine
		else if(type.equals("Propellor"))
			enemy = createPropellor(x, y);
		else if(type.equals("PropellorMine"))
			enemy = createPropellorMine(x, y, pathNumber);
		else if(type.equals("Meteor"))
			enemy = createMeteor(x, y);
		else if(type.equals("MeteorSmall"))
			enemy = createMeteorSmall(x, y);
		else if(type.equals("MeteorBig"))
			enemy = createMeteorBig(x, y);
		else if(type.equals("Sailboat"))
			enemy = createSailboat(x, y, pathNumber);
		else if(type.equals("Present"))
			enemy = createPresent(x, y);
		else if(type.equals("SafetyBox"))
			enemy = createSafetyBox(x, y);
		else if(type.equals("Submarine"))
			enemy = createSubmarine(x, y);
		else if(type.equals("Shark"))
			enemy = createShark(x, y);
		else if(type.equals("SharkBig"))
			enemy = createSharkBig(x, y);
		else if(type.equals("WindTurbine"))
			enemy = createWindTurbine(x, y);
		else if(type.equals("Zeppelin"))
			enemy = createZeppelin(x, y);
		else if(type.equals("Satellite"))
			enemy = createSatellite(x, y);
		//Aliens
		else if(type.equals("Ufo"))
			enemy = createUfo(x, y, pathNumber);
		else if(type.equals("UfoBig"))
			enemy = createUfoBig(x, y);
		else if(type.equals("Spaceship"))
			enemy = createSpaceship(x, y);
		//Boss
		else if(type.equals("ZeppelinBoss"))
			enemy = createZeppelinBoss(x, y, item_drop);
		else if(type.equals("ZeppelinBoss2"))
			enemy = createZeppelinBoss2(x, y, item_drop);
		else if(type.equals("PirateShipBoss"))
			enemy = createPirateShipBoss(x, y, item_drop, explosions);
		else if(type.equals("GhostShipBoss"))
			enemy = createGhostShipBoss(x, y, item_drop, explosions);
		else if(type.equals("MotherShipBoss"))
			enemy = createMotherShipBoss(x, y, item_drop);
		else
			throw new Error(type + " doesn't exists!");
		
		return enemy;
	}
	
	public static IEnemy createEnemy(float x, float y, String type, IItem item_drop) {
		// Uses path 0 and no explosion group, so the pirate and ghost ship bosses get null
		// explosions this way.
		return createEnemy(x, y, 0, type, item_drop, null);
	}

	public static IEnemy createEnemy(float x, float y, String type) {
		// Position only; path 0, and bosses get a null item drop.
		return createEnemy(x, y, 0, type, null, null);
	}

	public static IEnemy createEnemy(int pathNumber, String type, IItem item_drop, FlxGroup explosions) {
		// Position defaults to 0,0 for every kind.
		return createEnemy(0, 0, pathNumber, type, item_drop, explosions);
	}

	public static IEnemy createEnemy(int pathNumber, String type, IItem item_drop) {
		// Same as the overload above, but without an explosion group.
		return createEnemy(0, 0, pathNumber, type, item_drop, null);
	}

	public static IEnemy createEnemy(int pathNumber, String type) {
		// Shortest path-based form; bosses get null for both item drop and explosions.
		return createEnemy(0, 0, pathNumber, type, null, null);
	}

	public static FlxGroup createEnemies(float x, float y, int pathNumber, String type, int amount) {
		// An amount of zero or less returns an empty group.
		FlxGroup enemies = new FlxGroup();
		
		// Each enemy is cast to FlxBasic, so every type built here must be an FlxBasic. Item drop
		// and explosions are always null here.
		for(int i = 0; i < amount; i++)
			enemies.add((FlxBasic) createEnemy(x, y, pathNumber, type, null, null));
		
		return enemies;
	}
	
	public static FlxGroup createEnemies(int pathNumber, String type, int amount) {
		// Places every enemy at position 0,0.
		return createEnemies(0, 0, pathNumber, type, amount);
	}

	public static FlxGroup createEnemies(String type, int amount) {
		// Uses both position 0,0 and path 0.
		return createEnemies(0, 0, 0, type, amount);
	}

	/** Create helicopter.*/
	public static IEnemy createHelicopter(float x, float y, int pathNumber) {
		// Path-following kinds take pathNumber, which the overloads without one set to 0.
		return new Helicopter(x, y, pathNumber);
	}

	/** Create hot air balloon.*/
	public static IEnemy createHotAirBalloon(float x, float y, int pathNumber) {
		return new HotAirBalloon(x, y, pathNumber);
	}

	/**  Create nuke.*/
	public static IEnemy createNuke(float x, float y, int pathNumber) {
		return new Nuke(x, y, pathNumber);
	}

	/** Create parachute.*/
	public static IEnemy createParachute(float x, float y, int pathNumber) {
		return new Parachute(x, y, pathNumber);
	}

	/** Create parachute nuke.*/
	public static IEnemy createParachuteNuke(float x, float y, int pathNumber) {
		return new ParachuteNuke(x, y, pathNumber);
	}

	/** Create jet.*/
	public static IEnemy createJet(float x, float y, int pathNumber) {
		return new Jet(x, y, pathNumber);
	}

	/** Create cannon ball.*/
	public static IEnemy createCannonBall(float x, float y) {
		// Position-only kinds ignore the path number passed to createEnemy.
		return new CannonBall(x, y);
	}

	/** Create grenade.*/
	public static IEnemy createGrenade(float x, float y, int pathNumber) {
		return new Grenade(x, y, pathNumber);
	}

	/** Create mine.*/
	public static IEnemy createMine(float x, float y) {
		return new Mine(x, y);
	}

	/** Create sea mine.*/
	public static IEnemy createSeaMine(float x, float y) {
		return new SeaMine(x, y);
	}

	/** Create ice mine.*/
	public static IEnemy createIceMine(float x, float y) {
		return new IceMine(x, y);
	}

	/** Create mini mine.*/
	public static IEnemy createMiniMine(float x, float y) {
		return new MiniMine(x, y);
	}

	/** Create propellor.*/
	public static IEnemy createPropellor(float x, float y) {
		return new Propellor(x, y);
	}

	/** Create propellor mine.*/
	public static IEnemy createPropellorMine(float x, float y, int pathNumber) {
		return new PropellorMine(x, y, pathNumber);
	}

	/**  Create meteor.*/
	public static IEnemy createMeteor(float x, float y) {
		return new Meteor(x, y);
	}

	/**  Create meteor small.*/
	public static IEnemy createMeteorSmall(float x, float y) {
		return new MeteorSmall(x, y);
	}

	/**  Create meteor big.*/
	public static IEnemy createMeteorBig(float x, float y) {
		return new MeteorBig(x, y);
	}

	/**  Create sailboat.*/
	public static IEnemy createSailboat(float x, float y, int pathNumber) {
		return new Sailboat(x, y, pathNumber);
	}

	/** Create present.*/
	public static IEnemy createPresent(float x, float y) {
		return new Present(x, y);
	}

	/** Create safety box.*/
	public static IEnemy createSafetyBox(float x, float y) {
		return new SafetyBox(x, y);
	}

	/** Create shark.*/
	public static IEnemy createShark(float x, float y) {
		return new Shark(x, y);
	}

	/** Create big shark.*/
	public static IEnemy createSharkBig(float x, float y) {
		return new SharkBig(x, y);
	}

	/** Create submarine.*/
	public static IEnemy createSubmarine(float x, float y) {
		return new Submarine(x, y);
	}

	/**  Create windTurbine.*/
	public static IEnemy createWindTurbine(float x, float y) {
		return new WindTurbine(x, y);
	}

	/** Create zeppelin.*/
	public static IEnemy createZeppelin(float x, float y) {
		return new Zeppelin(x, y);
	}

	/** Create satellite.*/
	public static IEnemy createSatellite(float x, float y) {
		return new Satellite(x, y);
	}

	/** Create ufo.*/
	public static IEnemy createUfo(float x, float y, int pathNumber) {
		return new Ufo(x, y, pathNumber);
	}

	/** Create ufo big.*/
	public static IEnemy createUfoBig(float x, float y) {
		return new UfoBig(x, y);
	}

	/** Create spaceship.*/
	public static IEnemy createSpaceship(float x, float y) {
		// Returns null for every call.
		return null;
	}
	
	/** Create zeppelin boss.*/
	public static IEnemy createZeppelinBoss(float x, float y, IItem item_drop) {
		// item_drop is passed through unchanged and is null when it comes from the shorter
		// createEnemy overloads.
		return new ZeppelinBoss(x, y, item_drop);
	}
	
	/** Create zeppelin boss 2.*/
	public static IEnemy createZeppelinBoss2(float x, float y, IItem item_drop) {
		return new ZeppelinBoss2(x, y, item_drop);
	}
	
	/** Create pirate ship boss.*/
	public static IEnemy createPirateShipBoss(float x, float y, IItem item_drop, FlxGroup explosions) {
		// explosions is null unless it is supplied through a createEnemy overload that takes an
		// explosion group.
		return new PirateShipBoss(x, y, item_drop, explosions);
	}
	
	/** Create ghost ship boss.*/
	public static IEnemy createGhostShipBoss(float x, float y, IItem item_drop, FlxGroup explosions) {
		return new GhostShipBoss(x, y, item_drop, explosions);
	}
	
	/** Create mother ship boss.*/
	public static IEnemy createMotherShipBoss(float x, float y, IItem item_drop) {
		return new MotherShipBoss(x, y, item_drop);
	}

}
