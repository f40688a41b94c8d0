/*
 * Group-based enemy that meets IEnemy with mostly no-op methods. reset ignores the position and
 * only revives the group, and addItems stores nothing and returns this.
 */
package com.selmerel.savethetoys.enemies;

import org.flixel.FlxGroup;

public class EnemyCombinedAbstract extends FlxGroup implements IEnemy {

	@Override
	public void setRetreatTime(float time) {}

	@Override
	public void reset(float X, float Y) {
		revive();
	}

	@Override
	public void setEndGame(boolean value) {}

	@Override
	public void explode(FlxGroup explosions) {}

	@Override
	public IEnemy addItems(int itemCode, int amount, int chance) {
		return this;
	}

	@Override
	public void setSpawnPositionX(float x) {}

	@Override
	public void setSpawnPositionY(float y) {}
}
