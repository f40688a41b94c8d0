package com.selmerel.savethetoys.bullets;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxG;

public class LaserMotherShip extends EnemyBulletAbstract {

	private float _delay;
	private boolean _fade;
	
	public LaserMotherShip(float x, float y) {
		// The box is 70 wide and 525 tall, running from y -280 to 245.
		super(x, y, new float[][][] { { { -35, -280}, { +35, -280 }, { +35, 245 }, { -35, 245 } } });

		// Se que donde estan las paredes
		setCategoryBits((short) 128);
		// Replaces the enemy mask 2084 with 4 alone.
		setMaskBits((short) 4);
		
		// No colicionar fisicamente
		setSensor(true);

		create();
		kill();

		// No escuchar a los cuerpos iniciales hostiles y amigables
		setFocusAble(false);
		
		// Sometimiento y escabio
		loadGraphic(Assets.get("bullet_laser_mothership"), false, false, 256, 306);
		scale.x=scale.y=2;
		
		// Evitar explosión
		explodeOnHitPlayer = false;
		explodeOnHitBullet = false;

		maxHealth = 10;
		damage = 40;
	}

	public LaserMotherShip() {
		this(0, 0);
	}
	
	// Hacer aparecer el laser al disparar y despues desvanecerlo
	@Override
	public void update() {
		if (_delay > 0) {
			_delay -= FlxG.elapsed;
			
			// Puros efectos lindos
			if (getAlpha() < 1 && !_fade) {
				// At 0.15 per frame it reaches full alpha in about 7 frames. At 0.007 per frame it
				// needs about 143 frames to clear.
				setAlpha(getAlpha() + 0.15f);
			} else if (getAlpha() > 0 && _fade) {
				setAlpha(getAlpha() - 0.007f);
			}
			
			// Y se acabo el recreo
			if (_delay <= 0 && _fade) {
				// Only the fade phase kills; the appear phase simply ends.
				kill();
			}
		}
		
		super.update();
	}
	
	// No se hiere al laser... solo puede matar :D
	@Override
	public void hurt(float Damage, Vector2 point) {
	}
	
	// Lo revive invisible y con el cuerpo desactivado
	public void reset(float x, float y) {
		super.reset(x, y);
		// Stays inactive until LaserGiant calls setActive(true) at the end of its charge.
		setActive(false); //desactiva el cuerpo hasta que se dispare
		_fade = false;
		setAlpha(0);
		_delay = 0.5f; //aparece el laser mothership durante 0.5 segs (control efectos)
	}

	// Se autodestruye luego de desvanecerse
	public void fade() {
		_fade = true;
		_delay = 2.2f;	//destruye el laser mothership en 2.2 segs (control colisiones)
	}
}
