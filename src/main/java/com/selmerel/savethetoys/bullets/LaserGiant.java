package com.selmerel.savethetoys.bullets;

import com.badlogic.gdx.utils.Array;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.effects.Light2;
import com.selmerel.savethetoys.effects.LightLine;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flxbox2d.common.math.B2FlxMath;

/**
 * OMG LaserGiant <(°º°.))<<<<<~~~~~~~~~~
 */
public class LaserGiant extends FlxGroup {

	private LightLine _line1;			// 4 barras laser
	private LightLine _line2;
	private LightLine _line3;
	private LightLine _line4;
	private LaserMotherShip _laser;		// Laser 
	private float _delay;				// 4 Segundos en cargar y dibujar laser
	private boolean _fade;				// Cuando esta mano es para quitar todo
	private Array<Light2> _dots;		// Los 102 puntos que deben titilar
	
	/**
	 * Runs the giant laser in stages: 4 s of charging with 102 blinking dots and 4 lines, then 1 s
	 * armed, then everything fades.
	 */
	public LaserGiant(float x, float y) {
		_dots = new Array<Light2>(102);
		// Agrego puntos
		for(int i=0; i < 102 ; i++) {
			_dots.add(new Light2(0, 0));
			add(_dots.get(i));
		}

		// Agrego lineas
		add(_line1 = new LightLine(x, y, 502));
		add(_line2 = new LightLine(x, y, 502));
		add(_line3 = new LightLine(x, y, 502));
		add(_line4 = new LightLine(x, y, 502));

		// Agrego laser
		add(_laser = new LaserMotherShip(x, y));

		kill();
	}

	public LaserGiant() {
		this(0, 0);
	}

	/**
	 * The group dies along with the laser, which kills itself 2.2 s after fade().
	 */
	@Override
	public void update() {
		// Se mata el controlador cuando se mata el laser
		if (!_laser.alive) kill();

		// Efecto Alerta y muestra a 1 seg de que lance el disparo
		if (_delay > 0) {
			_delay -= FlxG.elapsed;

			// Aqui empieza, empezamos iniciando un temblor
			if (_delay <= 0 && !_fade) {
				// Activamos laser y la camara
				_laser.setActive(true);		//activa el body del laser para que agarre daño  
				FlxG.camera.shake(0.025f, 1f);
				
				// El segundo en que desaparece :)
				_fade = true;
				// One more second before the fade branch runs. That branch then runs only once,
				// because _delay stays at or below 0.
				_delay = 1;
				
				// Flash azulado
				FlxG.camera.flash(0x889cffff, 2f);
				Sound.SndLaserGiant.play(true);
			} else if (_delay <= 0 && _fade) {
				// Quitamos todo
				_line1.fade();
				_line2.fade();
				_line3.fade();
				_line4.fade();

				// Quitamos los puntos uno por uno, esto es por vagancia
				for(int i=0; i<(102); i++) {
					_dots.get(i).fade();
				}
				
				// Desvanecemos el laser
				_laser.fade();
			}
		}
		super.update();
	}
	
	/**
	 * Este es el efecto inicial bien copado no pregunten por los números
	 */
	public void reset(float x, float y) {
		// Activa a la ventosidad
		alive = true;
		exists = true;
		_delay = 4;
		_fade = false;

		// Aqui se metio el mother
		_laser.reset(x, y);
		
		// Fijate la enumeración de las barras y los números
		_line1.reset(_laser.x - 70, _laser.y - 265);
		_line2.reset(_laser.x - 110, _laser.y - 265);
		_line3.reset(_laser.x + (32*1.25f), _laser.y - 265);
		_line4.reset(_laser.x + (32*2.50f), _laser.y - 265);

		// Dibujemos en cada barra 34 puntos hasta que acabe de resetearse todo
		for(int i=0; i < 34; i++) {
			// The x bands are x-120..x-40, x-40..x+30 and x+30..x+110. All three share
			// y-200..y+260 (32*6.25 = 200, 32*8.125 = 260).
			_dots.get(i).reset(B2FlxMath.randomRange(_laser.x - (32*3.75f),_laser.x - 40), B2FlxMath.randomRange(_laser.y - (32*6.25f), _laser.y + (32*8.125f)));
			_dots.get(i+34).reset(B2FlxMath.randomRange(_laser.x - 40, _laser.x + 30), B2FlxMath.randomRange(_laser.y - (32*6.25f), _laser.y + (32*8.125f)));
			_dots.get(i+68).reset(B2FlxMath.randomRange(_laser.x + 30, _laser.x + 110), B2FlxMath.randomRange(_laser.y - (32*6.25f), _laser.y + (32*8.125f)));
		}
		
		// BOM BOM BOM
		Sound.SndLaserCharge.play(true);
	}
	
	// Me aburre destruir todo esto
	public void destroy() {
		super.destroy();
		// The null check lets destroy run twice.
		if (_dots != null) _dots.clear();
		_dots = null;
		_line1 = null;
		_line2 = null;
		_line3 = null;
		_line4 = null;
		_laser = null;
	}
}
