// A replacement for the org.flxbox2d library, written for this project.
package org.flxbox2d;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.IntMap;

import org.flxbox2d.collision.shapes.B2FlxShape;
import org.flxbox2d.events.IB2FlxListener;

/**
 * Calls one listener per ordered pair of fixture categories. sprite1 is the owner of the fixture
 * with the first category.
 */
public class B2FlxContactManager implements ContactListener {
	private final IntMap<IB2FlxListener> begin = new IntMap<IB2FlxListener>(), end = new IntMap<IB2FlxListener>();
	private final IntMap<IB2FlxListener> pre = new IntMap<IB2FlxListener>(), post = new IntMap<IB2FlxListener>();

	public void onBeginContact(int catA, int catB, IB2FlxListener listener) {
		begin.put(catA << 16 | catB, listener);
	}

	public void onEndContact(int catA, int catB, IB2FlxListener listener) {
		end.put(catA << 16 | catB, listener);
	}

	public void onPreSolve(int catA, int catB, IB2FlxListener listener) {
		pre.put(catA << 16 | catB, listener);
	}

	public void onPostSolve(int catA, int catB, IB2FlxListener listener) {
		post.put(catA << 16 | catB, listener);
	}

	public void clear() {
		begin.clear();
		end.clear();
		pre.clear();
		post.clear();
	}

	@Override
	public void beginContact(Contact contact) {
		fire(begin, contact, null, null);
	}

	@Override
	public void endContact(Contact contact) {
		fire(end, contact, null, null);
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
		fire(pre, contact, oldManifold, null);
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
		fire(post, contact, null, impulse);
	}

	private void fire(IntMap<IB2FlxListener> map, Contact contact, Manifold manifold, ContactImpulse impulse) {
		Fixture a = contact.getFixtureA(), b = contact.getFixtureB();
		int catA = a.getFilterData().categoryBits & 0xFFFF, catB = b.getFilterData().categoryBits & 0xFFFF;
		IB2FlxListener listener = map.get(catA << 16 | catB);
		if (listener != null) listener.onContact(owner(a), owner(b), contact, manifold, impulse);
		else if ((listener = map.get(catB << 16 | catA)) != null)
			listener.onContact(owner(b), owner(a), contact, manifold, impulse);
	}

	private static B2FlxShape owner(Fixture fixture) {
		return (B2FlxShape) fixture.getBody().getUserData();
	}
}
