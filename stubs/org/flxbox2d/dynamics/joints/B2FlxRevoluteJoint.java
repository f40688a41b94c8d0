// A replacement for the org.flxbox2d library, written for this project.
package org.flxbox2d.dynamics.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.flxbox2d.collision.shapes.B2FlxShape;

/**
 * A pin between two shapes. Anchor B defaults to anchor A; set both to join two different points.
 */
public class B2FlxRevoluteJoint extends B2FlxJoint<B2FlxRevoluteJoint, RevoluteJoint> {
	private final RevoluteJointDef def = new RevoluteJointDef();

	public B2FlxRevoluteJoint(B2FlxShape a, B2FlxShape b) {
		super(a, b);
	}

	public B2FlxRevoluteJoint setAnchorB(Vector2 anchor) {
		anchorB = anchor;
		return this;
	}

	/** Sets the speed only; the motor stays off until enableMotor(true). */
	public B2FlxRevoluteJoint setMotorSpeed(float speed) {
		def.motorSpeed = speed;
		return this;
	}

	public B2FlxRevoluteJoint setMaxMotorTorque(float torque) {
		def.maxMotorTorque = torque;
		return this;
	}

	@Override
	public B2FlxRevoluteJoint create() {
		def.initialize(bodyA(), bodyB(), anchor());
		if (anchorB != null) def.localAnchorB.set(bodyB().getLocalPoint(anchorB));
		return make(def);
	}
}
