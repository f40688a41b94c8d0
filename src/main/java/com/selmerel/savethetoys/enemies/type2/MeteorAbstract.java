/*
 * Base for meteors flying in a straight line: reset derives an angle from the spawn x and stores a
 * velocity, which update reapplies each frame while alive so gravity cannot bend the path. Meteors
 * are culled off screen on the side they head for and explode when killed while visible.
 */
package com.selmerel.savethetoys.enemies.type2;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import org.flixel.FlxG;
import org.flxbox2d.common.B2FlxV2;
import org.flxbox2d.common.math.B2FlxMath;

public class MeteorAbstract extends EnemyType2
{
	protected final B2FlxV2 transform = new B2FlxV2();
	protected final Vector2 linearVelocity = new Vector2();
	
	protected float speed = 10;
	protected boolean right;
	
	public MeteorAbstract(float x, float y, float[][][] vertices) {
		super(x, y, vertices);
		
		spawnMinX = 0;
		spawnMaxX = FlxG.width;
		spawnMinY = spawnMaxY = 0;
	}
	
	@Override
	public void update()
	{
		if(alive){
			body.setLinearVelocity(linearVelocity);
		}
		
		if(!onScreen() && (y >= FlxG.height ||  
							(right && x > FlxG.width) || 
							(!right && x < 0 - width)))
		{
			dropItem = false;
			kill();
		}
		super.update();
	}
	
	@Override
	public void kill()
	{
		if (onScreen()) explode();
		super.kill();
	}
	
	@Override
	public void reset(float X, float Y)
	{
		super.reset(X, Y);
					
		if(x <= 240)
		{
			// x = 0 gives exactly 80°, x = 240 a range of 57° to 80°; both aim toward +x.
			angle = B2FlxMath.randomRange(80 - x * 0.09583333f, 80) * MathUtils.degreesToRadians;
			right = true;
		}
		else{
			// x = 480 narrows this to exactly 100°, aiming toward -x.
			angle = B2FlxMath.randomRange(100, 123 - x * 0.047916666f) * MathUtils.degreesToRadians;
			right = false;
		}
		
		body.setTransform(transform.set(x, y), angle);
		
		float s = B2FlxMath.randomRange(speed - 3, speed + 3);
		linearVelocity.set(MathUtils.cos(angle) * s, MathUtils.sin(angle) * s);
	}
	
}
