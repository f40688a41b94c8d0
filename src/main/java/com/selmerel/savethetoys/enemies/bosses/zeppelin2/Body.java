/*
 * Runs the hull of the second zeppelin boss as a physics body built from four polygons. It first
 * moves right for startTime seconds, then counts stopTime down and flags a retreat. If it is
 * killed with health left, it hides, keeps that health and respawns three seconds later at a fixed
 * spot. If it is killed with no health, its joints are broken and the level may be marked
 * defeated.
 */
package com.selmerel.savethetoys.enemies.bosses.zeppelin2;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.bosses.BossAbstract;
import com.selmerel.savethetoys.managers.GameManager;

import org.flixel.FlxG;
import org.flixel.FlxObject;

public class Body extends BossAbstract
{
	public Body(float posX, float posY)
	{
		//Create a Sprite
		super(posX, posY, new float[][][]
		{
			{
				{18, -80},
				{38, -80},
				{112, -68},
				{157, -47},
				{172, -37},
				{185, -21},
				{192, 0},
				{18, 0}
			},
			{
				{18, 0},
				{192, 0},
				{185, 21},
				{172, 37},
				{157, 47},
				{112, 68},
				{38, 80},
				{18, 80}
			},
			{
				{18, -80},
				{18, 0},
				{-155, 0},
				{-148, -21},
				{-135, -37},
				{-120, -47},
				{-75, -68},
				{-1, -80}
			},
			{
				{-155, 0},
				{18, 0},
				{18, 80},
				{-1, 80},
				{-75, 68},
				{-120, 47},
				{-135, 37},
				{-148, 21}
			},
		});
		create();
		kill();
		setGravityScale(0);
		loadGraphic(Assets.get("boss_zeppelin2"), true, true, 386, 210);
		offset.y = 3;
		maxHealth = 850;
		_currentHealth = 850;
		points = 700;
		maxExplosions = 2;
		startTime = 13.75f;
		stopTime = 1;
	}
	
	//Default Values
	private float _currentHealth;
	private float _gravity;
	
	private float _resetCounter;
	private float stopCounter;
	private float stopTime;
	
	@Override
	public void update()
	{
		// While a respawn is pending, update does nothing else; when the 3-second timer runs out,
		// the body resets and this frame carries on.
		if (_resetCounter > 0)
		{
			_resetCounter -= FlxG.elapsed;
			if (_resetCounter <= 0)
			{
				reset(0, 0);
			}
			else
			{
				return;
			}
		}
		
		if (startCounter > 0)
		{
			body.setLinearVelocity(1, 0);
			startCounter -= FlxG.elapsed;
		}
		else if (stopCounter > 0)
		{
			stopCounter -= FlxG.elapsed;
			isRetreat = true;
		}
		
		// Gravity scale flips sign around y = 17.2; any y at or above 17.2 takes the first branch,
		// so the second only runs below 17.2.
		if (alive && y >= 17.2f)
		{
			setGravityScale( -_gravity);
		}
		else if (alive && y <= 17.7f)
		{
			setGravityScale(_gravity);
		}
		
		super.update();
	}
	
	@Override
	public void hurt(float damage, Vector2 point)
	{
		if (alive)
		{
			super.hurt(damage, point);
			
			// This hit just killed it, so the drive stops and a small gravity scale lets it sink
			// slowly.
			if (!alive)
			{
				body.setLinearVelocity(0, 0);
				setGravityScale(.1f);
			}
		}
	}
	
	@Override
	public void kill()
	{
		this.setActive(false);
		alive = exists = visible = false;
		removeFromFocus();
		
		if (items != null && dropItem) dropItems();
		
		if (health <= 0)
		{
			killJoints();
			if (endGameByKill)
			{
				GameManager.levelDefeated = true;
			}
		}
		else
		{
			// Killed with health left: this health is restored by reset, which update calls once
			// the 3-second timer expires.
			_currentHealth = health;
			visible = false;
			_resetCounter = 3;
		}
	}
	
	@Override
	public void reset(float posX, float posY)
	{
		setFacing(FlxObject.RIGHT);
		// The position arguments are ignored, so the body always respawns facing right at (-200,
		// 100).
		super.reset(-200, 100);
		
		stopCounter = stopTime;
		health = _currentHealth;
		visible = true;
	}
}
