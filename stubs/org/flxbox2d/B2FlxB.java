// A replacement for the org.flxbox2d library, written for this project.
package org.flxbox2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

/**
 * The shared Box2D world (32 px per metre, y down) and its contact dispatcher.
 */
public class B2FlxB {
	public static final float RATIO = 32;
	public static World world;
	/** Static body standing in for a null shape in joints. */
	public static Body ground;
	public static final B2FlxContactManager contact = new B2FlxContactManager();
	/** When true the world and the bodies of survive-flagged shapes outlive a state. */
	public static boolean survive;
	private static final Array<Runnable> later = new Array<Runnable>();

	public static void setSurvive(boolean survive) {
		B2FlxB.survive = survive;
	}

	/** Runs the change now, or right after the step while Box2D has the world locked. */
	public static void run(Runnable change) {
		if (world.isLocked()) later.add(change);
		else change.run();
	}

	/** Runs the change right after the next step. */
	public static void afterStep(Runnable change) {
		later.add(change);
	}

	static void step(float delta, int velocityIterations, int positionIterations) {
		world.step(delta, velocityIterations, positionIterations);
		for (int i = 0; i < later.size; i++) later.get(i).run();
		later.clear();
	}
}
