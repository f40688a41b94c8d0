/*
 * Configures a 36 by 10 torpedo whose ±18 by ±5 box matches its frame.
 */
package com.selmerel.savethetoys.bullets;

import com.selmerel.savethetoys.assets.Assets;

/**
 * The left-facing TorpedoTiny
 *
 */
public class TorpedoTiny extends TorpedoAbstract
{
	public TorpedoTiny()
	{
		super(0,0, new float[][][]
				             {
				                { {-18, -5.0f }, { 18, -5.0f }, { 18,  5.0f }, {-18, 5.0f } }	
				             }
				 );
		
		create();
		kill();
		
		loadGraphic( Assets.get("bullet_torpedotiny"), false, true, 36, 10 );
		maxHealth = 1;
		damage = 2;
		// Replaces the base speed of 8 set in the parent constructor.
		speed = 4;
	}
}
