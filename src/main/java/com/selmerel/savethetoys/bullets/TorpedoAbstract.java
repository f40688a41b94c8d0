package com.selmerel.savethetoys.bullets;

import com.badlogic.gdx.math.MathUtils;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxObject;
import org.flxbox2d.common.B2FlxV2;

/**
 * A Torpedo bullet
 *
 */
public class TorpedoAbstract extends EnemyBulletAbstract
{
	protected float degree;
	
	/**
	 * Constructor
	 * @param X Spawn X position
	 * @param Y Spawn Y position
	 */
	public TorpedoAbstract(float X, float Y, float[][][] vertices)
	{
		super(X, Y, vertices);
		//Setup common properties
		setFriction(.2f);
		setDensity(1);
		// These are defaults. Subclasses overwrite speed after this constructor returns.
		speed = 8;
		degree = 90;
		
	}
	
	@Override
	public void move(float x, float y, float angle)
	{
		
		// reset() zeroes linearVelocity and plays the launch sound before the body is placed 22
		// below y with angle 0.
		reset(x, y);
		// This is the target angle in degrees that update() compares the body's angle against.
		degree = angle;
		
		//Set positon and angle of torpedo
		body.setTransform( new B2FlxV2(x, 22 + y), 0.0f);
		// With facing LEFT it spins the negative way, otherwise the positive way, until update()
		// stops it.
		if(getFacing() == FlxObject.LEFT)
		{
			body.setAngularVelocity(-2);
		} else
		{
			body.setAngularVelocity(2);
		}
	}
	
	/**
	 * @see com.selmerel.savethetoys.bullets.BulletAbstract#update()
	 */
	@Override
	public void update()
	{
		//Stop turning torpedo once in correct orientation
		if (   body.getAngle() * MathUtils.radiansToDegrees >= degree
				|| (body.getAngle() * MathUtils.radiansToDegrees <= -degree 
						&& getFacing() == FlxObject.LEFT)   )
		{
			// Once the target is passed, spin stops and velocity is reapplied every frame as
			// (cos(degree) * ±speed, speed). For example, at 90 degrees x is about 0.
			body.setAngularVelocity(0);
			
			if(getFacing() == FlxObject.LEFT)
			{
				//Keep moving in the right direction.
				linearVelocity.set( MathUtils.cos(degree * MathUtils.degreesToRadians) * -speed, speed);
			} else 
			{
				//Keep moving in the right direction.
				linearVelocity.set( MathUtils.cos(degree * MathUtils.degreesToRadians) * speed, speed);
			}	
		}
		
		//Now do other stuff
		super.update();
	}
	
	/**
	 * @see com.selmerel.savethetoys.bullets.BulletAbstract#reset(float, float)
	 */
	@Override
	public void reset(float X, float Y)
	{
		super.reset(X, Y);
		// Clears old motion from a reused torpedo. The sound plays only when sound is enabled.
		linearVelocity.set(0, 0);
		if(Save.soundEnabled){
		Sound.SndTorpedo.play(true);
		}
	}
}
