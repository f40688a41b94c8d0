// A replacement for the org.flxbox2d library, written for this project.
package org.flxbox2d.dynamics.joints;

import com.badlogic.gdx.physics.box2d.joints.WeldJoint;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

import org.flxbox2d.collision.shapes.B2FlxShape;

/**
 * Holds two shapes in the pose they have when create() runs.
 */
public class B2FlxWeldJoint extends B2FlxJoint<B2FlxWeldJoint, WeldJoint> {
	public B2FlxWeldJoint(B2FlxShape a, B2FlxShape b) {
		super(a, b);
	}

	@Override
	public B2FlxWeldJoint create() {
		WeldJointDef def = new WeldJointDef();
		def.initialize(bodyA(), bodyB(), anchor());
		return make(def);
	}
}
