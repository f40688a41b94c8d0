/*
 * Groups the numeric identifiers the game passes to the Swarm service, nested by kind so callers
 * write SwarmConsts.Achievement.X_ID or SwarmConsts.Leaderboard.X_ID. SwarmData.init passes every
 * achievement ID to loadAchievements, the play states pass them to SwarmData.unlockAchievement,
 * and ArcadePlayState submits its scores under Leaderboard.ARCADE_ID.
 */
package com.selmerel.savethetoys.social;

public final class SwarmConsts {
	public static class App {
		/**
		 * The app id provided by Swarm
		 */
		public static final int APP_ID = 0;
		
		/**
		 * The app secret key provided by Swarm
		 */
		public static final String APP_AUTH = "YOUR_SWARM_APP_AUTH";
	}
	
	public static class StoreCategory {
		
	}
	
	public static class StoreItem {
		
	}
	
	public static class StoreItemListing {
		
	}
	
	/**
	 * Each ID selects a remote leaderboard; ArcadePlayState.saveHighScore sends GameManager.points
	 * under ARCADE_ID.
	 */
	public static class Leaderboard {
		public static final int CLASSIC_ID = 8717;
		public static final int TIME_ATTACK_ID = 8723;
		public static final int ARCADE_ID = 8721;
		public static final int NO_DROPS_ID = 8727;
		public static final int INVASION_ID = 8725;
	}
	
	/**
	 * Each ID pairs with an UNLOCKED_ flag in SwarmData, and the same ID is used both to query and
	 * to unlock, so changing one here changes both.
	 */
	public static class Achievement {
		public static final int QUEEN_OF_DIAMONDS_ID = 13359;
		public static final int IM_RICH_ID = 13361;
		public static final int I_DO_YOGA_ID = 13363;
		public static final int ILL_BE_RICH_IN_NO_TIME_ID = 13365;
		public static final int ARCADE_KING_ID = 13367;
		public static final int I_COULD_DO_THIS_ALL_DAY_ID = 13369;
		public static final int IM_SO_AWESOME_ID = 13371;
		public static final int NO_ALIENS_CAN_STOP_ME_ID = 13373;
		public static final int GEM_KING_ID = 13067;
		public static final int COMBO_MASTER_ID = 13375;
		public static final int BOMBA_ID = 13377;
		public static final int MAY_I_HAVE_SOME_MORE_ID = 13379;
		public static final int BULLETS_FOR_BREAKFAST_ID = 13381;
		public static final int EXTRA_LIFE_ID = 13383;
		public static final int I_CANT_DIE_ID = 13385;
		public static final int PIECE_OF_CAKE_ID = 13387;
	}
}
