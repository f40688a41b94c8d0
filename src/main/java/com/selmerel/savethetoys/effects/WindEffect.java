/*
 * A rectangular Box2D sensor that pushes each tracked shape along x toward or away from _position,
 * which the constructor sets to (0, 0), and gives it a fixed y force of -2. It hits only mask bit
 * 2, ignores gravity, starts killed and stays invisible after reset. setFacing() sets strength to
 * 4 for LEFT and -4 for any other facing.
 */
package com.selmerel.savethetoys.effects;

import com.badlogic.gdx.math.Vector2;

import org.flixel.FlxObject;
import org.flxbox2d.collision.shapes.B2FlxShape;
import org.flxbox2d.common.math.B2FlxMath;

public class WindEffect extends EffectAbstract {
	private Vector2 _force;
	private Vector2 _position;
	
	public WindEffect(float x, float y, float width, float height) {
		super(x, y, width, height);
		
		setCategoryBits((short) 512);
		setMaskBits((short) 2);
		setGravityScale(0f);
		setSensor(true);
		this.create();
		kill();
		_position = new Vector2();
		
	}
	@Override
	public void update() {
		for (B2FlxShape shape : objects) {
		
			_force = B2FlxMath.SubtractVV(_position, shape.body.getPosition());
			_force.nor();
			_force.scl(strength);
			// y is overwritten after scaling, so only x depends on strength. For example, a shape
			// at (3, 4) with strength 4 gives (-2.4, -3.2), and then (-2.4, -2).
			_force.y = -2f;
			shape.body.applyForce(_force, shape.body.getPosition(), true);
		}
		super.update();
	}
	@Override
	public void reset(float x, float y) {
		super.reset(x, y);
		// Undoes the visible = true from EffectAbstract.reset(), so the area is not drawn.
		visible = false;
	}
	@Override
	public void setFacing(int direction) {
		super.setFacing(direction);
		if (direction == FlxObject.LEFT) {
			strength = 4f;
		}else {
			strength = -4f;
		}
	}
	@Override
	public void destroy() {
		super.destroy();
		_position = null;
		_force = null;
	}
}
