/*
 * Runs a rocket that can fire once per recharge. launch places it below the screen centre, and it
 * rises under negative acceleration. After _explodeTime seconds, update kills it, which fires
 * three staggered explosions from the group passed to addExplosions and drops the items registered
 * through addItems at its centre. It then stays existing but invisible while _rechargeCounter runs
 * down, and launched turns false only once that recharge ends.
 */
package com.selmerel.savethetoys.misc;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.effects.ExplosionAbstract;
import com.selmerel.savethetoys.items.ItemAbstract;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxSprite;
import org.flxbox2d.common.math.B2FlxMath;

public class Rocket extends FlxSprite {

	/**
	 * Both counters count down by FlxG.elapsed seconds on each update.
	 */
	private float _rechargeCounter;
	private float _explodeCounter;
	
	private float _rechargeTime;
	private float _explodeTime;
	
	public boolean launched;
	
	private FlxGroup _items;
	private FlxGroup _explosions;

	
	public Rocket(){
		super();
				
		loadGraphic(Assets.get("rocket"), false, false, 48, 87);		
		
		maxVelocity.y = 200;
		velocity.y = 100;
		acceleration.y = -200;
		
		launched = false;
		// Starts dead; _explosions is still null here, so this kill spawns no explosions.
		this.kill();
		
		_explodeTime = 2.75f;
		_rechargeTime = 10;
		
		_items = new FlxGroup();
		LayerManager.lyrItems.add(_items);
	}
	
	@Override
	public void update(){
		
		// The counter is 0 at construction, so the first update only drives it below zero; with
		// alive false, nothing else happens.
		if(_explodeCounter >= 0){
			_explodeCounter -= FlxG.elapsed;
		} else if(alive){
			this.kill();
			// kill clears exists, and flixel skips updating objects that do not exist; restoring
			// it keeps this update running so the recharge countdown can finish, while visible
			// false hides the dead rocket.
			this.exists = true;
			this.visible = false;
			_rechargeCounter = _rechargeTime;
			dropItems();
		}
		
		// With _rechargeTime 10, launched stays true for about 10 s after the explosion, which is
		// about 12.75 s after launch.
		if(_rechargeCounter > 0){
			_rechargeCounter -= FlxG.elapsed;
			if(_rechargeCounter <= 0){
				launched = false;
			}
		}
		
		super.update();
	}
	
	private void dropItems(){
		// Each pass takes the first member that does not currently exist; reset revives it, so the
		// next pass picks a different one, and passes beyond the number available get null.
		for(int i = 0; i < _items.length; i++){
			ItemAbstract item = (ItemAbstract)_items.getFirstAvailable();
			if(item != null){
				item.reset(this.x + this.width / 2, this.y + this.height / 2);
				item.drop();
			}
		}
	}
	
	@Override
	public void kill(){
		super.kill();
		
		if(_explosions != null){
			// The explosions start 0, 0.05 and 0.1 s apart, at random points inside the rocket's
			// bounds.
			for(int i = 0; i < 3; i++){
				ExplosionAbstract exp  = (ExplosionAbstract)_explosions.getRandom();
				exp.delay = i * .05f;
				exp.show(B2FlxMath.randomRange(x, x+width), B2FlxMath.randomRange(y, y+height), 0);
			}
		}
	}
	
	public void addItems(ItemAbstract item){
		_items.add(item);
	}
	
	public void addExplosions(FlxGroup group){
		_explosions = group;
	}
	
	@Override
	public void reset(float X, float Y){
		super.reset(X, Y);
		_explodeCounter = _explodeTime;
		visible = true;
	}
	
	public void launch(){
		// Centred horizontally and placed at y = FlxG.height, just below the visible area; this
		// reset also restarts the explode countdown.
		reset((FlxG.width/2) - (this.width/2), FlxG.height);
		launched = true;
		if(Save.soundEnabled){
			Sound.SndRocket.play(true);
		}
		
	}
	
	@Override
	public void destroy(){
		super.destroy();
		_items = null;
		_explosions = null;
	}
	
}
