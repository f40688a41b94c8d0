/*
 * Shows a logo and a LOADING... screen, waits half a second, then loads the sound sets and the
 * item cache and fades into MenuState. create() puts the shared LayerManager layers into this
 * state. update() counts _time down and triggers the load once. destroy() detaches the layers
 * first.
 */
package com.selmerel.savethetoys.states;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.cache.ItemCache;
import com.selmerel.savethetoys.decor.BackgroundFactory;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;
import org.flixel.FlxSprite;
import org.flixel.FlxText;
import org.flixel.event.IFlxCamera;
import org.flxbox2d.B2FlxB;
import org.flxbox2d.B2FlxState;

public class TitleState extends B2FlxState {

	/**
	 * Holds the seconds left before loading starts. After it drops to zero or below it stays
	 * there, so the load never repeats.
	 */
	private float _time;
	
	@Override
	public void create() {
		Assets.setPackName("atlas/Main.txt");
		super.create();

		B2FlxB.setSurvive(true);
		positionIterations = 2;
		velocityIterations = 6;
		
		_time = .5f;
		LayerManager.reset();
		
		// Layers are added in draw order, so later ones such as lyrHUD and lyrResult draw above
		// the play layers.
		add(LayerManager.lyrBackground1);
		add(LayerManager.lyrBackground2);
		add(LayerManager.lyrBosses);
		add(LayerManager.lyrBossEffect);
		add(LayerManager.lyrPlayer);		
		add(LayerManager.lyrBossBullets);
		add(LayerManager.lyrBossesFront);
		add(LayerManager.lyrBullets);
		add(LayerManager.lyrEnemies);
		add(LayerManager.lyrEnemies2);
		add(LayerManager.lyrSolid);
		add(LayerManager.lyrItems);
		add(LayerManager.lyrWeapons);
		add(LayerManager.lyrEffects);
		add(LayerManager.lyrForground);
		add(LayerManager.lyrHUD);
		add(LayerManager.lyrResult);
		
		BackgroundFactory.createBackgroundStripes();
		
		LayerManager.lyrBackground1.add(new FlxSprite(FlxG.width / 2 - 166, 110, Assets.get("logo")));
		LayerManager.lyrBackground1.add(
				new FlxText(0, 390, FlxG.width, "LOADING...")
				.setFormat("fonts/BradBunR.ttf", 72, 0xffffff, "center", 0xbf000000)
			);
		
		FlxG.flash(0xff000000, .4F);
	}

	@Override
	public void update() {
		super.update();
		if(_time > 0) {
			_time -= FlxG.elapsed;
			if(_time <= 0) {
				Sound.loadDefault(); //Load default sounds
				Sound.loadAction();
				Sound.loadArcade();
				ItemCache.init();
				// The switch to MenuState waits until the 0.4-second fade finishes.
				FlxG.fade(0xff000000, .4F, new IFlxCamera() {
					@Override
					public void callback() {
						FlxG.switchState(new MenuState());
					}
				});
			}
		}
	}

	@Override
	public void destroy() {
		// These layers live in LayerManager and later states reuse them, so they are detached
		// before the base destroy tears down this state's members.
		LayerManager.removeFromState();
		super.destroy();
	}

    
}
