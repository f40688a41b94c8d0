/*
 * Base for bosses whose death plays out over time. hurt() only subtracts damage and, at zero
 * health, marks the boss not alive and starts it flickering. update() then counts deadTime seconds
 * down, passing the stored explosion group to the parent's explode each frame while one is stored,
 * and calls kill() when the countdown ends. reset() restarts that countdown and switches to boss
 * music once, guarded by a static flag that each constructor clears.
 */
package com.selmerel.savethetoys.enemies.bosses;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.assets.Music;
import com.selmerel.savethetoys.enemies.EnemyAbstract;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flixel.FlxGroup;

public class BossAbstract extends EnemyAbstract
{
	protected float deadTime = 3;
	
	public boolean isFalling;
	public boolean stop;
	
	private float _deadCounter;
	
	protected FlxGroup explosions;
	
	protected static boolean _isPlayingMusic = false;

	public BossAbstract(float x, float y, float[][][] vertices)
	{
		super(x, y, vertices);
		
		maxExplosions = 2;
		_isPlayingMusic = false;
	}
	
	@Override
	public void update() 
	{
		if (!alive && _deadCounter > 0)
		{
			_deadCounter -= FlxG.elapsed;
			
			if (explosions != null)
				super.explode(explosions);
			
			if (_deadCounter <= 0)
				kill();
			
		}
		super.update();
	}
	
	@Override
	public void hurt(float damage, Vector2 impact) 
	{
		health -= damage;
		if (health <= 0)
		{
			alive = false;
			flicker(-1);
		}
	}
	
	@Override
	public void reset(float x, float y) 
	{
		super.reset(x, y);
		
		_deadCounter = deadTime;
		isFalling = false;
		
		if (!_isPlayingMusic)
		{
			_isPlayingMusic = true;
			
			Music.currentBackgroundMusic = "music/boss.ogg";
			
			if (Save.musicEnabled)
				FlxG.playMusic(Music.currentBackgroundMusic);
		}
		
	}
	
	@Override
	public void explode(FlxGroup explosions) 
	{
		// Only the first group is kept; the explosions themselves are spawned from update() each
		// frame of the death countdown.
		if (this.explosions == null)
			this.explosions = explosions;
	}
	
	public void stopAttack(){}
	public void attack(){}
	public void fall()
	{
		isFalling = true;
	}
	
	@Override
	public void destroy()
	{
		super.destroy();
		
		explosions = null;

	}

}
