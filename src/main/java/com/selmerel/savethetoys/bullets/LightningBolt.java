package com.selmerel.savethetoys.bullets;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxG;
import org.flixel.FlxObject;
import org.flxbox2d.common.B2FlxV2;

public class LightningBolt extends BulletAbstract {

	private B2FlxV2 _transform;
	
	public LightningBolt(float x, float y) {
		super(x, y, new float[][][] { { { -30, -277 }, { +30, -277 }, { +30, 277 }, { -30, 277 } } });
		create();
		// Uses the base kill, because this class's own kill() does nothing.
		super.kill();
		
		loadGraphic(Assets.get("bullet_lightningbolt"), false, true, 60, 555);

		width = 30;
		height = 555;
		
		damage = 10;
		maxHealth = 10;
		
		_transform = new B2FlxV2();
	}

	
	public LightningBolt(float x) {
		this(x, 0);
	}
	
	
	public LightningBolt() {
		this(0, 0);
	}


	@Override	
	public void update() {
		/*
		 * Cuando el rayo tenga una vida esta se decrementa con el tiempo y empieza a titilar para desaparecer (en 0.2 seg).  
		 * Despues del impacto si ya no tiene vida se desactiva el rayo.
		 */
		if (lifeSpan > 0) {
			//t > 0
			lifeSpan-=FlxG.elapsed;
			//t = 0
			if (lifeSpan <= 0) {	//si esta muerto el rayo parpadea 0.2 seg antes de salir
				flicker(0.2f);
				// Marks it dead but leaves it existing, so the 0.2 s flicker can play before
				// super.kill().
				alive = false;		//el evento alive permite comprobar que esta muerto asi entra en el cond. else
			}
		}else if (!alive && !getFlickering()) {
			super.kill();
		}
		
		super.update();
	}
	
	@Override
	public void move(float x, float y, float angle) {
		// The incoming y is ignored. y = 555 * 0.5 = 277.5 places the ±277 box starting near y 0.
		y = 0 + height * 0.5f;
		
		// lanzar rayo: detiene el parpadeo y le da su tiempo de vida
		flicker(0); //t = 0
		lifeSpan = 0.5f; //el rayo tiene esa vida de 0.5 seg (permanece vivo 0.5 seg)
		
		// orientacion del rayo al azar
		if((int)(FlxG.random() * 2) == 0) {		
			setFacing(FlxObject.LEFT);
		} else {	
			setFacing(FlxObject.RIGHT);
		}
		
		reset(x, y);
		
		body.setTransform(_transform.set(x, y), 0);
	}
	public void explode(float x, float y) {}
	
	public void hurt(float Damage) {}

	/**
	 * Empty, so off-screen checks and hits never end the bolt; only its timer does.
	 */
	public void kill() {}

	public void destroy() {
		super.destroy();
		_transform = null;
	}
}
