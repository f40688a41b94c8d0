/*
 * A 256 by 540 SensorAbstract with its own collision filter bits.
 */
package com.selmerel.savethetoys.collision;

public class BulletSensor extends SensorAbstract {	
	public BulletSensor(float X, float Y) {
		super(X, Y, 256, 540, (short) 2048, (short) 128);
	}
}
