/*
 * A heavy small circle on a prismatic joint whose motor can be switched on and off. turnOn() and
 * turnOff() only flip the motor flag on the joint created in the constructor.
 */
package com.selmerel.savethetoys.tray;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.assets.Assets;

import org.flxbox2d.collision.shapes.B2FlxCircle;
import org.flxbox2d.dynamics.joints.B2FlxPrismaticJoint;

public class TiltControlPart extends B2FlxCircle {
	private B2FlxPrismaticJoint _prismatic;
	public TiltControlPart(float p_x, float p_y) {
		super(p_x, p_y, 8);
		loadGraphic(Assets.get("tilt"), false, false, 24, 24);
		offset.y=2;
		fixtureDef.density=100;
		fixtureDef.friction=0;
		fixtureDef.restitution=0;
		fixtureDef.filter.categoryBits=256;
		fixtureDef.filter.maskBits=4;
		// It shares group -1 with the top part, so under Box2D's negative-group rule the two never
		// collide. It meets only category 4, which is the tray.
		fixtureDef.filter.groupIndex=-1;
		bodyDef.bullet=true;
		create();
		// Travel is limited to 0 to 1.7 along the axis. When enabled, the motor drives at speed 25
		// with at most 650 force.
		_prismatic = new B2FlxPrismaticJoint(this, null).setAxis(new Vector2(0, 1)).setLowerTranslation(0).setUpperTranslation(1.7f).setEnableLimit(true).setMaxMotorForce(650).setMotorSpeed(25).create();
		
	}

	public void turnOn() {
		if (!_prismatic.getJoint().isMotorEnabled()) {
			_prismatic.getJoint().enableMotor(true);
		}
	}

	public void turnOff() {
		if (_prismatic.getJoint().isMotorEnabled()) {
			_prismatic.getJoint().enableMotor(false);
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		_prismatic=null;
	}
}
