// A replacement for the org.flxbox2d library, written for this project.
package org.flxbox2d.collision.shapes;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/**
 * A w x h px box with its top-left at (x, y). center and angle place the box fixture on the body
 * and are Box2D values (metres, radians).
 */
public class B2FlxBox extends B2FlxShape {
	/** A box the size of flixel's default 16 x 16 sprite. */
	public B2FlxBox(float x, float y) {
		this(x, y, 16, 16);
	}

	public B2FlxBox(float x, float y, float width, float height) {
		this(x, y, width, height, new Vector2(), 0);
	}

	public B2FlxBox(float x, float y, float width, float height, Vector2 center) {
		this(x, y, width, height, center, 0);
	}

	public B2FlxBox(float x, float y, float width, float height, Vector2 center, float angle) {
		super(x, y);
		this.width = width;
		this.height = height;
		this.center.set(width / 2, height / 2);
		PolygonShape box = new PolygonShape();
		box.setAsBox(width / 2 / RATIO, height / 2 / RATIO, center, angle);
		fixtureDef.shape = box;
	}
}
