// A replacement for the org.flxbox2d library, written for this project.
package org.flxbox2d.collision.shapes;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.CircleShape;

/**
 * A circle of radius px with the top-left of its bounds at (x, y).
 */
public class B2FlxCircle extends B2FlxShape {
	public B2FlxCircle(float x, float y, float radius) {
		super(x, y);
		width = height = radius * 2;
		center.set(radius, radius);
		CircleShape circle = new CircleShape();
		circle.setRadius(radius / RATIO);
		fixtureDef.shape = circle;
	}

	/** Moves the circle's centre relative to the body origin, in px. */
	public B2FlxCircle setShapePosition(float x, float y) {
		((CircleShape) fixtureDef.shape).setPosition(new Vector2(x / RATIO, y / RATIO));
		return this;
	}
}
