// A replacement for the org.flxbox2d library, written for this project.
package org.flxbox2d.common.math;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class B2FlxMath {
	/** A uniform random float between min and max. */
	public static float randomRange(float min, float max) {
		return min + MathUtils.random() * (max - min);
	}

	/** a - b as a new vector. */
	public static Vector2 SubtractVV(Vector2 a, Vector2 b) {
		return new Vector2(a).sub(b);
	}
}
