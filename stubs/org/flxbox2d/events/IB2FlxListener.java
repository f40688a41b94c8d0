// A replacement for the org.flxbox2d library, written for this project.
package org.flxbox2d.events;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;

import org.flxbox2d.collision.shapes.B2FlxShape;

public interface IB2FlxListener {
	/** oldManifold is set only for pre-solve, impulse only for post-solve. */
	void onContact(B2FlxShape sprite1, B2FlxShape sprite2, Contact contact, Manifold oldManifold, ContactImpulse impulse);
}
