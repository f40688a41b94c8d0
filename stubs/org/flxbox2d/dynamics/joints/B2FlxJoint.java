// A replacement for the org.flxbox2d library, written for this project.
package org.flxbox2d.dynamics.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;

import org.flxbox2d.B2FlxB;
import org.flxbox2d.collision.shapes.B2FlxShape;

/**
 * Builds a joint between two shapes, null meaning the ground. Anchors are world points in
 * metres; with none set, both bodies are tied at the world centre of the first shape given.
 */
@SuppressWarnings("unchecked")
public abstract class B2FlxJoint<T extends B2FlxJoint<T, J>, J extends Joint> {
	protected final B2FlxShape a, b;
	protected Vector2 anchorA, anchorB;
	protected J joint;

	public B2FlxJoint(B2FlxShape a, B2FlxShape b) {
		this.a = a;
		this.b = b;
	}

	public T setAnchorA(Vector2 anchor) {
		anchorA = anchor;
		return (T) this;
	}

	public abstract T create();

	protected Body bodyA() {
		return a == null ? B2FlxB.ground : a.body;
	}

	protected Body bodyB() {
		return b == null ? B2FlxB.ground : b.body;
	}

	protected Vector2 anchor() {
		if (anchorA != null) return anchorA;
		if (anchorB != null) return anchorB;
		return (a != null ? a : b).body.getWorldCenter();
	}

	protected T make(JointDef def) {
		joint = (J) B2FlxB.world.createJoint(def);
		if (a != null) a.joints.add(joint);
		if (b != null) b.joints.add(joint);
		return (T) this;
	}

	public J getJoint() {
		return joint;
	}

	/** Whether the joint is built and no shape's killJoints() has destroyed it yet. */
	protected boolean exists() {
		return joint != null && (a != null ? a : b).joints.contains(joint, true);
	}

	/** Destroys the joint unless a shape's killJoints() already has. */
	public void kill() {
		if (exists()) B2FlxShape.killJoint(joint);
	}
}
