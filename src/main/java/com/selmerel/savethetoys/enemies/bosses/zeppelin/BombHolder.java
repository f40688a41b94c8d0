/*
 * Bomb bay hung under the zeppelin hull, owning a pool of three BombDrop enemies added to the
 * enemy layer. releaseBomb starts a burst, and update then fires one bomb at a time through shoot.
 * Health survives kill and reset through _currentHealth, so a reset part comes back with the
 * health it had, not with full health.
 */
package com.selmerel.savethetoys.enemies.bosses.zeppelin;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.enemies.EnemyAbstract;
import com.selmerel.savethetoys.enemies.type2.BombDrop;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxObject;

public class BombHolder extends EnemyAbstract{

	private FlxGroup bombs;
	private float _currentHealth;

	public BombHolder(float x, float y){
		super(
				x,
				y, 
				new float[][][] { 
					new float[][] { new float[] {-64,-34.5f}, new float[] { 64,-34.5f}, new float[] {  35.6f,31} , new float[] {  0,34} }
		});
		create();
		kill();
		
		loadGraphic(Assets.get("boss_bombholder"), true, true, 127, 69);
		
		maxHealth			= 	200;
		_currentHealth		=	200;
		points				= 	180;
		maxExplosions 		= 	5;
		
		shots				=	3;
		damage				= 	20;
		fireRate			=	0.2f;
		
		bombs	=	new FlxGroup();
		for(int i = 0 ; i < shots ; i++){
			bombs.add(new BombDrop(0,0));
		}
		
		LayerManager.lyrEnemies.add(bombs);
	}
	
	@Override
	public void update(){
		// Burst trace with fireRate 0.2 and shots 3: bombs drop 0.2, 0.4 and 0.6 s after
		// releaseBomb. shootCount is then 3, so the counter stays at or below zero until the next
		// release.
		if(shootCounter > 0){
			shootCounter -= FlxG.elapsed;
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
		EnemyAbstract bomb = (EnemyAbstract) bombs.getFirstAvailable();
		// When every pooled bomb is still in play, the shot is skipped, but update still counts
		// it.
		if(bomb != null){
			if(Save.soundEnabled)Sound.SndBombDrop.play(true);
			// Facing RIGHT spawns the bomb 97 px in, any other facing 30 px. Both are 11 px above
			// the bottom edge.
			if(this.getFacing() == FlxObject.RIGHT)bomb.reset(x + 97, y + height - 11);
			else bomb.reset(x + 30, y + height - 11);
			bomb.setFacing(this.getFacing());
		}
	}
	
	public void releaseBomb(){
		shootCounter = this.fireRate;
		shootCount	 = 0;
	}
	
	/**
	 * Drops the part whatever its health, skipping the checks in kill and leaving _currentHealth
	 * unchanged.
	 */
	public void fall(){
		super.kill();
		this.killBody();
		this.killJoints();
	}
	
	@Override
	public void kill(){
		// Any other kill call only records health, and the part keeps its body and joints.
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
		// Zero gravity keeps the bay from sinking while it is attached.
		this.setGravityScale(0);
		health = _currentHealth;
	}

	@Override
	public void destroy() {
		super.destroy();
		bombs = null;
	}
}
