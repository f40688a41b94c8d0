package com.selmerel.savethetoys.social;

import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmAchievement;
import com.swarmconnect.SwarmActiveUser;

import java.util.Date;

/**
 * Process-wide static state for Swarm cloud progress and achievement unlocks, shared by every game
 * state.
 */
public class SwarmData {
	
	// CLOUD DATA
	/**
	 * The name of the cloud data for diamonds
	 */
	public static final String CLOUD_DIAMONDS = "diamondProgress";
	
	/**
	 * The name of the cloud data for bombs
	 */
	public static final String CLOUD_BOMBS = "bombProgress";
	
	/**
	 * The name of the cloud data for arcade status
	 */
	public static final String CLOUD_ARCADE = "arcadeProgress";
	
	/**
	 * The name of the cloud data for enemy kills
	 */
	public static final String CLOUD_ENEMIES = "enemiesProgress";
	
	/**
	 * The name of the cloud data for bullets
	 */
	public static final String CLOUD_BULLETS = "bulletProgress";
	
	/**
	 * The name of the cloud data for gems
	 */
	public static final String CLOUD_GEMS = "gemProgress";
	
	// ACHIEVEMENT DATA
	// THRESHOLDS
	public static final int QUEEN_OF_DIAMONDS = 1000;
	public static final int IM_RICH = 500000;
	public static final int I_DO_YOGA = 200000;
	public static final int ILL_BE_RICH_IN_NO_TIME = 180;
	/**
	 * Compared with >= against GameManager.points in ArcadePlayState.unlockAchievements.
	 */
	public static final int ARCADE_KING = 1000000;
	public static final int I_COULD_DO_THIS_ALL_DAY = 140000;
	public static final int IM_SO_AWESOME = 0;
	public static final int NO_ALIENS_CAN_STOP_ME = 0;
	public static final int GEM_KING = 1000;
	public static final int COMBO_MASTER = 5;
	public static final int BOMBA = 1000;
	public static final int MAY_I_HAVE_SOME_MORE = 10000;
	public static final int BULLET_FOR_BREAKFAST = 50000;
	public static final int EXTRA_LIFE = 1;
	public static final int I_CANT_DIE = 3;
	public static final int PIECE_OF_CAKE = 0;
	/**
	 * Flags start false. They turn true through unlockAchievement, or when init finds the
	 * achievement already unlocked on Swarm. Nothing here sets them back to false.
	 */
	public static AchievementUnlocker UNLOCKED_IM_RICH = new AchievementUnlocker();
	public static AchievementUnlocker UNLOCKED_I_DO_YOGA = new AchievementUnlocker();
	public static AchievementUnlocker UNLOCKED_ILL_BE_RICH_IN_NO_TIME = new AchievementUnlocker();
	public static AchievementUnlocker	UNLOCKED_ARCADE_KING = new AchievementUnlocker();
	public static AchievementUnlocker UNLOCKED_I_COULD_DO_THIS_ALL_DAY = new AchievementUnlocker();
	public static AchievementUnlocker UNLOCKED_IM_SO_AWESOME = new AchievementUnlocker();
	public static AchievementUnlocker UNLOCKED_NO_ALIENS_CAN_STOP_ME = new AchievementUnlocker();
	public static AchievementUnlocker UNLOCKED_QUEEN_OF_DIAMONDS = new AchievementUnlocker();
	public static AchievementUnlocker UNLOCKED_GEM_KING = new AchievementUnlocker();
	public static AchievementUnlocker UNLOCKED_COMBO_MASTER = new AchievementUnlocker();
	public static AchievementUnlocker UNLOCKED_BOMBA = new AchievementUnlocker();
	public static AchievementUnlocker UNLOCKED_MAY_I_HAVE_SOME_MORE = new AchievementUnlocker();
	public static AchievementUnlocker UNLOCKED_BULLET_FOR_BREAKFAST = new AchievementUnlocker();
	public static AchievementUnlocker UNLOCKED_EXTRA_LIFE = new AchievementUnlocker();
	public static AchievementUnlocker UNLOCKED_I_CANT_DIE = new AchievementUnlocker();
	public static AchievementUnlocker UNLOCKED_PIECE_OF_CAKE = new AchievementUnlocker();
	
	/**
	 * Counters start at 0 and are overwritten once a cloud value arrives and parses.
	 */
	public static AchievementProgressData AMOUNT_OF_DIAMONDS = new AchievementProgressData();
	public static AchievementProgressData AMOUNT_OF_GEMS = new AchievementProgressData();
	public static AchievementProgressData AMOUNT_OF_BOMBS = new AchievementProgressData();
	public static AchievementProgressData KILLS_ENEMIES = new AchievementProgressData();
	public static AchievementProgressData KILLS_BULLETS = new AchievementProgressData();
	
	
	/**
	 * Initializes the Swarm data (Cloud saved data and achievements)
	 */
	public static void init() {
		// When not logged in, nothing is requested, so flags stay false and counters stay 0.
		// Results arrive later through callbacks, so values can still read 0 or false just after
		// init returns.
		if (Swarm.isLoggedIn()) {
			// Get cloud saved data, if available
			getCloudData(CLOUD_BOMBS, callback, AMOUNT_OF_BOMBS);
			getCloudData(CLOUD_BULLETS, callback, KILLS_BULLETS);
			getCloudData(CLOUD_DIAMONDS, callback, AMOUNT_OF_DIAMONDS);
			getCloudData(CLOUD_ENEMIES, callback, KILLS_ENEMIES);
			getCloudData(CLOUD_GEMS, callback, AMOUNT_OF_GEMS);
			
			// Get unlocked achievements
			loadAchievements(SwarmConsts.Achievement.IM_RICH_ID, callback, UNLOCKED_IM_RICH);
			loadAchievements(SwarmConsts.Achievement.I_DO_YOGA_ID, callback, UNLOCKED_I_DO_YOGA);
			loadAchievements(SwarmConsts.Achievement.ILL_BE_RICH_IN_NO_TIME_ID, callback, UNLOCKED_ILL_BE_RICH_IN_NO_TIME);
			loadAchievements(SwarmConsts.Achievement.ARCADE_KING_ID, callback, UNLOCKED_ARCADE_KING);
			loadAchievements(SwarmConsts.Achievement.I_COULD_DO_THIS_ALL_DAY_ID, callback, UNLOCKED_I_COULD_DO_THIS_ALL_DAY);
			loadAchievements(SwarmConsts.Achievement.IM_SO_AWESOME_ID, callback, UNLOCKED_IM_SO_AWESOME);
			loadAchievements(SwarmConsts.Achievement.NO_ALIENS_CAN_STOP_ME_ID, callback, UNLOCKED_NO_ALIENS_CAN_STOP_ME);
			loadAchievements(SwarmConsts.Achievement.QUEEN_OF_DIAMONDS_ID, callback, UNLOCKED_QUEEN_OF_DIAMONDS);
			loadAchievements(SwarmConsts.Achievement.GEM_KING_ID, callback, UNLOCKED_GEM_KING);
			loadAchievements(SwarmConsts.Achievement.COMBO_MASTER_ID, callback, UNLOCKED_COMBO_MASTER);
			loadAchievements(SwarmConsts.Achievement.BOMBA_ID, callback, UNLOCKED_BOMBA);
			loadAchievements(SwarmConsts.Achievement.MAY_I_HAVE_SOME_MORE_ID, callback, UNLOCKED_MAY_I_HAVE_SOME_MORE);
			loadAchievements(SwarmConsts.Achievement.BULLETS_FOR_BREAKFAST_ID, callback, UNLOCKED_BULLET_FOR_BREAKFAST);
			loadAchievements(SwarmConsts.Achievement.EXTRA_LIFE_ID, callback, UNLOCKED_EXTRA_LIFE);
			loadAchievements(SwarmConsts.Achievement.I_CANT_DIE_ID, callback, UNLOCKED_I_CANT_DIE);
			loadAchievements(SwarmConsts.Achievement.PIECE_OF_CAKE_ID, callback, UNLOCKED_PIECE_OF_CAKE);
		}
	}
	
	/**
	 * Retrieves cloud saved data
	 * @param name
	 * 			The name of the cloud data
	 * @param callback
	 * 			The callback function
	 * @param pref
	 * 			The preference to save it to
	 */
	public static void getCloudData(final String name, final ISwarmData callback, final AchievementProgressData pref) {
		// A null answer leaves pref unchanged.
		Swarm.user.getCloudData(name, new SwarmActiveUser.GotCloudDataCB() {
			public void gotData(String json) {
				if (json != null) {
					callback.parseCloudData(json, pref);
				}
			}
		});
	}
	
	/**
	 * Loads an achievement and checks if it has been unlocked
	 * @param id
	 * 			The achievement ID
	 * @param callback
	 * 			The callback function
	 * @param unlockAble
	 * 			The boolean to set if the achievement was unlocked
	 */
	public static void loadAchievements(final int id, final ISwarmData callback, final AchievementUnlocker unlockAble) {
		// Only an unlocked answer is acted on. A locked answer never clears a flag that was
		// already set locally.
		SwarmAchievement.isUnlocked(id, new SwarmAchievement.AchievementUnlockedCB() {
			public void achievementUnlocked(boolean unlocked, Date date) {
				if (unlocked) {
					callback.unlocked(unlockAble);
				}
			}
		});
	}
	
	/**
	 * Unlocks an achievement and sets it true
	 * @param id
	 * 			The ID of the achievement to unlock
	 * @param unlockAble
	 * 			The boolean to set true
	 */
	public static void unlockAchievement(int id, final AchievementUnlocker unlockAble) {
		// The local flag is set at once, without waiting for Swarm. Callers that check isUnlocked
		// first therefore send each unlock at most once per run.
		SwarmAchievement.unlock(id);
		unlockAble.isUnlocked = true;
	}
	
	/**
	 * Callback function for getting cloud data
	 */
	static ISwarmData callback = new ISwarmData() {
		@Override
		public void unlocked(AchievementUnlocker achievement) {
			achievement.isUnlocked = true;
		}

		@Override
		public void parseCloudData(String json, AchievementProgressData pref) {
			// Blank data keeps the previous progress. Only the check trims, so " 12" fails to
			// parse while "12" gives 12. Any parse failure, such as "12a" or a value above
			// 2147483647, is swallowed and leaves progress unchanged.
			if (json.trim().length() > 0) {
				try {
					pref.progress = Integer.parseInt(json);
				} catch (Exception e) {}
			}
		}
	};
	
	/**
	 * Saves data to the cloud
	 * @param name
	 * 			The name of the data
	 * @param json
	 * 			The data in question
	 */
	public static void saveCloudData(final String name, final String json) {
		// Dropped when not logged in; the data is not kept for a later save.
		if (Swarm.isLoggedIn()) {
			Swarm.user.saveCloudData(name, json);
		}
	}
}
