package com.selmerel.savethetoys.bullets;

import com.selmerel.savethetoys.managers.LayerManager;

import org.flxbox2d.collision.shapes.B2FlxCircle;

/**
 * Just a big invisible circle used to help me count how much damage a splash bomb is causing
 *
 */
public class SplashDamage extends BulletAbstract
{
	public SplashDamage(float radius, short categoryBits, short maskBits)
	{
		super(0,0,
				 new float[][][]
						 {
							{ {-1.0f, -1.0f }, { 1.0f, -1.0f }, { 1.0f,  1.0f }, {-1.0f, 1.0f } }	
						 }
				 );
		
		//Invisible sensor circle of the given radius
		create();
		// As a sensor it reports overlaps without pushing
		// bodies, and zero gravity keeps it where placed.
		B2FlxCircle circle = new B2FlxCircle(0,0, radius)
							 .setCategoryBits( categoryBits )
							 .setMaskBits( maskBits )
							 .setSensor ( true )
							 .setGravityScale( 0 )
							 ;	
		createFixture( circle.fixtureDef, true );
		// Starts dead and hidden until revived.
		kill();
		visible = false;
		LayerManager.lyrEffects.add(this);
	}
	
	@Override
	public void revive()
	{
		super.revive();
		// Each revive restarts time from zero.
		time = 0;
	}
	
	/**
	 * @see com.selmerel.savethetoys.bullets.BulletAbstract#hurt(float)
	 */
	@Override
	public void hurt(float Damage)
	{}
	
	/**
	 * @see com.selmerel.savethetoys.bullets.BulletAbstract#explode(float, float)
	 */
	@Override
	public void explode(float x, float y)
	{}
}
