/*
 * Base for falling enemies: hidden for 0.05 s after each reset, and killed without an item drop
 * once off screen past the bottom, right or left edge.
 */
package com.selmerel.savethetoys.enemies.type2;

import com.selmerel.savethetoys.enemies.EnemyAbstract;

import org.flixel.FlxG;

public class EnemyType2 extends EnemyAbstract
{
	private float visibleTime;

	public EnemyType2(float X, float Y, float[][][] vertices){
		super(X,Y,vertices);
	
		setGravityScale(1);
	}
	
	@Override
	public void update()
	{
		if (visibleTime > 0) {
			visibleTime -= FlxG.elapsed;
			if (visibleTime <= 0) {
				visible = true;
			}
		}
		
		// The top edge is not tested, so enemies spawned above the screen are kept.
		if(!onScreen() && (y > FlxG.height || x > FlxG.width ||  x < 0 - width))
		{
			dropItem = false;
			kill();
		}
		super.update();
	}
	
	@Override
	public void reset(float X, float Y)
	{
		super.reset(X, Y);
		
		visibleTime = 0.05f;
		visible = false;
	}
		
}
