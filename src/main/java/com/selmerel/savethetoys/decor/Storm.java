/*
 * Runs a lightning flash as a cycle: hidden and waiting, shown for half a second, flickering out,
 * then hidden again with a fresh wait of 5 to 10 seconds. The alive and visible flags together
 * hold which stage it is in. update moves between stages each frame before FlxSprite's own update
 * runs.
 */
package com.selmerel.savethetoys.decor;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flixel.FlxObject;
import org.flixel.FlxSprite;
import org.flxbox2d.common.math.B2FlxMath;

/**
 * Lightning flash that appears at random positions and plays a thunder sound.
 */
public class Storm extends FlxSprite {
	private float _respawnTime;
	private float _lifeSpan;
	
	private int _random;
	
	public Storm(float X, float Y, String graphic) {
		super(X, Y);
		
		loadGraphic(Assets.get(graphic), false, true);
		
		visible = false;
		alive = false;
		
		_respawnTime = B2FlxMath.randomRange(5f, 10f);
	}
	
	@Override
	public void update() {
		// A positive _lifeSpan means the flash is showing; when it runs out, a 0.2 second flicker
		// starts and the sprite is marked not alive.
		if(_lifeSpan > 0) {
			_lifeSpan -= FlxG.elapsed;
			if(_lifeSpan <= 0) {
				flicker(0.2f);
				alive = false;
			}
		} else if(!alive && visible && !getFlickering()) {
			visible = false;
			_respawnTime = B2FlxMath.randomRange(5f, 10f);
		}
		
		// The wait counts down only while the sprite is both hidden and not alive.
		if(!alive && !visible) {
			_respawnTime -= FlxG.elapsed;
			if(_respawnTime <= 0) {
				// randomly mirror the flash
				_random = (int)(FlxG.random() * 2);
				if(_random == 0) {
					setFacing(FlxObject.RIGHT);
				} else {
					setFacing(FlxObject.LEFT);
				}
				// Keeps the whole sprite on screen, with x from 0 to FlxG.width - width.
				x = B2FlxMath.randomRange(0f, FlxG.width - width);
				alive = true;
				visible = true;
				_lifeSpan = 0.5f;
				
				if(Save.soundEnabled) {
					Sound.SndThunder.play(true);
				}
			}
		}
		
		super.update();
	}
}
