package com.selmerel.savethetoys.bullets;

import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxGroup;
import org.flxbox2d.collision.shapes.B2FlxCircle;

public class EnemySplashDamage extends EnemyBulletAbstract {

	public B2FlxCircle splash;
	
	// Mascara para hostiles
	public EnemySplashDamage(float radius, short category, short mask) {
		// Small placeholder box; the damage area is the circle added below.
		super(0, 0, new float[][][] { { { -1, -1 }, { +1, -1 }, { +1, +1 }, { -1, +1 } } });
		create();

		// Sensor circle with a caller-given category and mask, so it reports overlaps without a
		// physical response.
		splash = new B2FlxCircle(0, 0, radius)
		.setCategoryBits(category)
		.setMaskBits(mask)
		.setSensor(true)
		.setGravityScale(0);

		createFixture(splash.fixtureDef, true);
		setFocusAble(false);

		kill();
		visible = false;
		screenDamage = true;

		// Esto lo agrega al Layer de efectos porque ahi se actualiza y se dibuja. Como no tiene metodo draw no se llama
		LayerManager.lyrEffects.add(this);
	}

	// Lo revive sin retraso de visibilidad
	public void revive() {
		super.revive();
		time = 0;
	}

	/**
	 * Empty, so the inherited two-argument hurt never lowers health or explodes it.
	 */
	public void hurt(float Damage) {
		
	}
	
	public void explode(float x, float y) {
		
	}
	
	public void explode(FlxGroup explosions) {
		
	}

	public void destroy() {
		super.destroy();
		splash = null;
	}
}
