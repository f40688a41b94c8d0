/*
 * Builds a nuke from three polygons that hangs without gravity until fall() sets its gravity
 * scale; the constructor already calls fall(), so a lone nuke drops at once. Stats scale with
 * type: type 0 gets gravity 1.25, health 14 and damage 3, type 1 gets 1.5, 18 and 6.
 */
package com.selmerel.savethetoys.enemies.type2;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.effects.EnemyExplosion;

import org.flixel.FlxGroup;

public class Nuke extends EnemyType2
{
	protected float fallSpeed;
	public boolean isFalling;
	
	public Nuke(float x, float y, int type)
	{
		super(x, y, new float[][][]{
			{
				{0, -28}, {16, -28}, {24, -12}, 
				{13, -5}, {16, 12}, {14, 20},
				{7, 27}, {0, 28}
			},
			{
				{0, -28}, {0, 28}, {-7, 27}, {-14, 20},
				{-16, 12}, {-13, -5}
			},
			{
				{-16, -28}, {0, -28}, {-13, -5}, {-24, -12}
			}
		});
		
		setGravityScale(0);
		
		create();
		kill();
		
		loadGraphic(Assets.get("enemy_nuke"), true, false, 48, 56);
		setFrame(type);
		
		fallSpeed = 1.25f + 0.25f * type;
		isFalling = true;
		
		int level = type + 1;
		maxHealth = level * 4 + 10;
		damage = level * 3;
		
		addExplosion(new EnemyExplosion());
		explosion.setDamage(level * 3);
		explosion.setAlpha(0.7f);
		
		// Only levels 1 and 2 set a blast colour and points; other types keep the defaults.
		if(level == 1){
			explosion.setColor(0xFFFF0000); 
			points = 20;
		}
		else if(level == 2){ 
			explosion.setColor(0xFF0000FF);
			points = 40;
		}
		
		fall();
	}
	
	@Override
	public void kill()
	{
		if (onScreen()) explode();
		super.kill();
	}
	
	@Override
	public void explode(FlxGroup explosions)
	{
		//remove explode when fall of screen
	}
	
	public void fall()
	{
		isFalling = true;
		setGravityScale(fallSpeed);
	}
}
