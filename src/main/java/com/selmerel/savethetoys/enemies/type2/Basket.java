/*
 * Drives a hovering basket enemy that hangs with no gravity, opens after its start counter runs
 * out, then fires one pooled bullet each time its shoot counter expires. close() starts a retreat
 * that stops shooting and kills it once off screen, fall() turns gravity on once, and reset
 * restores the hovering, closed state.
 */
package com.selmerel.savethetoys.enemies.type2;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.bullets.BulletBill;
import com.selmerel.savethetoys.bullets.EnemyBulletAbstract;

import org.flixel.FlxG;

public class Basket extends EnemyType2
{
	private boolean _isOpen;
	private boolean _isFalling;

	public Basket(float x, float y, int type) {
		super(x, y, new float[][][]{{
			{-16,-20},{16,-20},{16,4},{-16,4}
		}});
		
		setGravityScale(0f);
		
		create();
		kill();
		
		addAnimation("default",new int[]{0},12,true);
		addAnimation("open",new int[]{0,1,2,3},12,false);
		addAnimation("close",new int[]{3,2,1,0},12,false);
		
		maxExplosions = 3;
		
		startTime = 3;
		shootTime = startTime + 0.7f;
		
		addBullets(5, BulletBill.class);
		
		switch(type)
		{
			case 0:
				loadGraphic(Assets.get("enemy_basket"), true, false, 32, 39);
				damage = 3;
				maxHealth = 75;
				points = 50;
				fireRate = 1.25f;
				shots = 2;
				break;
			case 1:
				loadGraphic(Assets.get("enemy_basket2"), true, false, 32, 39);
				damage = 5;
				maxHealth = 100;
				points = 75;
				fireRate = 0.75f;
				shots = 5;
				break;
		}
	}
	
	@Override
	public void update()
	{
		//has not opened yet
		if(startCounter > 0 && !_isOpen){
			// Counts down only until the basket opens; reaching zero plays the open animation
			// once.
			startCounter -= FlxG.elapsed;

			if(startCounter <= 0){
				play("open");
				_isOpen = true;
			}
		}
		
		if(shootCounter > 0)
		{
			shootCounter -= FlxG.elapsed;
			
			if(shootCounter <= 0)
			{
				shoot();
				// Restarts the countdown, so type 0 fires every 1.25 s and type 1 every 0.75 s.
				shootCounter = fireRate;
			}
		}
		
		//retreating now
		if(!onScreen() && isRetreat) kill();
		super.update();
	}
	
	@Override
	public void shoot()
	{
		if(bullets != null)
		{
			// Draws from the pool of five bullets; when all are in use this shot is skipped.
			EnemyBulletAbstract bullet = (EnemyBulletAbstract) bullets.getFirstAvailable();
			
			if(bullet != null)
				bullet.move(x + 16, y + 16, (float) (Math.PI / 2));
		}
	}
	
	public void fall()
	{
		if(!_isFalling)
		{
			setGravityScale(1);
			// Caps health at 11 so a falling basket goes down in fewer hits; _isFalling keeps this
			// to one time.
			if(health > 11)
				health = 11;
			_isFalling = true;
		}
	}

	public void close()
	{
		if(_isOpen)
		{
			play("close");
			_isOpen = false;
			isRetreat = true;
			
			//can't shoot anymore
			shootCounter = 0;
		}
	}
	
	@Override
	public void reset(float X, float Y)
	{
		super.reset(X, Y);
		play("default");
		_isOpen = false;
		_isFalling = false;
		setGravityScale(0);
	}
}
