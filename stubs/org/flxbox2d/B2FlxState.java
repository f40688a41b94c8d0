// A replacement for the org.flxbox2d library, written for this project.
package org.flxbox2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import org.flixel.FlxG;
import org.flixel.FlxState;
import org.flxbox2d.collision.shapes.B2FlxShape;

/**
 * A state that owns the physics world and steps it once per update.
 */
public class B2FlxState extends FlxState {
	/** Step settings; like the world they carry over to later states. */
	public static int positionIterations = 3;
	public static int velocityIterations = 8;

	@Override
	public void create() {
		if (B2FlxB.world == null) {
			// Gravity pulls down the screen, +y.
			B2FlxB.world = new World(new Vector2(0, 9.8f), true);
			B2FlxB.world.setContactListener(B2FlxB.contact);
			B2FlxB.ground = B2FlxB.world.createBody(new BodyDef());
		}
	}

	@Override
	public void update() {
		B2FlxB.step(FlxG.elapsed, velocityIterations, positionIterations);
		super.update();
	}

	@Override
	public void destroy() {
		// Listeners point into this state, so none may fire while its bodies go.
		B2FlxB.contact.clear();
		super.destroy();
		Array<Body> bodies = new Array<Body>();
		B2FlxB.world.getBodies(bodies);
		for (Body body : bodies) {
			B2FlxShape shape = (B2FlxShape) body.getUserData();
			if (shape != null && !(B2FlxB.survive && shape.survive)) shape.dropBody();
		}
		if (!B2FlxB.survive) {
			B2FlxB.world.dispose();
			B2FlxB.world = null;
			B2FlxB.ground = null;
		}
	}
}
