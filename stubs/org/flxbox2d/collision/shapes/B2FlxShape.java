// A replacement for the org.flxbox2d library, written for this project.
package org.flxbox2d.collision.shapes;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.utils.Array;

import org.flixel.FlxSprite;
import org.flxbox2d.B2FlxB;

/**
 * A sprite with a Box2D body. Pixel arguments are converted to metres (32 px per metre). Box and
 * circle constructors take the top-left, polygon constructors and reset() the body origin;
 * update() keeps the sprite's top-left at the body origin minus center. Changes Box2D forbids
 * during a step are run right after it.
 */
public abstract class B2FlxShape extends FlxSprite {
	public static final BodyType STATIC = BodyType.StaticBody;
	protected static final float RATIO = B2FlxB.RATIO;

	public Body body;
	public BodyDef bodyDef = new BodyDef();
	/** Material, filter and the geometry create() builds from. */
	public FixtureDef fixtureDef = new FixtureDef();
	/** Joints on either side of this shape. */
	public Array<Joint> joints = new Array<Joint>();
	/** Pixel offset from the sprite's top-left (x, y) to the body origin; half the size at create(). */
	public Vector2 center = new Vector2();
	/** The body origin in metres, as of the last update. */
	public Vector2 position = new Vector2();
	public short categoryBits = 1;
	public boolean survive;
	public boolean draggable;

	public B2FlxShape(float x, float y) {
		super(x, y);
		bodyDef.type = BodyType.DynamicBody;
	}

	/**
	 * Builds the body at (x, y) plus the center the constructor gave; center then becomes half the
	 * size, which a graphic loaded before create() sets.
	 */
	public <T extends B2FlxShape> T create() {
		bodyDef.position.set((x + center.x) / RATIO, (y + center.y) / RATIO);
		center.set(width / 2, height / 2);
		body = B2FlxB.world.createBody(bodyDef);
		body.setUserData(this);
		addFixtures();
		position.set(body.getPosition());
		categoryBits = fixtureDef.filter.categoryBits;
		return self();
	}

	protected void addFixtures() {
		body.createFixture(fixtureDef);
	}

	/** Adds a fixture, e.g. a helper shape's fixtureDef, to this shape's body. */
	public void createFixture(FixtureDef def, boolean unused) {
		body.createFixture(def);
	}

	@SuppressWarnings("unchecked")
	private <T extends B2FlxShape> T self() {
		return (T) this;
	}

	public <T extends B2FlxShape> T setType(BodyType type) {
		bodyDef.type = type;
		if (body != null) body.setType(type);
		return self();
	}

	public <T extends B2FlxShape> T setGravityScale(float scale) {
		bodyDef.gravityScale = scale;
		if (body != null) body.setGravityScale(scale);
		return self();
	}

	public <T extends B2FlxShape> T setBullet(boolean bullet) {
		bodyDef.bullet = bullet;
		if (body != null) body.setBullet(bullet);
		return self();
	}

	public <T extends B2FlxShape> T setDensity(float density) {
		fixtureDef.density = density;
		return self();
	}

	public <T extends B2FlxShape> T setFriction(float friction) {
		fixtureDef.friction = friction;
		return self();
	}

	public <T extends B2FlxShape> T setRestitution(float restitution) {
		fixtureDef.restitution = restitution;
		return self();
	}

	public <T extends B2FlxShape> T setCategoryBits(short bits) {
		fixtureDef.filter.categoryBits = categoryBits = bits;
		return filter();
	}

	public <T extends B2FlxShape> T setMaskBits(short bits) {
		fixtureDef.filter.maskBits = bits;
		return filter();
	}

	public <T extends B2FlxShape> T setGroupIndex(short index) {
		fixtureDef.filter.groupIndex = index;
		return filter();
	}

	private <T extends B2FlxShape> T filter() {
		if (body != null) for (Fixture fixture : body.getFixtureList()) fixture.setFilterData(fixtureDef.filter);
		return self();
	}

	public <T extends B2FlxShape> T setSensor(boolean sensor) {
		fixtureDef.isSensor = sensor;
		if (body != null) for (Fixture fixture : body.getFixtureList()) fixture.setSensor(sensor);
		return self();
	}

	/** Takes the material and filter of def; the geometry stays this shape's own. */
	public <T extends B2FlxShape> T setFixtureDef(FixtureDef def) {
		fixtureDef.density = def.density;
		fixtureDef.friction = def.friction;
		fixtureDef.restitution = def.restitution;
		fixtureDef.isSensor = def.isSensor;
		fixtureDef.filter.set(def.filter);
		return self();
	}

	/** Keeps the body when the state ends (see B2FlxB.setSurvive). */
	public <T extends B2FlxShape> T setSurvive(boolean survive) {
		this.survive = survive;
		return self();
	}

	/** Lets B2FlxMouseJoint drag this shape. */
	public <T extends B2FlxShape> T setDraggable(boolean draggable) {
		this.draggable = draggable;
		return self();
	}

	public void setActive(final boolean active) {
		bodyDef.active = active;
		final Body b = body;
		if (b != null) B2FlxB.run(() -> b.setActive(active));
	}

	@Override
	public void update() {
		if (body != null) {
			position.set(body.getPosition());
			x = position.x * RATIO - center.x;
			y = position.y * RATIO - center.y;
			angle = body.getAngle() * MathUtils.radiansToDegrees;
		}
		super.update();
	}

	/**
	 * Puts the body origin at (X, Y) px, at rest and turned on. x and y read X and Y until the next
	 * update places the sprite around the body.
	 */
	@Override
	public void reset(float X, float Y) {
		super.reset(X, Y);
		angle = 0;
		final Body b = body;
		if (b == null) return;
		b.setLinearVelocity(0, 0);
		b.setAngularVelocity(0);
		final float px = X / RATIO, py = Y / RATIO;
		position.set(px, py);
		B2FlxB.run(() -> {
			b.setTransform(px, py, 0);
			b.setActive(true);
			b.setAwake(true);
		});
	}

	@Override
	public void kill() {
		super.kill();
		setActive(false);
	}

	/** Takes the body out of the simulation; a later reset() brings it back. */
	public void killBody() {
		setActive(false);
	}

	public void killJoints() {
		while (joints.size > 0) killJoint(joints.peek());
	}

	/** Unlists the joint from both shapes at once and destroys it when Box2D allows. */
	public static void killJoint(final Joint joint) {
		unlist(joint.getBodyA(), joint);
		unlist(joint.getBodyB(), joint);
		B2FlxB.run(() -> B2FlxB.world.destroyJoint(joint));
	}

	private static void unlist(Body body, Joint joint) {
		if (body.getUserData() != null) ((B2FlxShape) body.getUserData()).joints.removeValue(joint, true);
	}

	/** Destroys the body and its joints. */
	public void dropBody() {
		killJoints();
		B2FlxB.world.destroyBody(body);
		body = null;
	}

	@Override
	public void destroy() {
		if (body != null && !survive) dropBody();
		super.destroy();
	}
}
