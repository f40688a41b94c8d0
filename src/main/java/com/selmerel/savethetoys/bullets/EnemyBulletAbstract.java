/*
 * Enemy bullet base: replaces the collision category and mask that BulletAbstract set.
 * amountOfExplosions defaults to 1.
 */
package com.selmerel.savethetoys.bullets;

public class EnemyBulletAbstract extends BulletAbstract {

	protected int amountOfExplosions = 1;
	
	public EnemyBulletAbstract(float x, float y, float[][][] vertices) {
		super(x, y, vertices);
		setCategoryBits((short) 128);
		setMaskBits((short) 2084);
	}
}
