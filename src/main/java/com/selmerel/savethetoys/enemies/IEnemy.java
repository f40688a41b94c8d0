/*
 * Shared contract for single and grouped enemies, letting factory callers reset, explode and
 * configure any kind; addItems returns the enemy for chaining.
 */
package com.selmerel.savethetoys.enemies;

import org.flixel.FlxGroup;

public interface IEnemy {
	
	void reset(float X, float Y);
	void explode(FlxGroup explosions);
	
	public void setRetreatTime(float time);
	public void setEndGame(boolean value);

	public IEnemy addItems(int itemCode, int amount, int chance);

	void setSpawnPositionX(float x);
	void setSpawnPositionY(float y);
}
