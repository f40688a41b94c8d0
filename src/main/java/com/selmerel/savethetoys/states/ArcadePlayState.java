/*
 * Runs one stage of the ten-stage arcade mode, carrying stage, score and lives from one stage
 * instance to the next through static fields and an arcade save. create either resets that
 * progress or restores it from the save, then builds the stage's atlas and JSON paths from
 * currentStage. It sets up the HUD and a rocket assist loaded with health and energy items, and
 * starts play at once. During play, checkPlayer launches the rocket on low health and clears the
 * no-death flags, and checkScore grants extra lives. calculateResult adds end-of-stage bonuses,
 * submits scores and unlocks achievements, then either ends the run or advances and saves the next
 * stage.
 */
package com.selmerel.savethetoys.states;

import com.selmerel.savethetoys.Constants;
import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.cache.ItemCache;
import com.selmerel.savethetoys.items.player.Energy;
import com.selmerel.savethetoys.items.player.Health;
import com.selmerel.savethetoys.managers.GameManager;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.misc.Rocket;
import com.selmerel.savethetoys.persistence.Save;
import com.selmerel.savethetoys.social.SwarmConsts;
import com.selmerel.savethetoys.social.SwarmData;
import com.selmerel.savethetoys.ui.dynamic.ArcadeResult;
import com.selmerel.savethetoys.ui.hud.HUD;
import com.selmerel.savethetoys.weapons.Gatling;
import com.swarmconnect.SwarmLeaderboard;

import org.flixel.FlxG;
import org.flixel.FlxText;

public class ArcadePlayState extends GameStateAbstract {

	/**
	 * Add 1 up to user as required
	 */
	private final int REQ1UP = 300000;
	
	/**
	 * Atlas file name of the current stage
	 */
	private String _fileName;
	
	/**
	 * The rocket for assist
	 */
	private Rocket _rocket;
	
	/**
	 * Indicates whether the player did not die during that stage
	 */
	private boolean _noDeathBonus;
	
	/**
	 * Indicates if it's a new game
	 */
	private boolean _newGame;
	
	/**
	 * Used for adding 1up
	 */
	private int oneUpScore;
	
	/**
	 * Current stage of the game
	 */
	public static int currentStage;

	/**
	 * Current score of the game
	 */
	public static int currentScore;
	
	/**
	 * Current life left
	 */
	public static int currentLife;
	
	/**
	 * Indicates whether or not the player had died so far
	 */
	public static boolean noDeath;
	
	/**
	 * Contructor for the arcade playstate
	 * @param newGame
	 * 			Indicates whether if it's a new game or a continued game
	 */
	public ArcadePlayState(boolean newGame) {
		// Read only in create, to choose between resetting progress and restoring it from the
		// arcade save.
		_newGame = newGame;
	}
	
	/**
	 * Default constructor, starts a new game
	 */
	public ArcadePlayState () {
		// With no argument a fresh run starts: stage 1, score 0, 3 lives.
		this(true);
	}

	@Override
	public void create() {
		GameManager.gameType = GameManager.ARCADE;
		
		// The save is overwritten with the same starting values so that a later continue cannot
		// resume an older run. If Save.open fails, only the statics are reset.
		if (_newGame) {
			currentStage = 1;
			currentScore = 0;
			currentLife = 3;
			noDeath = true;
			
			if (Save.open()) {
				Save.setArcadeSave(1, 0, 3);
				Save.close();
			}
		} else {
			if (Save.open()) {
				// The array is read as stage, score, lives. It is erased at once, so the same
				// progress can be resumed only once until saveGame writes it again. noDeath keeps
				// whatever the static field held, and if the save cannot be opened all statics
				// keep their previous values.
				Integer[] arcadeSave = Save.getArcadeSave();
				currentStage = arcadeSave[0];
				currentScore = arcadeSave[1];
				currentLife = arcadeSave[2];
	
				Save.eraseArcadeSave();
				Save.close();
			}
		}
		
		// The shared buffer is cleared before each use. For stage 3 this gives atlas/Stage3.txt,
		// which setAssetFile hands to Assets.
		Constants.sBuffer.delete(0,  Constants.sBuffer.length());
		Constants.sBuffer.append("atlas/Stage");
		Constants.sBuffer.append(currentStage);
		Constants.sBuffer.append(".txt");
		_fileName = Constants.sBuffer.toString();
		
		super.create();
		
		GameManager.timeEnabled = false;
		GameManager.maxHealth = 100f;
		GameManager.maxEnergy = 200f;
		GameManager.moveWalls = 2000;
		_noDeathBonus = true;
		
		eventSource.setHealth(GameManager.maxHealth);
		eventSource.setEnergy(GameManager.maxEnergy);
		// The carried score is added to the new state's total rather than assigned.
		eventSource.addPoints(currentScore);
		eventSource.setLife(currentLife);
		eventSource.setAssist(3);

		// Progress toward the next life starts at the carried score's remainder. For example,
		// 650000 % 300000 = 50000, so 250000 more points earn a life.
		oneUpScore = currentScore % REQ1UP;
		
		// HUDs
		HUD.getInst().toggleClock(false);
		HUD.getInst().toggleMoney(false);
		HUD.getInst().toggleStopWatch(false);
		
		LayerManager.lyrHUD.add(new FlxText(FlxG.width - 107, 10, 100, "stage " + currentStage)
		.setFormat("fonts/Ubuntu-B.ttf", 20, 16777215, "right"));
		
		// Items and result menu
		ItemCache.addToLayer(LayerManager.lyrItems);
		ItemCache.reloadCache(itemCallback);
		// calculateResult casts resultMenu to ArcadeResult, so this must stay that type.
		LayerManager.lyrResult.add(resultMenu = new ArcadeResult(37, 274, null));
		resultMenu.setInfo("");

		String tmpInstruct = "Arcade consists of 10 stages!\nGood luck!";
		
		// Pause menu instructions
		pauseMenu.setInstruction(tmpInstruct);
		
		// Ready menu instructions
		if (currentStage == 1) {
			ready.setInstruction(tmpInstruct);
		}
		
		// Initialize rocket
		_rocket = new Rocket();
		// Four passes load 8 items, 4 health and 4 energy, for the rocket to deliver.
		for (int i = 0; i < 4; i++) {
			_rocket.addItems(new Health(0, 0, 0, itemCallback));
			_rocket.addItems(new Energy(0, 0, 0, itemCallback));
		}
		_rocket.addExplosions(explosions);
		LayerManager.lyrForground.add(_rocket);
		
		// Load JSON
		Constants.sBuffer.delete(0, Constants.sBuffer.length());
		// The buffer still holds the atlas name, hence the clear. Stage 3 loads
		// arcade/stage3.json.
		Constants.sBuffer.append("arcade/stage");
		Constants.sBuffer.append(currentStage);
		Constants.sBuffer.append(".json");
		loadJSON(Constants.sBuffer);
		
		player.attachWeaponCenter(Gatling.class);
		
		// Play begins without waiting on the ready screen, unlike BalanceState, which passes
		// startGame to ready.start.
		gameStarted = true;
		ready.kill();
		startGame();
	}
	
	@Override
	public void update() {
		super.update();
	}
	
	@Override
	public void setGameType() {
		GameManager.gameType = GameManager.ARCADE;
	}

	@Override
	public void setAssetFile() {
		Assets.pauseIsPacked = true;
		Assets.setPackName(_fileName);		
	}

	@Override
	public void setBackground() {
		// No need to have any background
	}
	
	@Override
	public void sendPageView() {
		GimmeGems.actionResolver.trackPageView("/Arcade");		
	}

	@Override
	public void startGame() {
		super.startGame();
		// The stage's sequence runs only after the base game has started.
		sequence.start();
	}

	@Override
	protected void checkPlayer() {
		super.checkPlayer();
		
		// With maxHealth 100 the rocket fires at 30 health or less, but not at 0. The null check
		// guards against calls after destroy.
		if (_rocket != null && GameManager.health > 0 
				&& GameManager.health <= GameManager.maxHealth * 0.3f) {
			// Each launch costs one of the 3 starting assists, and launched prevents a second
			// launch while one is active.
			if (GameManager.assist > 0 && !_rocket.launched) {
				eventSource.addAssist(-1);
				_rocket.launch();
			}
		}
		
		// Player died, so no death bonus
		if (!player.alive) {
			// _noDeathBonus covers only this stage's bonus. The static noDeath spans the whole run
			// and gates PIECE_OF_CAKE.
			_noDeathBonus = false;
			noDeath = false;
		}
	}
	
	@Override
	protected void checkScore(int points) {
		super.checkScore(points);
		
		// Points count after the multiplier: 1000 points at multiplier 2 add 2000. The counter
		// resets to 0, not to the remainder, so 299000 + 5000 gives a life and the extra 4000 is
		// not carried.
		oneUpScore += points * GameManager.scoreMultiplier;
		
		if (oneUpScore >= REQ1UP) {
			eventSource.addLife(1);
			oneUpScore = 0;
			Sound.Snd1UP.play(true);
			
			if (FlxG.mobile) {
				if (!SwarmData.UNLOCKED_EXTRA_LIFE.isUnlocked) {
					SwarmData.unlockAchievement(SwarmConsts.Achievement.EXTRA_LIFE_ID, 
							SwarmData.UNLOCKED_EXTRA_LIFE);	
				}
				// I_CANT_DIE needs more than 900000 total points at the moment a life is gained.
				if (!SwarmData.UNLOCKED_I_CANT_DIE.isUnlocked && GameManager.points > 900000) {
					SwarmData.unlockAchievement(SwarmConsts.Achievement.I_CANT_DIE_ID,  
							SwarmData.UNLOCKED_I_CANT_DIE);	
				}
			}
		}
	}
	
	@Override
	public void calculateResult() {		
		// Example: no death gives 2000, 2 assists left give 2000, 120 damage gives (500-120)*10 =
		// 3800, and 45 kills give 450, for 8250 in total. Damage above 500 clamps its bonus to 0.
		int noDeath = (_noDeathBonus ? 2000 : 0);
		int assist = GameManager.assist * 1000;
		int noDamage = (500 - GameManager.damageReceived) * 10;
		if (noDamage < 0) noDamage = 0;
		int kills = GameManager.kills * 10;
		int totalBonus = noDamage + kills + noDeath + assist;
		eventSource.addPoints(totalBonus);
		// Passing the bonus through checkScore lets it count toward an extra life as well.
		checkScore(totalBonus);
		
		// Runs before currentStage is changed below, so the checks there see the stage just
		// played.
		unlockAchievements();
		
		// The leaderboard receives a score after every stage, but the local list gets one only
		// when the run ends.
		saveHighScore();
		// Only the end of a run, by game over or after the last stage, puts its score in the list.
		if (GameManager.health <= 0 && GameManager.life <= 0 || currentStage == 10) {
			Save.saveScore(Save.HIGHSCORE_ARCADE, GameManager.points);
		}
		String resultTitle;
		
		if (GameManager.health <= 0 && GameManager.life <= 0) {
			((ArcadeResult) resultMenu).removeContinue();
			resultTitle = "Final score: ";
		} else if (currentStage == 10) {
			((ArcadeResult) resultMenu).removeContinue();
			// Reset so a later run does not start past the last stage.
			currentStage = 1;
			resultTitle = "Final score: ";
		} else {
			((ArcadeResult) resultMenu).removeRetry();
			((ArcadeResult) resultMenu).removeHighscore();
			((ArcadeResult) resultMenu).quitButton.label.setText("Quit/Save");
			
			// Incremented before saveGame, so the save resumes at the next stage with the current
			// points and lives.
			currentStage++;
			resultTitle = "Score: ";
			saveGame();
		}
		
		resultMenu.setTitle(resultTitle + GameManager.points);
		sBuffer.delete(0, sBuffer.length());
		// noDeath here is the local bonus amount, which hides the static flag of the same name.
		sBuffer.append("No death bonus: ").append(noDeath).append("\n")
		.append("Assist bonus: ").append(assist).append("\n")
		.append("Damage bonus: ").append(noDamage).append("\n")
		.append("Kill bonus: ").append(kills);
		resultMenu.setInfo(sBuffer);
		showResultMenu();
	}
	
	@Override
	public void unlockAchievements() {
		if (FlxG.mobile) {
			super.unlockAchievements();
			if (!SwarmData.UNLOCKED_ARCADE_KING.isUnlocked && GameManager.points >= SwarmData.ARCADE_KING) {
				SwarmData.unlockAchievement(SwarmConsts.Achievement.ARCADE_KING_ID, SwarmData.UNLOCKED_ARCADE_KING);
			}
			
			// Requires the final stage with no death across the whole run.
			if (!SwarmData.UNLOCKED_PIECE_OF_CAKE.isUnlocked && currentStage == 10 && noDeath) {
				SwarmData.unlockAchievement(SwarmConsts.Achievement.PIECE_OF_CAKE_ID, SwarmData.UNLOCKED_PIECE_OF_CAKE);
			}
			
			// Requires the final stage finished with health left.
			if (!SwarmData.UNLOCKED_IM_SO_AWESOME.isUnlocked && currentStage == 10 && GameManager.health > 0 && GameManager.life >= 0) {
				SwarmData.unlockAchievement(SwarmConsts.Achievement.IM_SO_AWESOME_ID, SwarmData.UNLOCKED_IM_SO_AWESOME);
			}
		}
	}
	
	/**
	 * Saves the current game progress
	 */
	private void saveGame() {
		if (Save.open()) {
			Save.setArcadeSave(currentStage, GameManager.points, GameManager.life);
			Save.close();
		}
	}
	
	/**
	 * Submits the current score to the leader board
	 */
	private void saveHighScore() {
		if (FlxG.mobile) {
			SwarmLeaderboard.submitScore(SwarmConsts.Leaderboard.ARCADE_ID, GameManager.points);
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		
		// Clearing this makes the null check in checkPlayer skip the rocket.
		_rocket = null;
		
		System.gc();
	}
}
