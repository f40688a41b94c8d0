/*
 * Runs the invasion game mode on top of the shared game-state base. create() applies the mode's
 * rules, HUD and item cache, then hands startGame to the ready screen. startGame() starts the
 * level sequence and two repeating timers that drop cache items. resetGame() and gameOver() stop
 * those timers before calling into the base class. At the end, calculateResult() adds a health and
 * kill bonus to the points, then saves, submits and displays the total.
 */
package com.selmerel.savethetoys.states;

import com.selmerel.savethetoys.Constants;
import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Music;
import com.selmerel.savethetoys.cache.ItemCache;
import com.selmerel.savethetoys.items.ItemAbstract;
import com.selmerel.savethetoys.managers.GameManager;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;
import com.selmerel.savethetoys.plugins.FlxTimerPlus;
import com.selmerel.savethetoys.plugins.IFlxTimerPlus;
import com.selmerel.savethetoys.social.SwarmConsts;
import com.selmerel.savethetoys.social.SwarmData;
import com.selmerel.savethetoys.ui.dynamic.InvasionResult;
import com.selmerel.savethetoys.ui.hud.HUD;
import com.selmerel.savethetoys.weapons.Gatling;
import com.swarmconnect.SwarmLeaderboard;

import org.flixel.FlxG;
import org.flixel.FlxGroup;

public class InvasionPlayState extends GameStateAbstract
{	
	/**
	 * Repeating timer whose callback is dropEnergyByTime; it is started in startGame and stopped
	 * in resetGame and gameOver.
	 */
	private FlxTimerPlus _energyTimer;
	/**
	 * Repeating timer whose callback is dropBombByTime; it has the same start and stop points as
	 * _energyTimer.
	 */
	private FlxTimerPlus _bombTimer;
	
	@Override
	public void create()
	{
		GameManager.gameType = GameManager.INVASION;
		super.create();
		
		GameManager.timeEnabled = false;
		GameManager.itemDrops = 20;
		GameManager.maxHealth = 250;
		GameManager.maxEnergy = 300;
		GameManager.moveWalls = 3000;
		
		eventSource.setHealth(GameManager.maxHealth);
		eventSource.setEnergy(GameManager.maxEnergy);
		// Life is set to 0, and resetGame sets it to 0 again after the base reset.
		eventSource.setLife(0);
		
		HUD.getInst().toggleClock(false);
		HUD.getInst().toggleLife(false);
		HUD.getInst().toggleAssist(false);
		HUD.getInst().toggleStopWatch(false);
		
		LayerManager.lyrResult.add(resultMenu = new InvasionResult(37, 274, null));		
		// The shared buffer is cleared first so that the result menu's info is set from an empty
		// buffer before the instruction text is appended.
		Constants.sBuffer.delete(0, Constants.sBuffer.length());
		resultMenu.setInfo(Constants.sBuffer);
		Constants.sBuffer.append("Survive the invasion with 1 life!\nKeep supplying with energy!");
		
		// The pause menu and the ready screen receive the same buffer holding the instruction
		// text.
		pauseMenu.setInstruction(Constants.sBuffer);
		ready.setInstruction(Constants.sBuffer);
		
		_energyTimer = new FlxTimerPlus(0, 0, -1, 10);
		_energyTimer.onRepeat(dropEnergyByTime);
		
		_bombTimer = new FlxTimerPlus(0, 60, -1, 20);
		_bombTimer.onRepeat(dropBombByTime);
		
		ItemCache.addToLayer(LayerManager.lyrItems);
		ItemCache.reloadCache(itemCallback);
		
		loadJSON("invasion/invasion.json");
		
		player.attachWeaponCenter(Gatling.class);
		player.attachWeaponLeft(Gatling.class);
		player.attachWeaponRight(Gatling.class);
		
		Music.currentBackgroundMusic = "music/game_mode_5.ogg";
		
		Assets.disposeGarbage();
		
		// The game starts only when the ready screen calls startGame back.
		ready.start(startGame);
	}
	
	@Override
	public void setGameType()
	{
		GameManager.gameType = GameManager.INVASION;
	}

	@Override
	public void setAssetFile()
	{
		Assets.pauseIsPacked = true;
		Assets.setPackName("atlas/Invasion.txt");
	}

	@Override
	public void setBackground(){}

	@Override
	public void sendPageView()
	{
		GimmeGems.actionResolver.trackPageView("/Invasion");
	}
	
	@Override
	public void startGame()
	{
		super.startGame();
		
		sequence.start();
		
		_energyTimer.start();
		_bombTimer.start();
	}
	
	@Override
	public void resetGame()
	{
		// The timers are stopped before the base reset so that no drop callback fires while the
		// state is being rebuilt.
		_energyTimer.stop();
		_bombTimer.stop();
		
		sequence.stop();
		
		super.resetGame();
		
		eventSource.setLife(0);
		
		// These calls re-apply the three Gatling mounts that create() attached.
		player.attachWeaponCenter(Gatling.class);
		player.attachWeaponLeft(Gatling.class);
		player.attachWeaponRight(Gatling.class);
	}
	
	@Override
	public void calculateResult()
	{																
		// The cast truncates the result, so a health of 2.537 gives a bonus of 253. With 12 kills
		// the kill bonus is 120, and 373 points are added in total.
		int healthBonus = (int) (GameManager.health * 100);
		int killBonus = GameManager.kills * 10;
	
		// Added straight to the points, as checkScore() adds nothing once the game has finished, so
		// the save, leaderboard, achievements and title all include the bonus.
		eventSource.addPoints(healthBonus + killBonus);
		
		Save.saveScore(Save.HIGHSCORE_INVASION, GameManager.points);
		
		if (FlxG.mobile)
		{
			SwarmLeaderboard.submitScore(SwarmConsts.Leaderboard.INVASION_ID, GameManager.points);
		}
		
		unlockAchievements();	
		
		resultMenu.setTitle("Final score: " + GameManager.points);
		
		sBuffer.delete(0, sBuffer.length());
		sBuffer.append("Health bonus: ");
		sBuffer.append(healthBonus);
		sBuffer.append("\n");	
		sBuffer.append("Kill bonus: ");
		sBuffer.append(killBonus);
			
		resultMenu.setInfo(sBuffer);
		
		showResultMenu();
	}
	
	@Override
	public void unlockAchievements()
	{
		// Achievements are handled only on mobile. Each one is checked only while its unlocked
		// flag is still false, so it is never unlocked twice.
		if (FlxG.mobile)
		{
			super.unlockAchievements();
						
			if (!SwarmData.UNLOCKED_I_COULD_DO_THIS_ALL_DAY.isUnlocked)
			{
				if (GameManager.points >= SwarmData.I_COULD_DO_THIS_ALL_DAY)
					SwarmData.unlockAchievement(SwarmConsts.Achievement.I_COULD_DO_THIS_ALL_DAY_ID, SwarmData.UNLOCKED_I_COULD_DO_THIS_ALL_DAY);
			}

			if (!SwarmData.UNLOCKED_NO_ALIENS_CAN_STOP_ME.isUnlocked)
			{
				// This achievement is unlocked by finishing with any health above zero.
				if (GameManager.health > 0)
					SwarmData.unlockAchievement(SwarmConsts.Achievement.NO_ALIENS_CAN_STOP_ME_ID, SwarmData.UNLOCKED_NO_ALIENS_CAN_STOP_ME);				
			}
		}
	}
	
	@Override
	public void gameOver()
	{	
		// The drop timers stop before the base game-over handling, so items stop falling once the
		// game has ended.
		_energyTimer.stop();
		_bombTimer.stop();
		
		super.gameOver();
	}
	
	@Override
	public void destroy()
	{
		super.destroy();
		
		_energyTimer = null;
		_bombTimer = null;
		
		// The callback objects are also released here, after the base class has destroyed the
		// state.
		dropEnergyByTime = null;
		dropBombByTime = null;
		
		System.gc();
	}
	
	IFlxTimerPlus dropEnergyByTime = new IFlxTimerPlus()
	{ 
		@Override
		public void onCallback(Object... args)
		{
			// This takes the first available item in cache group 0 and makes it fall. If every
			// item in the group is in use, nothing drops on this repeat.
			FlxGroup g = ItemCache.getItemGroup(0);
			ItemAbstract item = (ItemAbstract) g.getFirstAvailable();
			
			if (item != null)
			{
				item.fall();
			}
		}		
	};
	
	IFlxTimerPlus dropBombByTime = new IFlxTimerPlus()
	{ 
		@Override
		public void onCallback(Object... args)
		{
			// This works the same way as dropEnergyByTime, but it draws from cache group 13.
			FlxGroup g = ItemCache.getItemGroup(13);
			ItemAbstract item = (ItemAbstract) g.getFirstAvailable();
			
			if (item != null)
			{
				item.fall();
			}
		}		
	};
}
