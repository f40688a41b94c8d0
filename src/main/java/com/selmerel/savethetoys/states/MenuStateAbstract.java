/*
 * Shared base for simpler menu screens. create rebuilds the same layer stack and striped
 * background as the main menu, fades in from black and shows ads. destroy detaches and clears the
 * layers, drops all tweens and stops the music. Subclasses set keepAtlas to true when the texture
 * atlas must stay loaded after this state ends.
 */
package com.selmerel.savethetoys.states;

import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.decor.BackgroundFactory;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flixel.FlxState;
import org.flixel.plugin.tweens.TweenPlugin;

public class MenuStateAbstract extends FlxState {
	
	protected final float CENTER = FlxG.width*0.5f-138;
	/**
	 * False by default, so destroy disposes the atlas unless a subclass sets it.
	 */
	protected boolean keepAtlas;
	
	public MenuStateAbstract() {
		super();
		keepAtlas=false;
	}

	@Override
	public void create() {

		Assets.setPackName("atlas/Main.txt");
		LayerManager.reset();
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

		// ---------------------------------------------------------------------
		FlxG.flash(0xFF000000, 0.4f);
		
		GimmeGems.actionResolver.showAds(true);
	}

	@Override
	public void destroy() {
		LayerManager.removeFromState();
		super.destroy();
		if(Save.musicEnabled && FlxG.music!=null) {
			FlxG.music.stop();
			FlxG.music= null;
		}
		LayerManager.clear();
		((TweenPlugin)FlxG.getPlugin(TweenPlugin.class)).clear();
		if(!keepAtlas) FlxG.disposeTextureAtlas(Assets.PACK);
	}
}
