/*
 * Sets up balance mode on top of GameStateAbstract. It adds a mouse joint for dragging bodies,
 * sets large health and energy pools, and shows a HUD without clock, life, assist, energy or
 * money, with the defend, targeting and shooting controls removed. A repeating timer drops a large
 * bomb from the item cache on each repeat. That timer starts only when the ready screen calls
 * startGame.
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
import com.selmerel.savethetoys.plugins.FlxTimerPlus;
import com.selmerel.savethetoys.plugins.IFlxTimerPlus;
import com.selmerel.savethetoys.ui.dynamic.ResultMenu;
import com.selmerel.savethetoys.ui.hud.HUD;

import org.flxbox2d.dynamics.joints.B2FlxMouseJoint;

public class BalanceState extends GameStateAbstract {

	/**
	 * A timer for dropping a large bomb in balance mode
	 */
	private FlxTimerPlus _bombTimer;
	
	/**
	 * Drops a large bomb
	 */
	private IFlxTimerPlus dropBomb = new IFlxTimerPlus() {
		@Override
		public void onCallback(Object... data) {
			// getFirstAvailable can return null when every large bomb in the pool is in use, and
			// then this repeat drops nothing.
			ItemAbstract item = (ItemAbstract)ItemCache.bombLarge.getFirstAvailable();
			if (item != null) {
				item.fall();
			}
		}
	};
	
	@Override
	public void create() {
		// The mode is set before the shared setup in super.create runs.
		GameManager.gameType = GameManager.BALANCE;
		super.create();
		
		// Add mouse joint
		super.add(new B2FlxMouseJoint());
		
		GameManager.timeEnabled = false;
		// Balance overrides the shared limits after super.create: 20 item drops and 900 for both
		// health and energy.
		GameManager.itemDrops = 20;
		GameManager.maxHealth = 900;	
		GameManager.maxEnergy = 900;
		GameManager.moveWalls = 2000;
		GameManager.maxTime = 120f;
		
		eventSource.setHealth(GameManager.maxHealth);		
		eventSource.setEnergy(GameManager.maxEnergy);
		eventSource.setTime(GameManager.maxTime);
		eventSource.setLife(1);
		
		// HUDs		
		HUD.getInst().toggleClock(false);
		HUD.getInst().toggleLife(false);
		HUD.getInst().toggleAssist(false);
		HUD.getInst().toggleEnergy(false);
		HUD.getInst().toggleMoney(false);
		
		// HUD stuff
		LayerManager.lyrHUD.remove(btnDefend);
		// The targeting, shooting and lock-on controls and the enemy sensor are all taken off
		// their layers, so none of them appear in this mode.
		LayerManager.lyrHUD.remove(btnPrevTarget);
		LayerManager.lyrHUD.remove(btnNextTarget);
		LayerManager.lyrHUD.remove(shootArea);
		LayerManager.lyrHUD.remove(lockOn);
		LayerManager.lyrEffects.remove(enemySensor);

		// Items
		ItemCache.addToLayer(LayerManager.lyrItems);
		ItemCache.reloadCache(itemCallback);
		
		LayerManager.lyrResult.add(resultMenu = new ResultMenu(37, 274, null));
		resultMenu.setInfo("");
		
		Constants.sBuffer.delete(0, Constants.sBuffer.length());
		// The same buffer content is handed to both the pause and ready menus.
		Constants.sBuffer.append("Collect as many items as possible,\n but don't drop the big bomb");
		pauseMenu.setInstruction(Constants.sBuffer);
		ready.setInstruction(Constants.sBuffer);
		
		// Only created here; it does not run until startGame calls start.
		_bombTimer = new FlxTimerPlus(2f, 0f, -1, 0f);
		_bombTimer.onRepeat(dropBomb);
		
		Music.currentBackgroundMusic = "music/game_mode_3_alt.ogg";
		// Unlike arcade mode, play waits for the ready screen to call startGame.
		ready.start(startGame);
	}
	
	@Override
	public void setGameType() {
		GameManager.gameType = GameManager.BALANCE;	
	}

	@Override
	public void setAssetFile() {
		Assets.pauseIsPacked = true;
		Assets.setPackName("atlas/Classic.txt");	
	}

	@Override
	public void setBackground() {
        BackgroundFactory.createBackgroundSquares();
	}
	
	@Override
	public void sendPageView() {
		GimmeGems.actionResolver.trackPageView("/Balance");		
	}
	
	@Override
	public void startGame() {		
		super.startGame();
		// Bombs begin dropping only after the base game has started.
		_bombTimer.start();
	}
	
	@Override
	public void resetGame() {
		super.resetGame();
	}
	
	@Override
	public void destroy() {
		super.destroy();
	}
}
