/*
 * Sets up a 58 by 16 torpedo whose box vertices span ±29 by ±8, matching its frame size.
 */
package com.selmerel.savethetoys.bullets;

import com.selmerel.savethetoys.assets.Assets;

/**
 * A right-of-screen facing torpedo
 */
public class Torpedo extends TorpedoAbstract
{
	public Torpedo()
	{
		super(0,0, new float[][][]
				             {
				                { {-29, -8.0f }, { 29, -8.0f }, { 29,  8.0f }, {-29, 8.0f } }	
				             }
				 );
		create();
		kill();
		
		//Create the graphic
		loadGraphic( Assets.get("bullet_torpedo"), false, true, 58, 16 );
		maxHealth = 4;
		damage = 4;
		// Overrides the base speed of 8.
		speed = 5;
	}
}
