/*
 * Starts the game, waits for the main menu, then switches to an Invasion round whose loadJSON
 * always reads level.json, and checks what that file built: the clock, the wall value, the timer
 * batches, the weapons on each side and the enemy and boss groups. The groups start dead and come
 * alive only as their timers fire, so the test polls with waitUntil and reads living counts inside
 * onGame. The item timer's diamonds and the boss batch are checked in the order the timers release
 * them.
 */
package com.selmerel.savethetoys.states;

import static com.selmerel.savethetoys.GameRunner.onGame;
import static com.selmerel.savethetoys.GameRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selmerel.savethetoys.GameRunner;
import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.cache.ItemCache;
import com.selmerel.savethetoys.desktop.DesktopActionResolver;
import com.selmerel.savethetoys.enemies.IEnemy;
import com.selmerel.savethetoys.items.ItemAbstract;
import com.selmerel.savethetoys.managers.GameManager;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.weapons.Cannon;
import com.selmerel.savethetoys.weapons.Gatling;

import org.flixel.FlxBasic;
import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.junit.Test;

/** JsonHelper builds a level through GameStateAbstract.loadJSON, here from the test's own level.json. */
public class JsonHelperTest
{
	@Test
	public void aLevelFileBuildsItsStageWeaponsAndTimers() throws Exception
	{
		GimmeGems.actionResolver = new DesktopActionResolver();
		GameRunner.start(new GimmeGems());
		waitUntil(() -> FlxG.getState() instanceof MenuState, 30);
		onGame(() ->
		{
			// The anonymous subclass ignores the name the state passes in, so all of the state's
			// own setup runs against the test file.
			FlxG.switchState(new InvasionPlayState()
			{
				@Override
				public void loadJSON(CharSequence jsonFile)
				{
					super.loadJSON("level.json");
				}
			});
			// onGame returns the lambda's value, so a lambda with no result returns null.
			return null;
		});
		waitUntil(() -> FlxG.getState() instanceof InvasionPlayState, 10);
		// The wait above ensures the current state is the Invasion round, so the cast holds.
		InvasionPlayState state = (InvasionPlayState) FlxG.getState();
		assertEquals(30f, GameManager.time, 0);
		assertEquals(500, GameManager.moveWalls);
		// One sequence entry per batch in the file's Timers array, which here has two.
		assertEquals(2, state.sequence.size());
		assertTrue(state.player.weaponsLeft.members.get(0) instanceof Gatling);
		assertTrue(state.player.weaponsRight.members.get(1) instanceof Cannon);
		// The enemy and boss groups are built dead; their timers revive them.
		FlxGroup jets = enemies(LayerManager.lyrEnemies, 3), bosses = enemies(LayerManager.lyrBosses, 1);
		// Both counts are read inside onGame, and both groups are still dead before any timer has
		// fired.
		assertEquals(0, (int) onGame(() -> jets.countLiving() + bosses.countLiving()));
		FlxGroup diamonds = ItemCache.getItemGroup(ItemCache.getItemCode("Diamond0"));
		// All three jets come alive once the first batch's timers have run.
		waitUntil(() -> jets.countLiving() == 3, 20);
		// The item timer dropped its two diamonds with the file's chance.
		assertEquals(2, (int) onGame(() -> diamonds.countLiving()));
		assertEquals(1, ((ItemAbstract) onGame(() -> diamonds.getFirstAlive())).chance);
		// The boss's batch starts only when the first batch is over.
		assertEquals(0, (int) onGame(() -> bosses.countLiving()));
		// The boss comes alive only after the first batch has ended.
		waitUntil(() -> bosses.countLiving() == 1, 20);
	}

	/** The group of the layer that holds the given number of enemies. */
	static FlxGroup enemies(FlxGroup layer, int count)
	{
		// length counts every member whether alive or not, so the search works while the groups
		// are still dead. Only direct members of the layer are checked, and the first group with
		// the right size whose first member is an IEnemy wins.
		for(FlxBasic b : layer.members)
			if(b instanceof FlxGroup && ((FlxGroup) b).length == count && ((FlxGroup) b).members.get(0) instanceof IEnemy)
				return (FlxGroup) b;
		// Failing here fails the test with the size it looked for.
		throw new AssertionError("no group of " + count + " enemies");
	}
}
