// A replacement for the org.flxbox2d library, written for this project.
package org.flxbox2d.common;

import com.badlogic.gdx.math.Vector2;

import org.flxbox2d.B2FlxB;

/**
 * A Vector2 given in pixels and stored in metres (32 px per metre).
 */
public class B2FlxV2 extends Vector2 {
	public B2FlxV2() {
	}

	public B2FlxV2(float x, float y) {
		set(x, y);
	}

	@Override
	public B2FlxV2 set(float x, float y) {
		super.set(x / B2FlxB.RATIO, y / B2FlxB.RATIO);
		return this;
	}
}
