/*
 * Pirate ship hull reskinned for the ghost fight: a fixed spawn point at (280, 220), no start
 * delay, and a barrel pool rebuilt as one Barrel(0, 0, 1) per shot.
 */
package com.selmerel.savethetoys.enemies.bosses.ghostship;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.bosses.pirateship.PirateShip;
import com.selmerel.savethetoys.enemies.type2.Barrel;

import org.flixel.FlxGroup;

public class GhostShip extends PirateShip
{
	public GhostShip(float x, float y, FlxGroup explosions)
	{
		super(x, y, explosions, Assets.get("boss_ghostship"));
		
		spawnMaxX = 280;
		spawnMinX = 280;
		spawnMaxY = 220;
		spawnMinY = 220;
		
		startTime = 0;
		
		barrels.clear();
		for (int i = 0; i < shots; i++)
		{
			barrels.add(new Barrel(0, 0, 1));
		}
	}

}
