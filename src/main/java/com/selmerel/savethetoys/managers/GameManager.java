package com.selmerel.savethetoys.managers;

import com.selmerel.savethetoys.patterns.Observer;

import org.flixel.FlxG;

/**
 * This class store game parameter.<br />
 * Load class should change parameter.<br /><br />
 * 
 * Singleton object GameManager.class
 *
 */
public class GameManager implements Observer
{
	// 0: classic, 1: arcade, 2: no item drop, 3: invasion
	// 4: time attack, 5: balance
	public static final int CLASSIC = 0;
	public static final int ARCADE = 1;
	public static final int NODROP = 2;
	public static final int INVASION = 3;
	public static final int TIMEATTACK = 4;
	public static final int BALANCE = 5;
	/**
	 * Holds one of the constants above. It defaults to CLASSIC (0).
	 */
	public static int gameType = CLASSIC;
	
	// max and current value
	public static float maxHealth = 0f;
	public static float health = 0f;
	public static float maxEnergy = 0f;
	public static float energy = 0f;
	public static float maxTime = 0f;
	public static float time = 0f;		// time always count down
	
	public static int points = 0;
	public static int kills = 0;
	public static int damageReceived = 0;
	public static int money = 0;
	public static float playTime = 0;	// how long has been played
	public static float stopWatch = 0f;	// used for display stop watch, will be reset when start new game	
	
	public static boolean timeEnabled = true;	// certain level that timer is disabled
	public static int itemDrops = 5;	// default 5, number of item drop when killed all enemy
	public static int amountBombDrop = 2; // default 2
	public static int amountEnemyDrop = 5; // default 5
	public static float gateCloseTime = 4f; // default 4, total round play for gate close
	
	public static boolean resetGame = false; 	// game objects should reset variables when this resetGame is true
	public static boolean requestReset = false; // request to trigger resetGame
	public static boolean ablePause = false;	// it is able to pause the game
	public static boolean levelDefeated = false; // level defeated
	
	// Combo thresholds
	public static float combo = 0f;
	/**
	 * addCombo reads these as ascending ranges: [COMBO1, COMBO2), [COMBO2, COMBO3) and [COMBO3,
	 * COMBO4).
	 */
	public static float COMBO1 = 100f;
	public static float COMBO2 = 100f;
	public static float COMBO3 = 100f;
	public static float COMBO4 = 100f;
	/**
	 * Computed once at class load: 100 + 100 + 100 + 100 = 400. Changing COMBO1..COMBO4 later does
	 * not update it.
	 */
	public static float COMBOMAX = COMBO1 + COMBO2 + COMBO3 + COMBO4; 
	public static boolean comboMaxed = false;
	public static float comboDepleteSpeed = 0.5f;	// default 0.5, amount the combo is reduced by when depleting
	public static int moveWalls = 100;
	
	// good item duration
	public static final float itemLifeSpan = 10f;		// duration before item icon get disappear
	public static final float itemDblDmgDuration = 5f;	// duration for double damage item
	public static final float itemDblMnyDuration = 5f;	// duration for double money item
	public static final float itemInfEneDuration = 5f;	// duration for infinite energy item
	
	// Effect damage/money/score buff
	public static boolean doubleDamage = false;
	public static boolean doubleMoney = false;
	public static boolean infiniteEnergy = false;
	public static int dmgMultiplier = 1;
	public static int mnyMultiplier = 1;
	public static int scoreMultiplier = 1;
	
	// effect duration
	private float _dblDmgTime = 0f;		// storing duration time for double damage effect
	private float _dblMnyTime = 0f;		// storing duration time for double money effect
	private float _infEneTime = 0f;		// storing duration time for infinite energy effect
	
	// # of player killed (death) and assisted
	public static int life = 0;
	public static int assist = 0;
	
	private static GameManager _instance;
	
	private GameManager() {};
	
	public static GameManager getInstance() {
		if(_instance == null) {
			_instance = new GameManager();
		}
		return _instance;
	}
	
	@Override
	public void resetAll() {
		// Clears everything except gameType, life, assist, timeEnabled, and the drop, gate, wall
		// and combo-deplete settings.
		maxHealth = 0;
		health = 0;
		maxEnergy = 0;
		energy = 0;
		points = 0;
		combo = 0;
		comboMaxed = false;
		maxTime = 0;
		time = 0;
		kills = 0;
		damageReceived = 0;
		money = 0;
		playTime = 0;
		stopWatch = 0;
		
		levelDefeated = false;
		
		doubleDamage = false;
		doubleMoney = false;
		infiniteEnergy = false;
		
		_dblDmgTime = 0f;
		_dblMnyTime = 0f;
		_infEneTime = 0f;
		
		dmgMultiplier = 1;
		mnyMultiplier = 1;
		scoreMultiplier = 1;
		
		resetGame = false; 
		requestReset = false;
		ablePause = false;
	}
	
	@Override
	public void resetGame() {
		// Unlike resetAll, this keeps health, energy, their maxima, maxTime and damageReceived.
		points = 0;
		combo = 0;
		comboMaxed = false;
		kills = 0;
		money = 0;
		playTime = 0;
		time = 0;
		stopWatch = 0;
		
		levelDefeated = false;
		
		doubleDamage = false;
		doubleMoney = false;
		infiniteEnergy = false;
		
		_dblDmgTime = 0f;
		_dblMnyTime = 0f;
		_infEneTime = 0f;
		
		dmgMultiplier = 1;
		mnyMultiplier = 1;
		scoreMultiplier = 1;
		
		resetGame = false; 
		requestReset = false;
		ablePause = false;
	}

	@Override
	public void destroy() {
		_instance = null;		
	}
	
	/**
	 * Set max and current health
	 */
	@Override
	public void setHealth(float amount) {
		// Sets both values, so the current health is refilled to the new maximum.
		health = amount;
		maxHealth = amount;
	}

	/**
	 * Set max and current energy (max SP)
	 */
	@Override
	public void setEnergy(float amount) {
		// Sets both values, so the current energy is refilled to the new maximum.
		energy = amount;
		maxEnergy = amount;
	}
	
	/**
	 * Add health. 
	 * Adding a "amount" value of health would cause health to increase by that amount. 
	 * "amount" cannot be more than maxHealth otherwise it will be capped at full health.
	 * "amount" also cannot be negative value after addition, otherwise it will be 0 health.
	 */
	@Override
	public void addHealth(float amount) {
		// Clamped to [0, maxHealth]. With a max of 100, health 90 plus 20 gives 100, and health 10
		// minus 25 gives 0. Zero is ignored.
		if (amount > 0f) {
			if (health + amount > maxHealth) {
				health = maxHealth;
			} else {
				health += amount;
			}
		}
		else if (amount < 0f) {
			if (health + amount < 0f) {
				health = 0f;
			} else {
				health += amount;
			}
		}
	}

	
	/**
	 * Add energy. 
	 * Adding a "amount" value of energy would cause energy to increase by that amount. 
	 * "amount" cannot be more than maxEnergy otherwise it will be capped at full energy.
	 * "amount" also cannot be negative value after addition, otherwise it will be 0 energy.
	 */
	@Override
	public void addEnergy(float amount) {
		// Same clamping as addHealth, to the range [0, maxEnergy].
		if (amount > 0f) {
			if (energy + amount > maxEnergy) {
				energy = maxEnergy;
			} else {
				energy += amount;
			}
		}
		else if (amount < 0f) {
			if (energy + amount < 0f) {
				energy = 0f;
			} else {
				energy += amount;
			}
		}
	}

	@Override
	public void addPoints(int amount) {
		// scoreMultiplier is not applied here.
		points += amount;
	}

	@Override
	public void setPoints(int amount) {
		points = amount;
	}
	
	@Override
	public void addTime(float amount) {
		time += amount;
	}
	
	@Override
	public void setTime(float amount) {
		time = amount;
	}

	@Override
	public void updateTime() {
		// playTime and stopWatch always advance. time counts down only while positive and can end
		// slightly below zero: 0.01 minus a 0.016 frame gives -0.006.
		playTime += FlxG.elapsed;
		stopWatch += FlxG.elapsed;
		if (time > 0f) {
			time -= FlxG.elapsed;
		}
		
		// effect cooldown
		if (_dblDmgTime > 0f) {
			_dblDmgTime -= FlxG.elapsed;
			if (_dblDmgTime <= 0f) {
				doubleDamage = false;
				dmgMultiplier = 1;
			}
		}
		
		if (_dblMnyTime > 0f) {
			_dblMnyTime -= FlxG.elapsed;
			if (_dblMnyTime <= 0f) {
				doubleMoney = false;
				mnyMultiplier = 1;
			}
		}
		
		if (_infEneTime > 0f) {
			_infEneTime -= FlxG.elapsed;
			if (_infEneTime <= 0f) {
				infiniteEnergy = false;
			}
		}
	}
	
	@Override
	public void addMoney(int amount) {
		// Doubled while double money is active: with mnyMultiplier 2, addMoney(5) adds 10.
		money += mnyMultiplier * amount;
	}

	@Override
	public void setMoney(int amount) {
		money = amount;
	}
	
	@Override
	public void setDoubleDamage(boolean flag) {
		// Passing true restarts the timer at the full 5 seconds instead of stacking. Passing false
		// clears only the flag; the multiplier and timer are left for updateTime to expire.
		doubleDamage = flag;		
		if (flag) {
			_dblDmgTime = itemDblDmgDuration;
			dmgMultiplier = 2;
		}
	}

	@Override
	public void setDoubleMoney(boolean flag) {
		doubleMoney = flag;
		if (flag) {
			_dblMnyTime = itemDblMnyDuration;
			mnyMultiplier = 2;
		}
	}
	
	@Override
	public void setInfiniteEnergy(boolean flag) {
		infiniteEnergy = flag;
		if (flag) {
			_infEneTime = itemInfEneDuration;
		}
	}
	
	@Override
	public void addLife(int amount) {
		life += amount;
	}
	
	@Override
	public void setLife(int amount) {
		life = amount;
	}

	@Override
	public void addAssist(int amount) {
		assist += amount;
	}
	
	@Override
	public void setAssist(int amount) {
		assist = amount;
	}
	
	@Override
	public void addStopWatch(float amount) {
		stopWatch += amount;
	}
	
	@Override
	public void setStopWatch(float amount) {
		stopWatch = amount;
	}
	
	@Override
	public void resetStopWatch() {
		stopWatch = 0f;
	}
	
	/**
	 * Add to the combo counter and update the score multiplier (x2, x4, x8, x12) by the combo thresholds.<br />
	 * Reaching COMBOMAX marks the combo as maxed.
	 */
	@Override
	public void addCombo(float amount) {
		// With every default threshold at 100, the three ranges below are empty, so only reaching
		// COMBOMAX (400) changes scoreMultiplier. The multiplier is never lowered here.
		combo += amount;
		
		if (combo >= COMBO1 && combo < COMBO2) {
			scoreMultiplier = 2;
		}
		if (combo >= COMBO2 && combo < COMBO3) {
			scoreMultiplier = 4;
		}
		if (combo >= COMBO3 && combo < COMBO4) {
			scoreMultiplier = 8;
		}
		if (combo >= COMBOMAX) {
			scoreMultiplier = 12;
			comboMaxed = true;
		}
	}

	@Override
	public void depleteCombo(float amount) {
		// combo may go below zero. scoreMultiplier is left as it is, and only comboMaxed is
		// cleared at zero or less.
		combo -= amount;
		
		if (combo <= 0) {
			comboMaxed = false;
		}
	}

	@Override
	public void resetCombo() {
		// Unlike depleteCombo, this also drops scoreMultiplier to 1. comboMaxed is left unchanged.
		combo = 0;
		scoreMultiplier = 1;
	}
}
