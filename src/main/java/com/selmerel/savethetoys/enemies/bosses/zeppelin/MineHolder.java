/*
 * Mine launcher hung under the zeppelin hull, owning a pool of four MiniMine enemies on the second
 * enemy layer. releaseMine starts a burst that update fires every 0.2 s until four mines are out,
 * and shoot tosses each one with an impulse. Like the other holders, it keeps its health across
 * kill and reset, and fall drops it from the ship.
 */
package com.selmerel.savethetoys.enemies.bosses.zeppelin;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;
import com.selmerel.savethetoys.enemies.type5.MiniMine;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flxbox2d.common.math.B2FlxMath;

public class MineHolder extends EnemyAbstract{

	private FlxGroup mines;
	/**
	 * Reused for every shot, so launching a mine allocates no new vector.
	 */
	private final Vector2 _impulse	= 	new Vector2();
	private float _currentHealth;

	public MineHolder(float x, float y){
		super(
				x,
				y, 
				new float[][][] { 
					new float[][] { new float[] { -20, -13 }, new float[] { 20, -13 }, new float[] { 4, 13 }, new float[] { -17, 13 }, new float[] { -20, 11 } }
		});
		create();
		kill();
		
		loadGraphic(Assets.get("boss_mineholder"), true, true, 40, 26);
		maxHealth 	=	 200;
		_currentHealth = 200;
		points 		=	 180;
		
		maxExplosions = 	 5;
		
		damage		=	 15;
		fireRate	=	0.2f;
		shots		=	 4;		
	
		mines		=	 new FlxGroup();
		for(int i = 0 ; i < shots ; i++){
			mines.add(new MiniMine(0,0));
		}
		
		LayerManager.lyrEnemies2.add(mines);
	}
	
	@Override
	public void update(){
		if(shootCounter > 0){
			shootCounter -= FlxG.elapsed;
			// Same burst timing as the bomb bay: four mines at 0.2, 0.4, 0.6 and 0.8 s after
			// releaseMine.
			if(shootCounter <= 0 && shots > shootCount){
				shoot();
				shootCounter = fireRate;
				shootCount++;
			}
		}
		
		super.update();
	}
	
	@Override
	public void shoot(){
		EnemyAbstract mine = (EnemyAbstract) mines.getFirstAvailable();
		if(mine != null){
			mine.reset(x + 20, y + height - 14);
			
			// y is fixed at -0.75 and x is random between -0.2 and 0.2, so mines scatter sideways.
			mine.body.applyLinearImpulse(_impulse.set(B2FlxMath.randomRange(-0.2f, 0.2f),  -0.75f), mine.body.getWorldCenter(), true);
		}
	}
	
	public void releaseMine(){
		shootCounter = this.fireRate;
		shootCount	 = 0;
	}
	
	public void fall(){
		super.kill();
		this.killBody();
		this.killJoints();
		
		// If the part is still alive here, health is capped at 10, shooting stops, and it tumbles
		// down at gravity 0.6 with a random spin.
		if(this.alive){
			this.killJoints();
			if(health > 10)health 	= 	10;
			shootCounter 	= 	0;
			this.alive 		= 	false;
			this.setGravityScale(0.6f);
			this.body.applyAngularImpulse(B2FlxMath.randomRange(-0.5f, 0.5f), true);
		}
	}
	
	@Override
	public void kill(){
		// Only empty health, a position below the screen or an already dead part leads to a real
		// kill. Health is recorded either way.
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
		this.setGravityScale(0);
		health = _currentHealth;
	}

	@Override
	public void destroy() {
		super.destroy();
		mines = null;
	}
}
