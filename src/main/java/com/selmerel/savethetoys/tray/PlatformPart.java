/*
 * Builds the tray as a 256-by-20 frictionless physics box held on a vertical wheel-joint axis. On
 * kill() it only changes to frame 1 and clears alive, without leaving the scene.
 */
package com.selmerel.savethetoys.tray;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.assets.Assets;

import org.flxbox2d.collision.shapes.B2FlxBox;
import org.flxbox2d.dynamics.joints.B2FlxWheelJoint;

public class PlatformPart extends B2FlxBox {

	public PlatformPart(float p_x, float p_y) {
		super(p_x, p_y, 256, 20);
		
		loadGraphic(Assets.get("tray"), true, false, 256, 32);
		fixtureDef.friction = 0;
		fixtureDef.restitution = 0;
		fixtureDef.density = 1.5f;
		
		// Category 4 is the one both tilt parts accept, and mask 450 includes their category 256.
		fixtureDef.filter.categoryBits = 4;
		fixtureDef.filter.maskBits = 450;
		bodyDef.bullet = true;
		create();
		new B2FlxWheelJoint(this, null).setAxis(new Vector2(0, -1)).setFrequencyHz(0).setDampingRatio(0).create();
	}
	
	@Override
	public void kill() {
		alive = false;
		setFrame(1);
	}

	@Override
	public void revive() {
		super.revive();
		setFrame(0);
	}
	
}
