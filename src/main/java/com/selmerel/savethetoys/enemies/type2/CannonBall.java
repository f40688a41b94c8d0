/*
 * Configures a cannonball enemy with a 32 by 32 box, slightly reduced gravity and two health,
 * created and killed so it starts inactive; every reset plays the bomb-drop sound when sound is
 * enabled in the save settings.
 */
package com.selmerel.savethetoys.enemies.type2;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.persistence.Save;

public class CannonBall extends EnemyType2
{
	
	public CannonBall(float x, float y) {
		super(x, y, new float[][][]{{{-16, -16}, {16, -16},{16, 16}, {-16, 16}}});
		
		loadGraphic(Assets.get("enemy_cannonball"), false, false, 32, 32);
		
		setGravityScale(0.9f);
		
		maxHealth = 2;
		damage = 2;
		points = 2;
		
		create();
		kill();
		
	}
	
	@Override
	public void reset(float X, float Y)
	{
		super.reset(X, Y);
		if(Save.soundEnabled){
			Sound.SndBombDrop.play(true);
		}
	}
	
}
