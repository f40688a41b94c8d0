/*
 * Invisible, gravity-free physics body in collision group -1, used as a weapon mounting point on
 * the platform.
 */
package com.selmerel.savethetoys.tray;

import org.flxbox2d.collision.shapes.B2FlxSprite;

public class TurretSpot extends B2FlxSprite {	
	public TurretSpot(float x, float y) {
		super(x, y);
		setCategoryBits((short) 8);
		setGroupIndex((short) -1);
		setGravityScale(0);
		this.create();
		visible = false;
	}
}
