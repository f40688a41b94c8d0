// A replacement for the org.flxbox2d library, written for this project.
package org.flxbox2d.collision.shapes;

/**
 * A body for a plain sprite: a box of flixel's default 16 x 16 sprite size.
 */
public class B2FlxSprite extends B2FlxBox {
	public B2FlxSprite(float x, float y) {
		super(x, y);
	}
}
