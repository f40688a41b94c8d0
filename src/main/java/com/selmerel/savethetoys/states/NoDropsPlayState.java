/*
 * A no-drops variant of the classic play state: the clock is off, and the round ends once a budget
 * of 2000 non-bomb item drops is used up. create retunes the inherited level thresholds, zeroes
 * the level timers, adds the drop counter text and swaps the parent's result menu for a
 * NoDropResult. itemFallDown decrements dropCount and refreshes the text, and update flags the
 * level as defeated once the count reaches zero. resetGame restores the budget before delegating,
 * and calculateResult saves the high score, submits it on mobile and shows the result menu.
 */
package com.selmerel.savethetoys.states;

import com.selmerel.savethetoys.Constants;
import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Music;
import com.selmerel.savethetoys.decor.BackgroundFactory;
import com.selmerel.savethetoys.items.ItemAbstract;
import com.selmerel.savethetoys.managers.GameManager;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;
import com.selmerel.savethetoys.social.SwarmConsts;
import com.selmerel.savethetoys.social.SwarmData;
import com.selmerel.savethetoys.ui.dynamic.NoDropResult;
import com.selmerel.savethetoys.ui.hud.HUD;
import com.swarmconnect.SwarmLeaderboard;

import org.flixel.FlxG;
import org.flixel.FlxText;

public class NoDropsPlayState extends ClassicPlayState
{
	//CONSTANTS
	private final int maxDrops  = 2000;
	
	//DATA
	private int dropCount;
	
	//FLIXEL
	private FlxText _dropText;
	
	public NoDropsPlayState()
	{
		
	}
	
	@Override
	public void create()
	{
		GameManager.gameType = GameManager.NODROP;
		
		super.create();
		
		// This is assigned after super.create(), so it is the value left in place when setup ends.
		GameManager.timeEnabled = false;
		
		// Point thresholds for levels 2 to 11 replace the inherited ones. They are set after
		// super.create(), so they override the parent's setup.
		LEVEL_2_REQ = 1500;
		LEVEL_3_REQ = 3000;
		LEVEL_4_REQ = 8000;
		LEVEL_5_REQ = 16000;
		LEVEL_6_REQ = 25000;
		LEVEL_7_REQ = 40000;
		LEVEL_8_REQ = 60000;
		LEVEL_9_REQ = 90000;
		LEVEL_10_REQ = 140000;
		LEVEL_11_REQ = 200000;
		
		//turn off level timers
		LEVEL_4_TIME1 = 0;
		LEVEL_3_TIME1 = 0;
		LEVEL_2_TIME1 = 0;
		LEVEL_7_TIME1 = 0;
		LEVEL_6_TIME1 = 0;
		LEVEL_5_TIME1 = 0;
		LEVEL_10_TIME1 = 0;
		LEVEL_9_TIME1 = 0;
		LEVEL_8_TIME1 = 0;
		LEVEL_11_TIME1 = 0;
		LEVEL_9_TIME2 = 0;
		LEVEL_8_TIME2 = 0;
		LEVEL_7_TIME2 = 0;
		LEVEL_11_TIME2 = 0;
		LEVEL_10_TIME2 = 0;
		
		dropCount = maxDrops;
		
		HUD.getInst().toggleClock(false);
		
		//Drop Text
		LayerManager.lyrHUD.add(new FlxText(8, 20, 120, "drops left")
										.setFormat("fonts/Ubuntu-B.ttf", 24, 0xFFFFFFFF) );
		// Kept as a field so itemFallDown, update and resetGame can rewrite it. It starts by
		// showing maxDrops.
		LayerManager.lyrHUD.add(_dropText = new FlxText(8, 45, 120, Integer.toString(maxDrops))
										.setFormat("fonts/Ubuntu-B.ttf", 36, 0xFFFFFFFF, "center") );
		
		GAME_DEFEATED = "NO DROPS LEFT";
		// The parent's result menu is taken out of its layer and destroyed before the NoDropResult
		// is added, so only one result menu sits in the layer.
		LayerManager.lyrResult.remove( resultMenu );
		resultMenu.destroy();
		resultMenu = null;
		resultMenu = new NoDropResult(37, 274, null);
		resultMenu.setInfo("");
		LayerManager.lyrResult.add(resultMenu);
		
		// The shared buffer is emptied first because the other methods here reuse it. The text is
		// built from maxDrops, so it always quotes the same budget.
		Constants.sBuffer.delete(0, Constants.sBuffer.length());
		Constants.sBuffer.append("Collect as many items as possible,\n but you're not allowed to drop more\nthan ")
						 .append(maxDrops)
						 .append(" items!");
		pauseMenu.setInstruction( Constants.sBuffer );
		ready.setInstruction( Constants.sBuffer );
		
		Music.currentBackgroundMusic = "music/game_mode_1.ogg";
	}
	
	@Override
	public void update()
	{
		super.update();
		
		//check to see if player has failed the mode
		if(dropCount <= 0)
		{
			Constants.sBuffer.delete(0, Constants.sBuffer.length());
			Constants.sBuffer.append("0");
			_dropText.setText(Constants.sBuffer.toString());
			GameManager.levelDefeated = true;
		}
	}
	
	@Override
	public void setGameType() 
	{
		super.setAssetFile();
		GameManager.gameType = GameManager.NODROP;
	}
	
	@Override
	public void setAssetFile()
	{
		super.setAssetFile();
		Assets.setPackName("atlas/NoDrops.txt");
	}
	
	@Override
	public void setBackground() 
	{
		BackgroundFactory.createBackgroundBlocks();
	}
	
	@Override
	public void sendPageView()
	{
		GimmeGems.actionResolver.trackPageView("/NoDrops");
	}
	
	@Override
	public void resetGame()
	{
		// Restores the budget and its label before the parent's reset runs.
		dropCount = maxDrops;
		Constants.sBuffer.delete(0, Constants.sBuffer.length());
		Constants.sBuffer.append(dropCount);
		_dropText.setText(Constants.sBuffer.toString());
		super.resetGame();
	}
	
	@Override
	public void calculateResult()
	{
		// The high score is always saved. The leaderboard submission and the Swarm achievements
		// run only when FlxG.mobile is true.
		Save.saveScore(Save.HIGHSCORE_NODROPS, GameManager.points);
		
		//submit Score to Swarm
		if(FlxG.mobile)
			SwarmLeaderboard.submitScore(SwarmConsts.Leaderboard.NO_DROPS_ID, GameManager.points);
		
		unlockAchievements();
		
		// The title is built in the inherited sBuffer, not Constants.sBuffer.
		sBuffer.delete(0, sBuffer.length());
		sBuffer.append("Final score: ").append( Integer.toString(GameManager.points) );
		resultMenu.setTitle( sBuffer );
		resultMenu.setInfo( resultMenu.getTotalPlayTime(GameManager.playTime) );
		showResultMenu();	
	}
	
	@Override
	public void unlockAchievements()
	{
		//unlock achievements on Swarm
		if(FlxG.mobile)
		{
			super.unlockAchievements();
			// Unlocks at most once: only when it is not already unlocked and points reach the
			// SwarmData.I_DO_YOGA threshold.
			if(!SwarmData.UNLOCKED_I_DO_YOGA.isUnlocked && GameManager.points >= SwarmData.I_DO_YOGA)
				SwarmData.unlockAchievement(SwarmConsts.Achievement.I_DO_YOGA_ID, SwarmData.UNLOCKED_I_DO_YOGA);
		}
	}
	
	@Override
	protected void itemFallDown(ItemAbstract item)
	{
		// Bombs do not use up the budget. For example, after three other items fall, the label
		// reads 1997.
		if(!item.bomb)
		{
			dropCount--;
			Constants.sBuffer.delete(0, Constants.sBuffer.length());
			Constants.sBuffer.append(dropCount);
			_dropText.setText(Constants.sBuffer.toString());
		}
	}
	
	@Override
	public void destroy()
	{
		_dropText = null;
		super.destroy();
	}

}
