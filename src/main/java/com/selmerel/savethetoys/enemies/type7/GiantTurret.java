/*
 * A large boss turret with a 100x32 box body and a 168x168 sprite that fires one pooled purple
 * shot per burst along its aim angle. Like EnemyMegaVulcan, its kill and reset overrides keep
 * health between kills that do not finish it. fall() knocks it loose instead: it clears joints,
 * caps health, marks it not alive and turns on gravity with a random spin and push. Any later kill
 * then passes the !alive check and tears it down.
 */
package com.selmerel.savethetoys.enemies.type7;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.bullets.PurpleFire;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;
import org.flixel.FlxPoint;
import org.flxbox2d.common.math.B2FlxMath;

public class GiantTurret extends EnemyType7
{
	private final Vector2 _impulse = new Vector2();
	private float _currentHealth;
	
	public GiantTurret(float X, float Y) 
	{
		super(X, Y, new float[][][]{ { { -16, -16 }, { 84, -16 }, { 84, 16 }, { -16, 16 } } });
		
		create();
		kill();
		
		loadGraphic(Assets.get("boss_giantturret"));
		
		// The sprite is larger than the physics box, so the centre is set to the sprite's middle
		// and shots leave from there.
		height = 168f;
		width = 168f;
		
		center.x = width * 0.5f;
		center.y = height * 0.5f;
		
		target = new FlxPoint();
		
		maxHealth = 200;
		_currentHealth = 200;
		points = 200;
		maxExplosions = 5;
		shots = 1;
				
		addBullets(shots, PurpleFire.class, true, LayerManager.lyrBossBullets);
	}
	
	public void shoot() 
	{
		PurpleFire b = (PurpleFire) bullets.getFirstAvailable();
		
		if (b != null) {
			b.move(x + center.x, y + center.y, angle);
		}
	}
	
	public void fall()
	{
		if (alive) {
			killJoints();
			
			// Caps health at 8 so a falling turret takes only a few hits to finish, while keeping
			// lower health unchanged.
			if (health > 8) {
				health = 8f;
			}
			
			// Clearing alive stops EnemyType7.update from aiming or firing and lets the next kill
			// pass its check.
			alive = false;
			setGravityScale(0.75f);
			body.applyAngularImpulse(B2FlxMath.randomRange(-0.5f, 0.5f), true);
			// The random horizontal part ranges over ±0.1, so each fall drifts differently.
			body.applyLinearImpulse(_impulse.set(B2FlxMath.randomRange(-0.1f, 0.1f), -0.5f), body.getWorldCenter(), true);
		}
	}
	
	@Override
	public void kill() {
		if (health <= 0 || y > FlxG.height || !alive) {
			killJoints();
			super.kill();
		}
		
		_currentHealth = health;
	}
	
	@Override
	public void reset(float X, float Y) {
		if (_currentHealth <= 0) return;
		super.reset(X, Y);
		setGravityScale(0f);
		
		health = _currentHealth;
	}
}
