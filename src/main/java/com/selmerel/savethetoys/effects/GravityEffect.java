/*
 * A five-point Box2D sensor area that, on each update, pushes every tracked shape along the line
 * from that shape to the point at the area's world-centre x and y 0, scaled by strength. It hits
 * only mask bit 2, ignores gravity and starts killed. setFacing() picks the sign of strength.
 */
package com.selmerel.savethetoys.effects;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxObject;
import org.flxbox2d.collision.shapes.B2FlxShape;
import org.flxbox2d.common.math.B2FlxMath;

public class GravityEffect extends EffectAbstract {
	private Vector2 _force;
	private Vector2 _position;
	
	public GravityEffect(float x, float y) {
		super(x, y, new float[][][] {{{-20f,-128f},{20f,-128f},{185f, 99f},{0f,128f},{-185f, 99f}}});
		setCategoryBits((short) 512);
		setMaskBits((short) 2);
		this.setSensor(true);
		setGravityScale(0f);
		this.create();
		kill();
		loadGraphic(Assets.get("effect_gravity"), false, false, 370, 256);
		strength = 4f;
		_position = new Vector2();
	}
	@Override
	public void update() {
		_position = body.getWorldCenter();
		_position.y = 0f;
		for (B2FlxShape shape : objects) {
		
			// For example, a centre x of 100 and a shape at (100, 50) give (0, -50), which
			// normalises to (0, -1) and becomes (0, -8) at strength 8.
			_force = B2FlxMath.SubtractVV(_position, shape.body.getPosition());
			_force.nor();
			_force.scl(strength);
			// The last argument wakes a sleeping body so the force takes effect.
			shape.body.applyForce(_force, shape.body.getPosition(), true);
		}
		super.update();
	}
	@Override
	public void setFacing(int direction) {
		super.setFacing(direction);
		// Facing LEFT pulls at 8; any other facing gives -8, which pushes away. Strength 4 applies
		// until setFacing is called.
		if (direction == FlxObject.LEFT) {
			strength = 8f;
		}else {
			strength = -8f;
		}
	}
	@Override
	public void destroy() {
		super.destroy();
		_position = null;
		_force = null;
	}
}
