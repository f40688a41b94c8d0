// A replacement for the org.flxbox2d library, written for this project.
package org.flxbox2d.dynamics.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;

import org.flxbox2d.collision.shapes.B2FlxShape;

/**
 * A slider along a world axis; translations in metres.
 */
public class B2FlxPrismaticJoint extends B2FlxJoint<B2FlxPrismaticJoint, PrismaticJoint> {
	private final PrismaticJointDef def = new PrismaticJointDef();
	private final Vector2 axis = new Vector2(1, 0);

	public B2FlxPrismaticJoint(B2FlxShape a, B2FlxShape b) {
		super(a, b);
	}

	public B2FlxPrismaticJoint setAxis(Vector2 axis) {
		this.axis.set(axis);
		return this;
	}

	public B2FlxPrismaticJoint setLowerTranslation(float translation) {
		def.lowerTranslation = translation;
		return this;
	}

	public B2FlxPrismaticJoint setUpperTranslation(float translation) {
		def.upperTranslation = translation;
		return this;
	}

	public B2FlxPrismaticJoint setEnableLimit(boolean enable) {
		def.enableLimit = enable;
		return this;
	}

	public B2FlxPrismaticJoint setEnableMotor(boolean enable) {
		def.enableMotor = enable;
		return this;
	}

	public B2FlxPrismaticJoint setMaxMotorForce(float force) {
		def.maxMotorForce = force;
		return this;
	}

	public B2FlxPrismaticJoint setMotorSpeed(float speed) {
		def.motorSpeed = speed;
		return this;
	}

	@Override
	public B2FlxPrismaticJoint create() {
		def.initialize(bodyA(), bodyB(), anchor(), axis);
		return make(def);
	}
}
