/*
 * Configures a 45 by 16 torpedo whose box runs from -23 to 22 across, matching the frame width of
 * 45.
 */
package com.selmerel.savethetoys.bullets;

import com.selmerel.savethetoys.assets.Assets;

/**
 * The left-facing small Torpedo
 *
 */
public class TorpedoSmall extends TorpedoAbstract
{
	public TorpedoSmall()
	{
		super(0,0, new float[][][]
				             {
				                { {-23, -8.0f }, { 22, -8.0f }, { 22,  8.0f }, {-23, 8.0f } }	
				             }
				 );
		
		create();
		kill();
		
		loadGraphic( Assets.get("bullet_torpedosmall"), false, true, 45, 16 );
		maxHealth = 3;
		damage = 3;
		// Replaces the base speed of 8.
		speed = 4;
	}
}
