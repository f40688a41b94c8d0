/*
 * Runs a timed mode in which items fall from pooled ItemCache groups and the player collects them
 * until the time set in GameManager.maxTime runs out. Each frame, update() moves _currentLevel up
 * one step once GameManager.points passes the next LEVEL_n_REQ threshold. Each step sets target
 * counts for bombs, time pickups, diamonds and gems, and may start the timer for that kind.
 * mainTimer's callback drops the general items listed for the current level, while each other
 * timer keeps one group topped up to its target. Timers are built in create(), only mainTimer
 * starts in startGame(), and resetGame() and gameOver() stop all seven before handing on to the
 * base class.
 */
package com.selmerel.savethetoys.states;

import com.selmerel.savethetoys.Constants;
import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Music;
import com.selmerel.savethetoys.cache.ItemCache;
import com.selmerel.savethetoys.decor.BackgroundFactory;
import com.selmerel.savethetoys.items.ItemAbstract;
import com.selmerel.savethetoys.managers.GameManager;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;
import com.selmerel.savethetoys.plugins.FlxTimerPlus;
import com.selmerel.savethetoys.plugins.IFlxTimerPlus;
import com.selmerel.savethetoys.social.SwarmConsts;
import com.selmerel.savethetoys.social.SwarmData;
import com.selmerel.savethetoys.ui.dynamic.ClassicResult;
import com.selmerel.savethetoys.ui.hud.HUD;
import com.swarmconnect.SwarmLeaderboard;

import org.flixel.FlxG;
import org.flixel.FlxGroup;

public class ClassicPlayState extends GameStateAbstract {
	/**
	 * Target numbers of living items for the bomb, time0, time1, diamondLarge1, gem2 and gemLarge1
	 * groups; each stays 0 until update() reaches the level that sets it.
	 */
	private int _bombDrops, _timeDrops, _timeDrops2, _diamondDrops, _gemDrops, _gemLargeDrops;
	
	/**
	 * All seven repeat through onRepeat callbacks; startGame() starts only mainTimer, and update()
	 * starts the others as levels unlock them.
	 */
	protected FlxTimerPlus mainTimer, _diamondTimer, _gemTimer, _gemLargeTimer, _bombTimer, _timeTimer, _timeTimer2;
	
	/**
	 * LEVEL_n_* counts are the most items of that kind one mainTimer tick may drop at level n;
	 * dropItem also limits them by how many pooled items are dead. The *_BOMB and *_TIME values
	 * are different: update() copies them into the top-up targets.
	 */
	protected int LEVEL_1_COIN_0 = 10;
	protected int LEVEL_1_COIN_1 = 10;
	
	/**
	 * LEVEL_n_REQ is the point total at which update() moves from level n-1 to level n; the
	 * thresholds rise from 2000 to 500000.
	 */
	protected int LEVEL_2_REQ = 2000;
	protected int LEVEL_2_COIN_0 = 10;
	protected int LEVEL_2_COIN_1 = 10;
	protected int LEVEL_2_DIAMONDSMALL_0 = 2;
	protected int LEVEL_2_BOMB = 1;
	protected int LEVEL_2_TIME1 = 2;
	
	protected int LEVEL_3_REQ = 5000;
	protected int LEVEL_3_COIN_0 = 10;
	protected int LEVEL_3_COIN_1 = 10;
	protected int LEVEL_3_DIAMONDSMALL_0 = 2;
	protected int LEVEL_3_GEMSMALL_0 = 1;
	protected int LEVEL_3_BOMB = 1;
	protected int LEVEL_3_TIME1 = 3;
	
	protected int LEVEL_4_REQ = 10000;
	protected int LEVEL_4_COIN_0 = 10;
	protected int LEVEL_4_COIN_1 = 10;
	protected int LEVEL_4_DIAMONDSMALL_0 = 3;
	protected int LEVEL_4_DIAMONDSMALL_1 = 2;
	protected int LEVEL_4_GEMSMALL_0 = 1;
	protected int LEVEL_4_BOMB = 1;
	protected int LEVEL_4_TIME1 = 4;
	
	protected int LEVEL_5_REQ = 20000;
	protected int LEVEL_5_COIN_0 = 10;
	protected int LEVEL_5_COIN_1 = 10;
	protected int LEVEL_5_DIAMONDSMALL_0 = 3;
	protected int LEVEL_5_DIAMONDSMALL_1 = 3;
	protected int LEVEL_5_DIAMONDS_0 = 1;
	protected int LEVEL_5_GEMSMALL_0 = 1;
	protected int LEVEL_5_GEMSMALL_1 = 1;
	protected int LEVEL_5_BOMB = 2;
	protected int LEVEL_5_TIME1 = 5;
	
	protected int LEVEL_6_REQ = 35000;
	protected int LEVEL_6_COIN_0 = 10;
	protected int LEVEL_6_COIN_1 = 10;
	protected int LEVEL_6_DIAMONDSMALL_0 = 3;
	protected int LEVEL_6_DIAMONDSMALL_1 = 3;
	protected int LEVEL_6_DIAMONDS_0 = 1;
	protected int LEVEL_6_GEMSMALL_0 = 2;
	protected int LEVEL_6_GEMSMALL_1 = 2;
	protected int LEVEL_6_GEM_0 = 1;
	protected int LEVEL_6_BOMB = 2;
	protected int LEVEL_6_TIME1 = 6;
	
	protected int LEVEL_7_REQ = 50000;
	protected int LEVEL_7_COIN_0 = 10;
	protected int LEVEL_7_COIN_1 = 10;
	protected int LEVEL_7_DIAMONDSMALL_0 = 3;
	protected int LEVEL_7_DIAMONDSMALL_1 = 3;
	protected int LEVEL_7_DIAMONDS_0 = 1;
	protected int LEVEL_7_DIAMONDS_2 = 1;
	protected int LEVEL_7_GEMSMALL_0 = 3;
	protected int LEVEL_7_GEMSMALL_1 = 3;
	protected int LEVEL_7_BOMB = 2;
	protected int LEVEL_7_TIME1 = 6;
	protected int LEVEL_7_TIME2 = 1;
	
	protected int LEVEL_8_REQ = 100000;
	protected int LEVEL_8_COIN_0 = 10;
	protected int LEVEL_8_COIN_1 = 10;
	protected int LEVEL_8_DIAMONDSMALL_0 = 3;
	protected int LEVEL_8_DIAMONDSMALL_1 = 3;
	protected int LEVEL_8_DIAMONDS_0 = 1;
	protected int LEVEL_8_DIAMONDS_2 = 1;
	protected int LEVEL_8_GEMSMALL_0 = 3;
	protected int LEVEL_8_GEMSMALL_1 = 3;
	protected int LEVEL_8_BOMB = 3;
	protected int LEVEL_8_TIME1 = 6;
	protected int LEVEL_8_TIME2 = 1;
	
	protected int LEVEL_9_REQ = 150000;
	protected int LEVEL_9_COIN_0 = 10;
	protected int LEVEL_9_COIN_1 = 10;
	protected int LEVEL_9_DIAMONDSMALL_0 = 3;
	protected int LEVEL_9_DIAMONDSMALL_1 = 3;
	protected int LEVEL_9_DIAMONDSMALL_2 = 2;
	protected int LEVEL_9_DIAMONDS_0 = 1;
	protected int LEVEL_9_DIAMONDS_2 = 1;
	protected int LEVEL_9_GEMSMALL_0 = 3;
	protected int LEVEL_9_GEMSMALL_1 = 3;
	protected int LEVEL_9_GEMSMALL_2 = 2;
	protected int LEVEL_9_BOMB = 3;
	protected int LEVEL_9_TIME1 = 6;
	protected int LEVEL_9_TIME2 = 1;
	
	protected int LEVEL_10_REQ = 200000;
	protected int LEVEL_10_COIN_0 = 10;
	protected int LEVEL_10_COIN_1 = 10;
	protected int LEVEL_10_DIAMONDSMALL_0 = 3;
	protected int LEVEL_10_DIAMONDSMALL_1 = 3;
	protected int LEVEL_10_DIAMONDSMALL_2 = 2;
	protected int LEVEL_10_DIAMONDS_0 = 1;
	protected int LEVEL_10_DIAMONDS_2 = 1;
	protected int LEVEL_10_GEMSMALL_0 = 3;
	protected int LEVEL_10_GEMSMALL_1 = 3;
	protected int LEVEL_10_GEMSMALL_2 = 2;
	protected int LEVEL_10_BOMB = 4;
	protected int LEVEL_10_TIME1 = 6;
	protected int LEVEL_10_TIME2 = 2;
	
	protected int LEVEL_11_REQ = 500000;
	protected int LEVEL_11_COIN_0 = 9;
	protected int LEVEL_11_COIN_1 = 9;
	protected int LEVEL_11_DIAMONDSMALL_0 = 3;
	protected int LEVEL_11_DIAMONDSMALL_1 = 3;
	protected int LEVEL_11_DIAMONDSMALL_2 = 2;
	protected int LEVEL_11_DIAMONDS_0 = 1;
	protected int LEVEL_11_DIAMONDS_1 = 1;
	protected int LEVEL_11_DIAMONDS_2 = 1;
	protected int LEVEL_11_GEM_0 = 1;
	protected int LEVEL_11_GEM_1 = 1;
	protected int LEVEL_11_GEMSMALL_0 = 3;
	protected int LEVEL_11_GEMSMALL_1 = 3;
	protected int LEVEL_11_GEMSMALL_2 = 2;
	protected int LEVEL_11_BOMB = 5;
	protected int LEVEL_11_TIME1 = 6;
	protected int LEVEL_11_TIME2 = 2;
	
	/**
	 * Starts at 1 and only moves up, one step per update() call; resetGame() sets it back to 1.
	 */
	private int _currentLevel = 1;
	/**
	 * Number of times within one game that the combo became maxed, compared with
	 * SwarmData.COMBO_MASTER for the achievement.
	 */
	private int _comboCounter;
	/**
	 * Latch that stays true while the current maxed combo has already been counted, so a combo
	 * that stays maxed over many checks counts once.
	 */
	private boolean _comboMaxedTracking;
	
	/**
	 * mainTimer's repeat callback picks the drop list for _currentLevel, and each dropItem call
	 * releases up to the given count from that group. Example at level 2: up to 10 coin0, 10 coin1
	 * and 2 diamondSmall0 per tick.
	 */
	IFlxTimerPlus dropItem = new IFlxTimerPlus() {
		@Override
		public void onCallback(Object... args) {
			switch (_currentLevel) {
			case 1:
				dropItem(ItemCache.coin0, LEVEL_1_COIN_0);
				dropItem(ItemCache.coin1, LEVEL_1_COIN_1);
				break;
				
			case 2:
				dropItem(ItemCache.coin0, LEVEL_2_COIN_0);
				dropItem(ItemCache.coin1, LEVEL_2_COIN_1);
				dropItem(ItemCache.diamondSmall0, LEVEL_2_DIAMONDSMALL_0);
				break;
				
			case 3:
				dropItem(ItemCache.coin0, LEVEL_3_COIN_0);
				dropItem(ItemCache.coin1, LEVEL_3_COIN_1);
				dropItem(ItemCache.diamondSmall0, LEVEL_3_DIAMONDSMALL_0);
				dropItem(ItemCache.gemSmall0, LEVEL_3_GEMSMALL_0);
				break;
				
			case 4:
				dropItem(ItemCache.coin0, LEVEL_4_COIN_0);
				dropItem(ItemCache.coin1, LEVEL_4_COIN_1);
				dropItem(ItemCache.diamondSmall0, LEVEL_4_DIAMONDSMALL_0);
				dropItem(ItemCache.diamondSmall1, LEVEL_4_DIAMONDSMALL_1);
				dropItem(ItemCache.gemSmall0, LEVEL_4_GEMSMALL_0);
				break;
				
			case 5:
				dropItem(ItemCache.coin0, LEVEL_5_COIN_0);
				dropItem(ItemCache.coin1, LEVEL_5_COIN_1);
				dropItem(ItemCache.diamondSmall0, LEVEL_5_DIAMONDSMALL_0);
				dropItem(ItemCache.diamondSmall1, LEVEL_5_DIAMONDSMALL_1);
				dropItem(ItemCache.diamond0, LEVEL_5_DIAMONDS_0);
				dropItem(ItemCache.gemSmall0, LEVEL_5_GEMSMALL_0);
				dropItem(ItemCache.gemSmall1, LEVEL_5_GEMSMALL_1);
				break;
				
			case 6:
				dropItem(ItemCache.coin0, LEVEL_6_COIN_0);
				dropItem(ItemCache.coin1, LEVEL_6_COIN_1);
				dropItem(ItemCache.diamondSmall0, LEVEL_6_DIAMONDSMALL_0);
				dropItem(ItemCache.diamondSmall1, LEVEL_6_DIAMONDSMALL_1);
				dropItem(ItemCache.diamond0, LEVEL_6_DIAMONDS_0);
				dropItem(ItemCache.gemSmall0, LEVEL_6_GEMSMALL_0);
				dropItem(ItemCache.gemSmall1, LEVEL_6_GEMSMALL_1);
				dropItem(ItemCache.gem2, LEVEL_6_GEM_0);
				break;
				
			case 7:
				dropItem(ItemCache.coin0, LEVEL_7_COIN_0);
				dropItem(ItemCache.coin1, LEVEL_7_COIN_1);
				dropItem(ItemCache.diamondSmall0, LEVEL_7_DIAMONDSMALL_0);
				dropItem(ItemCache.diamondSmall1, LEVEL_7_DIAMONDSMALL_1);
				dropItem(ItemCache.diamond0, LEVEL_7_DIAMONDS_0);
				dropItem(ItemCache.diamond2, LEVEL_7_DIAMONDS_2);
				dropItem(ItemCache.gemSmall0, LEVEL_7_GEMSMALL_0);
				dropItem(ItemCache.gemSmall1, LEVEL_7_GEMSMALL_1);
				break;
				
			case 8:
				dropItem(ItemCache.coin0, LEVEL_8_COIN_0);
				dropItem(ItemCache.coin1, LEVEL_8_COIN_1);
				dropItem(ItemCache.diamondSmall0, LEVEL_8_DIAMONDSMALL_0);
				dropItem(ItemCache.diamondSmall1, LEVEL_8_DIAMONDSMALL_1);
				dropItem(ItemCache.diamond0, LEVEL_8_DIAMONDS_0);
				dropItem(ItemCache.diamond2, LEVEL_8_DIAMONDS_2);
				dropItem(ItemCache.gemSmall0, LEVEL_8_GEMSMALL_0);
				dropItem(ItemCache.gemSmall1, LEVEL_8_GEMSMALL_1);
				break;
				
			case 9:
				dropItem(ItemCache.coin0, LEVEL_9_COIN_0);
				dropItem(ItemCache.coin1, LEVEL_9_COIN_1);
				dropItem(ItemCache.diamondSmall0, LEVEL_9_DIAMONDSMALL_0);
				dropItem(ItemCache.diamondSmall1, LEVEL_9_DIAMONDSMALL_1);
				dropItem(ItemCache.diamondSmall2, LEVEL_9_DIAMONDSMALL_2);
				dropItem(ItemCache.diamond0, LEVEL_9_DIAMONDS_0);
				dropItem(ItemCache.diamond2, LEVEL_9_DIAMONDS_2);
				dropItem(ItemCache.gemSmall0, LEVEL_9_GEMSMALL_0);
				dropItem(ItemCache.gemSmall1, LEVEL_9_GEMSMALL_1);
				dropItem(ItemCache.gemSmall2, LEVEL_9_GEMSMALL_2);
				break;
				
			case 10:
				dropItem(ItemCache.coin0, LEVEL_10_COIN_0);
				dropItem(ItemCache.coin1, LEVEL_10_COIN_1);
				dropItem(ItemCache.diamondSmall0, LEVEL_10_DIAMONDSMALL_0);
				dropItem(ItemCache.diamondSmall1, LEVEL_10_DIAMONDSMALL_1);
				dropItem(ItemCache.diamondSmall2, LEVEL_10_DIAMONDSMALL_2);
				dropItem(ItemCache.diamond0, LEVEL_10_DIAMONDS_0);
				dropItem(ItemCache.diamond2, LEVEL_10_DIAMONDS_2);
				dropItem(ItemCache.gemSmall0, LEVEL_10_GEMSMALL_0);
				dropItem(ItemCache.gemSmall1, LEVEL_10_GEMSMALL_1);
				dropItem(ItemCache.gemSmall2, LEVEL_10_GEMSMALL_2);
				break;
				
			case 11:
				dropItem(ItemCache.coin0, LEVEL_11_COIN_0);
				dropItem(ItemCache.coin1, LEVEL_11_COIN_1);
				dropItem(ItemCache.diamondSmall0, LEVEL_11_DIAMONDSMALL_0);
				dropItem(ItemCache.diamondSmall1, LEVEL_11_DIAMONDSMALL_1);
				dropItem(ItemCache.diamondSmall2, LEVEL_11_DIAMONDSMALL_2);
				dropItem(ItemCache.diamond0, LEVEL_11_DIAMONDS_0);
				dropItem(ItemCache.diamond1, LEVEL_11_DIAMONDS_1);
				dropItem(ItemCache.diamond2, LEVEL_11_DIAMONDS_2);
				dropItem(ItemCache.gem0, LEVEL_11_GEM_0);
				dropItem(ItemCache.gem1, LEVEL_11_GEM_1);
				dropItem(ItemCache.gemSmall0, LEVEL_11_GEMSMALL_0);
				dropItem(ItemCache.gemSmall1, LEVEL_11_GEMSMALL_1);
				dropItem(ItemCache.gemSmall2, LEVEL_11_GEMSMALL_2);
				break;
				
			// A level outside 1 to 11 drops nothing.
			default:
				break;
			}
		}
	};
	
	/**
	 * Tops up living bombs to _bombDrops: the shortfall is the target minus countLiving(), and
	 * that many are pulled from the pool. Example: target 3 with 1 living gives 2 falls. If more
	 * are living than the target, the difference is negative and the loop does not run.
	 */
	private IFlxTimerPlus dropBomb = new IFlxTimerPlus() {
		@Override
		public void onCallback(Object... args) {
			int l = _bombDrops - ItemCache.bomb.countLiving();
			if (l != 0) {
				ItemAbstract item;
				for (int i = 0; i < l; i++) {
					item = (ItemAbstract) ItemCache.bomb.getFirstAvailable();
					// getFirstAvailable() can return null once the pool is used up, so the
					// shortfall may be only partly filled; the next tick tries again.
					if (item != null) {
						item.fall();
					}
				}
			}
		}
	};
	
	/**
	 * Same top-up as dropBomb, for time0 items against _timeDrops.
	 */
	private IFlxTimerPlus dropTime0 = new IFlxTimerPlus() {
		@Override
		public void onCallback(Object... args) {
			int l = _timeDrops - ItemCache.time0.countLiving();
			if (l != 0) {
				ItemAbstract item;
				for (int i = 0; i < l; i++) {
					item = (ItemAbstract) ItemCache.time0.getFirstAvailable();
					if (item != null) {
						item.fall();
					}
				}
			}
		}
	};
	
	/**
	 * Same top-up for time1 items against _timeDrops2, which stays 0 until level 7.
	 */
	private IFlxTimerPlus dropTime1 = new IFlxTimerPlus() {
		@Override
		public void onCallback(Object... args) {
			int l = _timeDrops2- ItemCache.time1.countLiving();
			if (l != 0) {
				ItemAbstract item;
				for (int i = 0; i < l; i++) {
					item = (ItemAbstract) ItemCache.time1.getFirstAvailable();
					if (item != null) {
						item.fall();
					}
				}
			}
		}
	};
	
	/**
	 * Same top-up for diamondLarge1 items; _diamondDrops becomes 1 at level 7, so this refills
	 * whenever none is living.
	 */
	private IFlxTimerPlus dropDiamonds = new IFlxTimerPlus() {
		@Override
		public void onCallback(Object... args) {
			int l = _diamondDrops - ItemCache.diamondLarge1.countLiving();
			if (l != 0) {
				ItemAbstract item;
				for (int i = 0; i < l; i++) {
					item = (ItemAbstract) ItemCache.diamondLarge1.getFirstAvailable();
					if (item != null) {
						item.fall();
					}
				}
			}
		}
	};
	
	/**
	 * Same top-up for gem2 items from level 8. The level 6 list in dropItem draws on this same
	 * gem2 group, so living items from there count toward this target too.
	 */
	private IFlxTimerPlus dropGems = new IFlxTimerPlus() {
		@Override
		public void onCallback(Object... args) {
			int l = _gemDrops - ItemCache.gem2.countLiving();
			if (l != 0) {
				ItemAbstract item;
				for (int i = 0; i < l; i++) {
					item = (ItemAbstract) ItemCache.gem2.getFirstAvailable();
					if (item != null) {
						item.fall();
					}
				}
			}
		}
	};
	
	/**
	 * Same top-up for gemLarge1 items, whose target is set from level 10.
	 */
	private IFlxTimerPlus dropGemsLarge = new IFlxTimerPlus() {
		@Override
		public void onCallback(Object... args) {
			int l = _gemLargeDrops - ItemCache.gemLarge1.countLiving();
			if (l != 0) {
				ItemAbstract item;
				for (int i = 0; i < l; i++) {
					item = (ItemAbstract) ItemCache.gemLarge1.getFirstAvailable();
					if (item != null) {
						item.fall();
					}
				}
			}
		}
	};
	
	@Override
	public void create() {
		super.create();
		
		// The mode's settings go into the shared GameManager statics before eventSource is seeded
		// from them below, so these two blocks must stay in this order.
		GameManager.timeEnabled = true;
		
		// Set item drops
		GameManager.itemDrops = 20;
		
		GameManager.maxHealth = 900;
		GameManager.maxEnergy = 900;
		
		GameManager.moveWalls = 2000;
		
		// Set time
		GameManager.maxTime = 120;
		
		eventSource.setHealth(GameManager.maxHealth);
		eventSource.setEnergy(GameManager.maxEnergy);
		eventSource.setTime(GameManager.maxTime);
		// A single life; the life display is hidden further down.
		eventSource.setLife(1);
		
		// Combo tracking is cleared here as well as in resetGame(), so each new state starts
		// counting from zero.
		_comboCounter = 0;
		_comboMaxedTracking = false;
		
		// Hide controls and HUD elements not used in this mode
		LayerManager.lyrHUD.remove(btnDefend);
		LayerManager.lyrHUD.remove(btnPrevTarget);
		LayerManager.lyrHUD.remove(btnNextTarget);
		LayerManager.lyrHUD.remove(shootArea);
		LayerManager.lyrHUD.remove(lockOn);
		LayerManager.lyrEffects.remove(enemySensor);
		HUD.getInst().toggleLife(false);
		HUD.getInst().toggleAssist(false);
		HUD.getInst().toggleHealth(false);
		HUD.getInst().toggleEnergy(false);
		HUD.getInst().toggleMoney(false);
		HUD.getInst().toggleStopWatch(false);
		
		
		// Add item drops to the item layer
		ItemCache.addToLayer(LayerManager.lyrItems);
		// The groups are put on the item layer and then reloaded with the base class's
		// itemCallback; every drop callback in this class draws only on these groups.
		ItemCache.reloadCache(itemCallback);
		
		// Result screen at fixed coordinates with empty info; calculateResult() fills its title
		// and info at the end of a game.
		resultMenu = new ClassicResult(37F,274F,null);
		resultMenu.setInfo("");
		LayerManager.lyrResult.add(resultMenu);
		
		// Set mode instructions
		Constants.sBuffer.delete(0, Constants.sBuffer.length());
		Constants.sBuffer.append("Collect as many items as possible before time runs out!");
		pauseMenu.setInstruction(Constants.sBuffer);
		ready.setInstruction(Constants.sBuffer);
		
		// Creating a timer does not start it, so nothing falls before startGame() runs; the timers
		// differ mainly in their first argument.
		mainTimer = new FlxTimerPlus(0.3f, 0f, -1, 0f);
		mainTimer.onRepeat(dropItem);
		
		_diamondTimer = new FlxTimerPlus(1f,0f,-1, 0f);
		_diamondTimer.onRepeat(dropDiamonds);
		
		_gemTimer = new FlxTimerPlus(2.5f,0f,-1, 0f);
		_gemTimer.onRepeat(dropGems);
		
		_gemLargeTimer = new FlxTimerPlus(10f,0f,-1, 0f);
		_gemLargeTimer.onRepeat(dropGemsLarge);
		
		_bombTimer = new FlxTimerPlus(0.5f, 0f, -1, 0f);
		_bombTimer.onRepeat(dropBomb);
		
		_timeTimer = new FlxTimerPlus(0.7f, 0f, -1, 0f);
		_timeTimer.onRepeat(dropTime0);
		
		// The only timer built with a nonzero second argument (5f); update() starts it at level 8.
		_timeTimer2 = new FlxTimerPlus(0.7f, 5f, -1, 0f);
		_timeTimer2.onRepeat(dropTime1);
		

		// Setup music
		Music.currentBackgroundMusic = "music/game_mode_3_alt.ogg";
		
		ready.start(startGame);
	}
	
	@Override
	public void update() {
		// At most one branch fires per call, because each checks the exact current level, so a
		// large jump in points climbs one level per frame. Example: points going from 1900 to 5200
		// move to level 2 on one frame and level 3 on the next.
		if (_currentLevel == 1 && GameManager.points >= LEVEL_2_REQ) {
			_currentLevel = 2;
			_bombDrops = LEVEL_2_BOMB;
			_timeDrops = LEVEL_2_TIME1;
			// Bombs and time0 items begin at level 2; these two timers are started once and keep
			// running, and later levels only raise their targets.
			_bombTimer.start();
			_timeTimer.start();
		} else if (_currentLevel == 2 && GameManager.points >= LEVEL_3_REQ) {
			_currentLevel = 3;
			_bombDrops = LEVEL_3_BOMB;
			_timeDrops = LEVEL_3_TIME1;
		}else if (_currentLevel == 3 && GameManager.points >= LEVEL_4_REQ) {
			_currentLevel = 4;
			_bombDrops = LEVEL_4_BOMB;
			_timeDrops = LEVEL_4_TIME1;
		}else if (_currentLevel == 4 && GameManager.points >= LEVEL_5_REQ) {
			_currentLevel = 5;
			_bombDrops = LEVEL_5_BOMB;
			_timeDrops = LEVEL_5_TIME1;
		}else if (_currentLevel == 5 && GameManager.points >= LEVEL_6_REQ) {
			_currentLevel = 6;
			_bombDrops = LEVEL_6_BOMB;
			_timeDrops = LEVEL_6_TIME1;
		}else if (_currentLevel == 6 && GameManager.points >= LEVEL_7_REQ) {
			_currentLevel = 7;
			_bombDrops = LEVEL_7_BOMB;
			_timeDrops = LEVEL_7_TIME1;
			_timeDrops2 = LEVEL_7_TIME2;
			_diamondDrops = 1;
			// Level 7 also sets a time1 target, but _timeTimer2, which drops time1 items, starts
			// at level 8.
			_diamondTimer.start();
		}else if (_currentLevel == 7 && GameManager.points >= LEVEL_8_REQ) {
			_currentLevel = 8;
			_bombDrops = LEVEL_8_BOMB;
			_gemDrops = 1;
			_timeDrops = LEVEL_8_TIME1;
			_timeDrops2 = LEVEL_8_TIME2;
			_gemTimer.start();
			_timeTimer2.start();
		}else if (_currentLevel == 8 && GameManager.points >= LEVEL_9_REQ) {
			_currentLevel = 9;
			_bombDrops = LEVEL_9_BOMB;
			_timeDrops = LEVEL_9_TIME1;
			_timeDrops2 = LEVEL_9_TIME2;
		}else if (_currentLevel == 9 && GameManager.points >= LEVEL_10_REQ) {
			_currentLevel = 10;
			_bombDrops = LEVEL_10_BOMB;
			_timeDrops = LEVEL_10_TIME1;
			_timeDrops2 = LEVEL_10_TIME2;
			// Large gems join at level 10 with a target of one living item.
			_gemLargeDrops = 1;
			_gemLargeTimer.start();
		}else if (_currentLevel == 10 && GameManager.points >= LEVEL_11_REQ) {
			_currentLevel = 11;
			_bombDrops = LEVEL_11_BOMB;
			_timeDrops = LEVEL_11_TIME1;
			_timeDrops2 = LEVEL_11_TIME2;
			_gemLargeDrops = 1;
			_gemLargeTimer.start();
		}

		// Level changes are applied before super.update(), so the base frame logic runs with the
		// new targets already set.
		super.update();
	}
	
	@Override
	public void setGameType(){
		GameManager.gameType = GameManager.CLASSIC;
	}
	
	@Override
	public void setAssetFile(){
		// Chooses the Classic atlas and marks the pause assets as packed.
		Assets.pauseIsPacked = true;
		Assets.setPackName("atlas/Classic.txt");
	}
	
	@Override
	public void setBackground(){
		BackgroundFactory.createBackgroundSquares();
	}
	
	@Override
	public void sendPageView(){
		GimmeGems.actionResolver.trackPageView("/Classic");
	}
	

	@Override
	public void startGame() {
		// Base start first, then the general drop timer; the other timers wait for level-ups in
		// update().
		super.startGame();
		mainTimer.start();
	}

	@Override
	public void resetGame() {
		// Every timer is stopped before the level and combo state go back to their starting
		// values, and only then does the base reset run.
		mainTimer.stop();
		_diamondTimer.stop();
		_gemTimer.stop();
		_gemLargeTimer.stop();
		_bombTimer.stop();
		_timeTimer.stop();
		_timeTimer2.stop();

		_currentLevel = 1;
		_comboCounter = 0;
		_comboMaxedTracking = false;
		super.resetGame();
	}

	@Override
	protected void checkCombo(float values) {
		// Counts each time the combo becomes maxed, not each check while it stays maxed: the latch
		// is set on the first maxed check and cleared only when comboMaxed is false. Example:
		// maxed, maxed, not maxed, maxed gives a count of 2.
		super.checkCombo(values);
		// Count combos for achievement
		if (GameManager.comboMaxed && !_comboMaxedTracking) {
			_comboCounter++;
			_comboMaxedTracking = true;
			
			// Only unlocked on mobile
			if (FlxG.mobile) {
				// Skipped once UNLOCKED_COMBO_MASTER reports it unlocked; otherwise the unlock
				// fires when the count reaches SwarmData.COMBO_MASTER.
				if (!SwarmData.UNLOCKED_COMBO_MASTER.isUnlocked) {
					if (_comboCounter >= SwarmData.COMBO_MASTER) {
						SwarmData.unlockAchievement(SwarmConsts.Achievement.COMBO_MASTER_ID, SwarmData.UNLOCKED_COMBO_MASTER);
					}
				}
			}
		} else if (!GameManager.comboMaxed) {
			_comboMaxedTracking = false;
		}
	}

	@Override
	public void calculateResult(){
		// Passes the final points to Save under HIGHSCORE_CLASSIC, sends them to the Swarm
		// leaderboard on mobile, checks achievements, and then fills and shows the result menu.
		Save.saveScore(Save.HIGHSCORE_CLASSIC, GameManager.points);
		
		if (FlxG.mobile) {
			SwarmLeaderboard.submitScore(SwarmConsts.Leaderboard.CLASSIC_ID, GameManager.points);
		}
		
		unlockAchievements();
		
		// Set score and time info to display
		sBuffer.delete(0, sBuffer.length());
		sBuffer.append("Final score: ").append(Integer.toString(GameManager.points));
		
		resultMenu.setTitle(sBuffer);
		// The info line shows GameManager.playTime as formatted by the result menu.
		resultMenu.setInfo(resultMenu.getTotalPlayTime(GameManager.playTime));
		
		showResultMenu();
	}
	
	/**
	 * Any custom achievements for this game mode
	 */
	@Override
	public void unlockAchievements() {
		// On non-mobile platforms neither the base achievements nor IM_RICH are checked; IM_RICH
		// unlocks once points reach SwarmData.IM_RICH.
		if (FlxG.mobile) {
			super.unlockAchievements();
			
			if (!SwarmData.UNLOCKED_IM_RICH.isUnlocked) {
				if (GameManager.points >= SwarmData.IM_RICH) {
					SwarmData.unlockAchievement(SwarmConsts.Achievement.IM_RICH_ID, SwarmData.UNLOCKED_IM_RICH);
				}
			}
		}
	}
	
	@Override
	public void gameOver() {
		// All timers stop before the base game over runs, so no further items fall after it.
		mainTimer.stop();
		_diamondTimer.stop();
		_gemTimer.stop();
		_gemLargeTimer.stop();
		_bombTimer.stop();
		_timeTimer.stop();
		_timeTimer2.stop();
		
		super.gameOver();
	}

	/**
	 * Drop up to the given amount of available items from the group
	 */
	private void dropItem(FlxGroup group, int amount) {
		// The count is the dead items in the group, capped at amount. Example: 15 dead with amount
		// 10 drops 10, 4 dead drops 4, and 0 dead drops none.
		int l = group.countDead();
		if (l > amount) {
			l = amount;
		}
		ItemAbstract item;
		for (int i = 0; i < l; i++) {
			item = (ItemAbstract) group.getFirstAvailable();
			if (item != null) {
				// Unlike the top-up callbacks, this path sets the item active before calling
				// fall().
				item.setActive(true);
				item.fall();
			}
		}
	}

	
	@Override
	public void destroy() {
		// Base cleanup runs first; then the callbacks and timers are released so the state keeps
		// no references to them, and System.gc() asks the JVM for a collection.
		super.destroy();
		
		dropItem = null;
		dropBomb = null;
		dropTime0 = null;
		dropTime1 = null;
		dropDiamonds = null;
		dropGems = null;
		dropGemsLarge = null;
		
		// Release timers
		mainTimer = null;
		_diamondTimer = null;
		_gemTimer = null;
		_gemLargeTimer = null;
		_bombTimer = null;
		_timeTimer = null;
		_timeTimer2 = null;
		
		System.gc();
	}
}
