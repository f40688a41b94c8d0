// A replacement for the org.flxbox2d library, written for this project.
package org.flxbox2d.plugin;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.flixel.FlxBasic;
import org.flixel.FlxGroup;
import org.flxbox2d.B2FlxB;
import org.flxbox2d.collision.shapes.B2FlxShape;

/**
 * Pushes the active shapes of a group (and its subgroups) away from a blast point.
 */
public class ExplosionPlugin {
	private final Vector2 blast = new Vector2(), push = new Vector2();

	/**
	 * x, y and radius in px. A body at the blast point gains power m/s, fading to nothing at the
	 * radius.
	 */
	public void create(float x, float y, float radius, float power, FlxGroup group) {
		blast.set(x / B2FlxB.RATIO, y / B2FlxB.RATIO);
		for (int i = 0; i < group.members.size; i++) {
			FlxBasic member = group.members.get(i);
			if (member instanceof FlxGroup) create(x, y, radius, power, (FlxGroup) member);
			if (!(member instanceof B2FlxShape) || ((B2FlxShape) member).body == null) continue;
			Body body = ((B2FlxShape) member).body;
			if (!body.isActive()) continue;
			push.set(body.getWorldCenter()).sub(blast);
			float distance = push.len() * B2FlxB.RATIO;
			if (distance >= radius) continue;
			push.nor().scl(power * body.getMass() * (1 - distance / radius));
			body.applyLinearImpulse(push, body.getWorldCenter(), true);
		}
	}
}
