/*
 * Turns the classic play mode into a race to a fixed score. create() reruns the classic setup and
 * then overwrites the level thresholds and timings, swaps the countdown clock for a stopwatch and
 * replaces the result menu. update() marks the level defeated once points reach GOAL_SCORE.
 * calculateResult() turns the elapsed play time into the saved and submitted score, then shows it
 * on the result menu.
 */
package com.selmerel.savethetoys.states;

import com.selmerel.savethetoys.Constants;
import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Music;
import com.selmerel.savethetoys.decor.BackgroundFactory;
import com.selmerel.savethetoys.managers.GameManager;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;
import com.selmerel.savethetoys.social.SwarmConsts;
import com.selmerel.savethetoys.social.SwarmData;
import com.selmerel.savethetoys.ui.dynamic.TimeAttackResult;
import com.selmerel.savethetoys.ui.hud.HUD;
import com.selmerel.savethetoys.ui.hud.StopWatchDisplay;
import com.swarmconnect.SwarmLeaderboard;

import org.flixel.FlxG;
import org.flixel.FlxU;

public class TimeAttackPlayState extends ClassicPlayState {
	/** Game goal score */
	private final int GOAL_SCORE = 250000;
	/**
	 * init
	 */
	@Override
	public void create() {
		// The base setup has to run first, because every assignment below overwrites a value it
		// may have set.
		super.create();
		// This mode has no countdown, so the round ends on score rather than on time.
		GameManager.timeEnabled = false;
		GAME_DEFEATED = "CLEAR!";
		// Score thresholds for each level step climb from 1500 to 210000, all below the 250000
		// goal.
		LEVEL_2_REQ = 1500;
		LEVEL_3_REQ = 3000;
		LEVEL_4_REQ = 8000;
		LEVEL_5_REQ = 16000;
		LEVEL_6_REQ = 25000;
		LEVEL_7_REQ = 40000;
		LEVEL_8_REQ = 60000;
		LEVEL_9_REQ = 90000;
		LEVEL_10_REQ = 140000;
		LEVEL_11_REQ = 210000;
		LEVEL_11_BOMB = 4;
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
		HUD.getInst().toggleClock(false);
		HUD.getInst().toggleStopWatch(true);
		// The inherited menu is detached and destroyed before its replacement is built, so
		// lyrResult holds only one result menu.
		LayerManager.lyrResult.remove(resultMenu);
		resultMenu.destroy();
		resultMenu = null;
		resultMenu = new TimeAttackResult(37, 274, null);
		resultMenu.setInfo("");
		LayerManager.lyrResult.add(resultMenu);
		
		// The shared buffer is cleared and then refilled. The "250.000" in the text is a literal
		// and does not follow GOAL_SCORE.
		Constants.sBuffer.delete(0, Constants.sBuffer.length());
		Constants.sBuffer.append("Score ").append("250.000").append(" points as fast as possible!");
		pauseMenu.setInstruction(Constants.sBuffer);
		ready.setInstruction(Constants.sBuffer);

		Music.currentBackgroundMusic = "music/game_mode_4.ogg";
		// Started last, after the instruction text and the music path are in place.
		ready.start(startGame);
		
	}
	/**
	 * Loop
	 */
	@Override
	public void update() {
		super.update();
		// Checked after the base update on each frame. Once points reach 250000, the flag and the
		// win music are set again with the same values on every later frame.
		if(GameManager.points >= GOAL_SCORE){
			GameManager.levelDefeated = true;
			resultMusic = "music/win.ogg";
		}
	}
	/**
	 * TIME ATTACK GAME TYPE
	 */
	@Override
	public void setGameType() {
		GameManager.gameType = GameManager.TIMEATTACK;
		
	}
	@Override
	public void setAssetFile() {
		super.setAssetFile();
		Assets.setPackName("atlas/TimeAttack.txt");
	}
	/**
	 * Background
	 */
	@Override
	public void setBackground() {
		BackgroundFactory.createBackgroundBlocks2();
	}

	@Override
	public void sendPageView() {
		GimmeGems.actionResolver.trackPageView("/TimeAttack");
		
	}
	/**
	 * Calculate the player result
	 */
	@Override
	public void calculateResult() {
		// Play time is rounded to hundredths. For example, 83.456 becomes 8345.6, rounds to 8346,
		// and ends as 83.46.
		float finalScore = FlxU.round(GameManager.playTime * 100f) / 100f;
		
		Save.saveScore(Save.HIGHSCORE_TIMEATTACK, finalScore);
		
		// Only mobile builds submit to the leaderboard, while the local save above runs on every
		// platform.
		if(FlxG.mobile){
			SwarmLeaderboard.submitScore(SwarmConsts.Leaderboard.TIME_ATTACK_ID, finalScore);
		}
		
		unlockAchievements();

		// The title takes the stopwatch's own formatted text, not finalScore.
		sBuffer.delete(0, sBuffer.length());
		sBuffer.append("Your Time: ");
		sBuffer.append(StopWatchDisplay.getTime());
		resultMenu.setTitle(sBuffer);
		
		showResultMenu();
	}
	/**
	 * Unlocks the shared achievements and the time attack one for finishing in under 180 seconds.
	 */
	@Override
	public void unlockAchievements() {
		// Because the base call sits inside this test, no achievement of any kind is checked off
		// mobile.
		if(FlxG.mobile){
			super.unlockAchievements();
			// The unlocked flag prevents a repeat unlock, and the time must be strictly below the
			// threshold.
			if(!SwarmData.UNLOCKED_ILL_BE_RICH_IN_NO_TIME.isUnlocked
					&& GameManager.playTime < SwarmData.ILL_BE_RICH_IN_NO_TIME){
				SwarmData.unlockAchievement(
					SwarmConsts.Achievement.ILL_BE_RICH_IN_NO_TIME_ID,
					SwarmData.UNLOCKED_ILL_BE_RICH_IN_NO_TIME
				);
			}
		}
	}	
}
