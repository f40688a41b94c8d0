/*
 * Arm that carries the four front MegaVulcan guns. It has no weapon of its own, keeps its health
 * across kill and reset through _currentHealth, and can be dropped from the ship with fall.
 */
package com.selmerel.savethetoys.enemies.bosses.zeppelin;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

import org.flixel.FlxG;
import org.flxbox2d.common.math.B2FlxMath;

public class TurretHolder extends EnemyAbstract{

	private float _currentHealth;

	public TurretHolder(float x, float y){
		super(
				x,
				y, 
				new float[][][] { 
					new float[][] { new float[] { 54,-26 }, new float[] { 58, -21 }, new float[] { 40, -7 }, new float[] { 15, 6 }, new float[] { 0, 13 }, new float[] { -21, 20 }, new float[] { -54, 26 }, new float[] { -59,22 } }
		});
		create();
		kill();
		
		loadGraphic(Assets.get("boss_turretholder"), false, true, 117, 53);
		
		maxHealth 		= 	200;
		_currentHealth	=	200;
		points 			= 	200;
		maxExplosions 	= 	10;
		damage			=	20;
	}
	
	public void fall(){
		super.kill();
		this.killBody();
		this.killJoints();
		
		if(this.alive){
			this.killJoints();
			if(health > 10)health 	= 	10;
			this.alive 		= 	false;
			this.setGravityScale(0.7f);
			this.body.applyAngularImpulse(B2FlxMath.randomRange(-0.5f, 0.5f), true);
		}
	}
	
	@Override
	public void kill(){
		// Any other call leaves the arm attached and only records its health, which reset
		// restores.
		if(health <= 0 || y > FlxG.height || !alive){
			super.kill();
			this.killBody();
			this.killJoints();
		}
		
		_currentHealth = health;
	}

	@Override
	public void reset(float x, float y) {
		super.reset(x, y);
		// Zero gravity keeps the arm from sinking while it is attached.
		this.setGravityScale(0);
		health = _currentHealth;
	}

}
