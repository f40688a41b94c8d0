/*
 * Base for Box2D polygon areas that act on a list of tracked shapes. add() and remove() keep the
 * list, and subclasses apply forces to it on each update. kill() deactivates and hides the body
 * and empties the list; reset() reactivates and shows it.
 */
package com.selmerel.savethetoys.effects;

import com.badlogic.gdx.utils.Array;

import org.flxbox2d.collision.shapes.B2FlxPolygon;
import org.flxbox2d.collision.shapes.B2FlxShape;

public abstract class EffectAbstract extends B2FlxPolygon {
	public float strength = 1;
	public Array<B2FlxShape> objects = new Array<B2FlxShape>();
	
	public EffectAbstract(float x, float y, float width, float height) {
		// Builds a width by height rectangle centred on the local origin; for example, 40x20 gives
		// corners at ±20, ±10.
		super(x, y,
				new float[][][] {{{-width/2f,-height/2f},{width/2f,-height/2f},
								{width/2f,height/2f}, {-width/2f,height/2f}}});
	}
	public EffectAbstract(float x, float y, float[][][] vertices) {
		super(x, y, vertices);
	}
	
	public void add(B2FlxShape object) {
		objects.add(object);
	}
	public void remove(B2FlxShape object) {
		objects.removeValue(object, false);
	}
	@Override
	public void kill() {
		this.setActive(false);
		this.exists = false;
		this.alive = false;
		this.visible = false;
		// destroy() sets the list to null, so this check lets kill() run after destroy().
		if (objects != null) {
			objects.clear();
		}
	}
	@Override
	public void destroy() {
		super.destroy();
		if (objects != null) {
			objects.clear();
			objects = null;
		}
	}
	@Override
	public void reset(float x, float y) {
		super.reset(x, y);
		this.setActive(true);
		this.visible = true;
	}
}
