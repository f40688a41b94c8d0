// A replacement for the org.flxbox2d library, written for this project.
package org.flxbox2d.dynamics.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

import org.flixel.FlxBasic;
import org.flixel.FlxG;
import org.flxbox2d.B2FlxB;
import org.flxbox2d.collision.shapes.B2FlxShape;

/**
 * Lets the pointer drag shapes flagged setDraggable(true) while it is held down.
 */
public class B2FlxMouseJoint extends FlxBasic {
	private MouseJoint joint;
	private final Vector2 target = new Vector2();

	@Override
	public void update() {
		target.set(FlxG.mouse.x / B2FlxB.RATIO, FlxG.mouse.y / B2FlxB.RATIO);
		if (joint != null) {
			if (FlxG.mouse.pressed()) joint.setTarget(target);
			else release();
		} else if (FlxG.mouse.justPressed()) {
			B2FlxB.world.QueryAABB(fixture -> {
				Body body = fixture.getBody();
				B2FlxShape shape = (B2FlxShape) body.getUserData();
				if (shape == null || !shape.draggable || !fixture.testPoint(target)) return true;
				MouseJointDef def = new MouseJointDef();
				def.bodyA = B2FlxB.ground;
				def.bodyB = body;
				def.target.set(target);
				def.maxForce = 1000 * body.getMass();
				def.collideConnected = true;
				joint = (MouseJoint) B2FlxB.world.createJoint(def);
				body.setAwake(true);
				return false;
			}, target.x, target.y, target.x, target.y);
		}
	}

	private void release() {
		B2FlxB.world.destroyJoint(joint);
		joint = null;
	}

	@Override
	public void destroy() {
		if (joint != null) release();
		super.destroy();
	}
}
