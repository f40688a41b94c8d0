/*
 * An invisible circle on a motorless prismatic joint that can move between -1.45 and 0 along its
 * axis. Like the tilt control, it collides only with category 4.
 */
package com.selmerel.savethetoys.tray;

import com.badlogic.gdx.math.Vector2;

import org.flxbox2d.collision.shapes.B2FlxCircle;
import org.flxbox2d.dynamics.joints.B2FlxPrismaticJoint;

public class TiltTopPart extends B2FlxCircle {

	public TiltTopPart(float p_x, float p_y) {
		super(p_x, p_y, 8);
		fixtureDef.friction=0;
		fixtureDef.restitution=0;
		fixtureDef.density=50;
		fixtureDef.filter.categoryBits=256;
		fixtureDef.filter.maskBits=4;
		fixtureDef.filter.groupIndex=-1;
		bodyDef.bullet=true;
		create();
		visible=false;
		
		new B2FlxPrismaticJoint(this, null).setAxis(new Vector2(0, -1)).setLowerTranslation(-1.45f).setUpperTranslation(0).setEnableLimit(true).create();
	}


}
