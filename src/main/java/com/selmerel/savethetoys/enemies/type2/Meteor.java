/*
 * Sets up the mid-sized meteor: a 93 by 48 sprite with a narrower box, speed 7 and a blast dealing
 * 3, spawned 48 pixels above the top edge; each reset plays the meteor sound if enabled.
 */
package com.selmerel.savethetoys.enemies.type2;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.effects.EnemyExplosion;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxGroup;

public class Meteor extends MeteorAbstract
{

	public Meteor(float x, float y) {
		super(x, y, new float[][][]{{
			{4, -19},{42, -19},{42, 19},{4, 19}
		}});

		this.create();
		kill();

		loadGraphic(Assets.get("enemy_meteor"), false, false, 93, 48);
		width = 93;
		height = 48;
		speed = 7;
		
		maxHealth = 8;
		points = 8;
		damage = 3;

		addExplosion(new EnemyExplosion());
		explosion.setDamage(3);
		explosion.setColor(0xFFFFDE21);
		
		// Spawning one sprite height above the top keeps it out of view until it moves in.
		spawnMaxY = spawnMinY = -48;
	}
	
	@Override
	public void explode(FlxGroup explosions)
	{
		//remove explode when fall of screen
	}
	
	@Override
	public void reset(float X, float Y)
	{
		super.reset(X, Y);
		
		if(Save.soundEnabled){
			Sound.SndMeteor.play(true);
		}
	}
	
}
