// A replacement for the org.flxbox2d library, written for this project.
package org.flxbox2d.collision.shapes;

import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.Array;

/**
 * One convex fixture per vertices[polygon], each vertex {x, y} in px from the body origin, which
 * create() puts at (x, y). The size is the bounds of all vertices.
 */
public class B2FlxPolygon extends B2FlxShape {
	private final Array<PolygonShape> polygons = new Array<PolygonShape>();

	public B2FlxPolygon(float x, float y, float[][][] vertices) {
		super(x, y);
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (float[][] polygon : vertices) {
			float[] points = new float[polygon.length * 2];
			for (int i = 0; i < polygon.length; i++) {
				points[i * 2] = polygon[i][0] / RATIO;
				points[i * 2 + 1] = polygon[i][1] / RATIO;
				minX = Math.min(minX, polygon[i][0]);
				minY = Math.min(minY, polygon[i][1]);
				maxX = Math.max(maxX, polygon[i][0]);
				maxY = Math.max(maxY, polygon[i][1]);
			}
			PolygonShape shape = new PolygonShape();
			shape.set(points);
			polygons.add(shape);
		}
		width = maxX - minX;
		height = maxY - minY;
		fixtureDef.shape = polygons.first();
	}

	@Override
	protected void addFixtures() {
		for (PolygonShape shape : polygons) {
			fixtureDef.shape = shape;
			body.createFixture(fixtureDef);
		}
		fixtureDef.shape = polygons.first();
	}
}
