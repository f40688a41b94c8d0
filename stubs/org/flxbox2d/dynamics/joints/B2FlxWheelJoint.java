// A replacement for the org.flxbox2d library, written for this project.
package org.flxbox2d.dynamics.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.WheelJoint;
import com.badlogic.gdx.physics.box2d.joints.WheelJointDef;

import org.flxbox2d.B2FlxB;
import org.flxbox2d.collision.shapes.B2FlxShape;

/**
 * A wheel on a sprung world axis; frequency 0 leaves the axis free.
 */
public class B2FlxWheelJoint extends B2FlxJoint<B2FlxWheelJoint, WheelJoint> {
	private final WheelJointDef def = new WheelJointDef();
	private final Vector2 axis = new Vector2(1, 0);

	public B2FlxWheelJoint(B2FlxShape a, B2FlxShape b) {
		super(a, b);
	}

	public B2FlxWheelJoint setAxis(Vector2 axis) {
		this.axis.set(axis);
		return this;
	}

	public B2FlxWheelJoint setFrequencyHz(float frequency) {
		def.frequencyHz = frequency;
		return this;
	}

	public B2FlxWheelJoint setDampingRatio(float ratio) {
		def.dampingRatio = ratio;
		return this;
	}

	/**
	 * Box2D 2.3 reads the spring's lever arms even while the spring is off, yet only sets them while
	 * it is on, so a joint built without a spring starts from whatever its memory held, NaN at times.
	 * Such a joint gets a spring for its first step, which sets them, and loses it right after.
	 */
	@Override
	public B2FlxWheelJoint create() {
		def.initialize(bodyA(), bodyB(), anchor(), axis);
		if (def.frequencyHz != 0) return make(def);
		def.frequencyHz = 1;
		make(def);
		def.frequencyHz = 0;
		B2FlxB.afterStep(() -> {
			if (exists()) joint.setSpringFrequencyHz(0);
		});
		return this;
	}
}
