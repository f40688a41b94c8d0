/*
 * Sets up the small, fast meteor: a 62 by 32 sprite, base speed 12 so each reset picks 9 to 15,
 * two health, spawned 32 pixels above the top and playing the meteor sound on reset when enabled.
 */
package com.selmerel.savethetoys.enemies.type2;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.persistence.Save;

public class MeteorSmall extends MeteorAbstract
{

	public MeteorSmall(float x, float y) {
		super(x, y, new float[][][]{{
			{2, -13},{28, -13},{28, 13},{2, 13}
		}});

		this.create();
		kill();
		
		loadGraphic(Assets.get("enemy_meteorsmall"), false, false, 62, 32);
		width = 62;
		height = 32;
		speed = 12;
		
		maxHealth = 2;
		points = 2;
		damage = 1;
		
		spawnMaxY = spawnMinY = -32;
	}
	
	@Override
	public void reset(float X, float Y)
	{
		super.reset(X, Y);
					
		if(Save.soundEnabled){
			Sound.SndMeteor.play(true);
		}
	}
	
}
