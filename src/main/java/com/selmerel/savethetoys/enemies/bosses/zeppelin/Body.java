/*
 * Main hull of the zeppelin boss: a physics body built from four polygons that meet at local point
 * (18, 0), drawn with a 388 by 196 image. Each reset places it at (-200, 100) whatever the
 * arguments. It then drifts right at velocity 1 while startCounter runs, holds still for stopTime
 * seconds, and raises stop, which ZeppelinBoss uses to hang it on a bobbing joint.
 */
package com.selmerel.savethetoys.enemies.bosses.zeppelin;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.bosses.BossAbstract;

import org.flixel.FlxG;

public class Body extends BossAbstract{

	private float stopCounter;
	private float stopTime;

	public Body(float x, float y){
		super(
			x,
			y, 
			new float[][][] { 
				new float[][] { new float[] { 18, -80 }, new float[] { 38, -80 }, new float[] { 112, -68 }, new float[] { 157, -47 }, new float[] { 172, -37 }, new float[] { 185, -21 }, new float[] { 192, 0 }, new float[] { 18, 0 } }, 
				new float[][] { new float[] { 18, 0 }, new float[] { 192, 0 }, new float[] { 185, 21 }, new float[] { 172, 37 }, new float[] { 157, 47 }, new float[] { 112, 68 }, new float[] { 38, 80 }, new float[] { 18, 80 } }, 
				new float[][] { new float[] { 18, -80 }, new float[] { 18, 0 }, new float[] {-155, 0 }, new float[] {-148, -21 }, new float[] {-135, -37 }, new float[] {-120, -47 }, new float[] {-75, -68 }, new float[] {-1, -80 } },
				new float[][] { new float[] { -155, 0 }, new float[] { 18, 0 }, new float[] { 18, 80 }, new float[] { -1, 80 }, new float[] { -75, 68 }, new float[] { -120, 47 }, new float[] { -135, 37 }, new float[] { -148, 21 } }
			});
		// The hull is created dead, so it stays out of play until reset brings it in.
		create();
		kill();
		
		loadGraphic(Assets.get("boss_zeppelin"), true, false, 388, 196);

		maxHealth 	= 	650;
		points		= 	500;
		startTime	= 	13.75f;
		
		stopTime	=	1;
	}

	@Override
	public void update() {

		// The hold counts down only after the entry run ends. stop and the 0.2 gravity scale are
		// set once, on the frame stopCounter crosses zero.
		if(startCounter > 0) {
			this.body.setLinearVelocity(1, 0);
			startCounter -= FlxG.elapsed;
		}else if(stopCounter > 0){
			stopCounter -= FlxG.elapsed;
			this.body.setLinearVelocity(0, 0);
			if(stopCounter <= 0){
				stop = true;
				setGravityScale(0.2f);
			}
		}
		
		super.update();
	}

	@Override
	public void hurt(float damage, Vector2 point) {
		// If this hit kills the hull, it halts and sinks at gravity scale 0.1.
		if(alive){
			super.hurt(damage, point);
			if(!alive){
				this.body.setLinearVelocity(0, 0);
				setGravityScale(0.1f);
			}
		}
	}

	@Override
	public void kill() {
		super.kill();
		killJoints();
	}

	@Override
	public void reset(float x, float y) {
		super.reset(-200, 100);
		// The one-second hold is re-armed on every reset.
		stopCounter = stopTime;
	}

}
