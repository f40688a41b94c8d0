/*
 * A slowly sinking canopy; its frame follows type, and integer division sets health to 8, 4 or 2
 * for types 0, 1 and 2.
 */
package com.selmerel.savethetoys.enemies.type2;

import com.selmerel.savethetoys.assets.Assets;

import org.flxbox2d.collision.shapes.B2FlxShape;
import org.flxbox2d.dynamics.joints.B2FlxRevoluteJoint;

public class Parachute extends EnemyType2
{
	
	public Parachute(float x, float y, int type) {
		super(x, y, new float[][][]{{
			{0,-44},{20,-40},{42,-22},{48,0},{-48,0},{-42,-22},{-20,-40}
		}});
		
		setGravityScale(0.1f);
		
		create();
		kill();
		
		loadGraphic(Assets.get("enemy_parachute"), true, false, 96, 88);
		setFrame(type);
		
		maxHealth = 8 / (type + 1);
		
		points = 5;
		
	}
	
	public void attach(B2FlxShape shape)
	{
		// A revolute joint at the canopy centre lets the shape turn about that point.
		new B2FlxRevoluteJoint(this, shape).setAnchorA(body.getWorldCenter()).create();
	}
}
