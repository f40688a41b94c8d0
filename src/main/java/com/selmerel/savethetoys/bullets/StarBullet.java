package com.selmerel.savethetoys.bullets;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.effects.StarExplosion;

import org.flixel.FlxG;

/**
 * A star bullet
 *
 */
public class StarBullet extends BulletAbstract
{

	private int _frame;
	
	/**
	 * Constructor
	 * @param X Spawn X position
	 * @param Y Spawn Y position
	 */
	public StarBullet(float X, float Y)
	{
		super(X,Y,
				 new float[][][]
						 {
							{ {-8, -8.0f }, { 8.0f, -8 }, { 8.0f,  8.0f }, {-8.0f, 8.0f } }	
						 }
				 );
		
		// Starts dead until reset brings it into play.
		create();
		kill();
		
		//Setup common properties
		loadGraphic( Assets.get("bullet_star"), true, false, 16, 16 );
		speed = 19;
		maxHealth = 1;
		damage = 1;
		
		//Create random frame each bullet
		_frame = (int) ( FlxG.random() * 7 );
		// FlxG.random() is below 1, so the frame is 0 to 6. For example, 0.99 * 7 truncates to 6.
		setFrame(_frame);
		
		//setup explosion
		addExplosion( new StarExplosion() );
	}
	
	/**
	 * Constructor with Y at 0
	 * @param X Spawn X position
	 */
	public StarBullet(float X)
	{ 
		this(X, 0);
	}
	
	/**
	 * Constructor at the origin
	 */
	public StarBullet()
	{
		this(0,0);
	}
		
	/**
	 * @see com.selmerel.savethetoys.bullets.BulletAbstract#explode(float, float)
	 */
	@Override
	public void explode(float x, float y)
	{
		//Show the explosion
		explosion.show(x, y, angle);
		
		//Create another star for variety
		_frame++;
		// Each explosion advances one frame and wraps after 6, keeping the constructor's 0 to 6
		// range.
		if(_frame == 7)
		{
			_frame = 0;
		}
		
		setFrame(_frame);
	}
}
