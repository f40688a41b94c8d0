/*
 * Arcade play state that loads stage1.json. create sets the health and energy caps to 900,
 * initializes the item cache, loads the item templates and then the stage file, and mounts a
 * Gatling in all three weapon slots. It then adds a ResultMenu, marks the game as started, hides
 * the ready screen, starts play and adds a MotherShipBoss to the boss layer. update handles the
 * wall keys before normal updating, and startGame starts the loaded sequence after the parent's
 * start.
 */
package com.selmerel.savethetoys.states;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.cache.ItemCache;
import com.selmerel.savethetoys.enemies.bosses.mothership.MotherShipBoss;
import com.selmerel.savethetoys.managers.GameManager;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.ui.dynamic.ResultMenu;
import com.selmerel.savethetoys.weapons.Gatling;

import org.flixel.FlxG;

public class PlayState extends GameStateAbstract{

	private String jsonFile = "stage1.json";
	
	
	
	public PlayState(){
		
	}
	
	@Override
	public void create()
	{
		super.create();

		
	
		GameManager.maxHealth = 900;
		GameManager.maxEnergy = 900;
	
		
		eventSource.setHealth(900);
		eventSource.setEnergy(900);
		
		//initializing the ItemCache before the json
		ItemCache.init();
		loadCacheJSON("item_template.json");
		loadJSON(jsonFile);

		player.attachWeaponCenter(Gatling.class);
		player.attachWeaponLeft(Gatling.class);
		player.attachWeaponRight(Gatling.class);
		
		LayerManager.lyrResult.add( resultMenu = new ResultMenu(37, 274, null) );
		
		// Setting gameStarted and killing the ready screen before startGame means play begins with
		// no ready prompt.
		gameStarted = true;
		ready.kill();
		
		startGame();
		
		MotherShipBoss s = new MotherShipBoss(0,0,null);
		// The boss is reset to 0,0 after construction and then added to the boss layer.
		s.reset(0, 0);
		LayerManager.lyrBosses.add(s);
		
		
	
	}
	

	
	@Override
	public void setGameType() 
	{
		GameManager.gameType = GameManager.ARCADE;
	}
	
	@Override
	public void setAssetFile()
	{
		Assets.pauseIsPacked = true;
		Assets.setPackName("atlas/Stage1.txt");
	}


	
	@Override
	public void setBackground() 
	{

	}
	
	@Override
	public void sendPageView()
	{

	}

	

	
	@Override
	public void update()
	{
		// Debug keys: C toggles the left gate and stops the left wall, B moves the walls and V
		// stops them. justPressed makes each press act once.
		if(FlxG.keys.justPressed("C"))
		{
			leftWall.toggleGate();
			stopLeftWall();
		}
		if(FlxG.keys.justPressed("B"))
		{
			moveWalls();
		}
		if(FlxG.keys.justPressed("V"))
		{
			stopWalls();
		}
		
		FlxG.mouse.justPressed();
		super.update();
	}
	
	@Override
	public void startGame()
	{
		super.startGame();
		// The sequence is started only after the parent's startGame has run.
		sequence.start();
	}

}
