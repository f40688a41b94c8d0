/*
 * A 28x28 square boss weapon that fires two pooled vulcan bullets per burst and reuses the
 * aim-and-burst cycle inherited from EnemyType7. Its kill and reset overrides keep health across a
 * kill that does not end it. kill only tears the body down when health is spent, the enemy is
 * below the screen or it is already not alive. reset refuses to revive once the saved health
 * reaches zero.
 */
package com.selmerel.savethetoys.enemies.type7;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.bullets.EnemyVulcanBullet;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;

public class EnemyMegaVulcan extends EnemyType7
{
	/**
	 * Health saved by kill and restored by reset; at zero or below the enemy can no longer be
	 * reset.
	 */
	private float _currentHealth;
	
	public EnemyMegaVulcan(float X, float Y) {
		super(X, Y, new float[][][]{ { { -14, -14 }, { 14, -14 }, { 14, 14 }, { -14, 14 } } });
		
		setFriction(0.7f);
    	setDensity(0.3f);
    	
    	create();
    	kill();
		
		loadGraphic(Assets.get("weapon_megavulcan"));
		
		fireRate = 0.17f;
		shots = 2;
		maxHealth = 100;
		_currentHealth = 100;
		points = 100;
		moveTime = 0.25f;
		damage = 7;
		
		addBullets(shots, EnemyVulcanBullet.class, true, LayerManager.lyrBossBullets);
	}
	
	public void shoot() {
		EnemyVulcanBullet b = (EnemyVulcanBullet) bullets.getFirstAvailable();
		
		if (b != null) {
			b.move(x + 32, y + 32, angle);
		}
	}
	
	public void fall()
	{
		super.kill();
		killJoints();
	}
	
	@Override
	public void kill() {
		// When none of these hold, nothing is torn down and only the current health is recorded.
		if (health <= 0 || y > FlxG.height || !alive) {
			killJoints();
			super.kill();
		}
		
		// Recorded on every call, so a later reset restores exactly this value.
		_currentHealth = health;
	}
	
	@Override
	public void reset(float X, float Y) {
		// Stops a spent weapon from coming back when its owner resets it.
		if (_currentHealth <= 0) return;
		super.reset(X, Y);
		
		health = _currentHealth;
	}
}
