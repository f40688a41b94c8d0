package com.selmerel.savethetoys.bullets;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.effects.VulcanExplosion;

/**
 * A vulcan cannon bullet.
 *
 */
public class VulcanBullet extends BulletAbstract
{
	/**
	 * Constructor
	 * @param X Spawn X position
	 * @param Y Spawn Y position
	 */
	public VulcanBullet(float X, float Y)
	{
		super(X,Y,
				 new float[][][]
						 {
							{ {-13.5f, -4.0f }, { 13.5f, -4.0f }, { 13.5f,  4.0f }, {-13.5f, 4.0f } }	
						 }
				 );
		// Density is set before create(), the same order the torpedoes use.
		setDensity(.1f);
		create();
		kill();
		
		//Load common properties
		loadGraphic( Assets.get("bullet_vulcancannon"), true, false, 35, 16 );
		// Three frames at 10 per second, not looped. reset() restarts the animation each time.
		addAnimation("default", new int[]{0, 1, 2}, 10, false);
		speed = 20;
		maxHealth = 4;
		damage = 4;
		
		//setup explosion
		addExplosion( new VulcanExplosion() );
	}
	
	/**
	 * Constructor with Y at 0
	 * @param X Spawn X position
	 */
	public VulcanBullet(float X)
	{ 
		this(X, 0);
	}
	
	/**
	 * Constructor at the origin
	 */
	public VulcanBullet()
	{
		this(0,0);
	}
	
	@Override
	public void explode(float x, float y)
	{
		// The explosion is turned to match the bullet's angle.
		explosion.show( x, y, angle);
	}
	
	@Override
	public void reset(float X, float Y)
	{
		super.reset(X, Y);
		play("default");
		// A small spin is added on every reset, and true wakes the body so the impulse takes
		// effect.
		body.applyAngularImpulse(.015f, true);
	}

}
