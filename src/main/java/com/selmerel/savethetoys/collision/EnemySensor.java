/*
 * A 399 by 540 SensorAbstract with different collision filter bits.
 */
package com.selmerel.savethetoys.collision;

public class EnemySensor extends SensorAbstract {
	public EnemySensor(float X, float Y) {
		super(X, Y, 399, 540, (short) 1024, (short) 64);
	}
}
