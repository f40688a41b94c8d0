/*
 * Makes the big, slow meteor that falls straight down from a spawn x range set 180 pixels in from
 * each edge. It carries two blasts: the main one, dealing 12 with screen damage plus a camera
 * flash and shake, fires from explode() only while health is above zero; a smaller one dealing 5,
 * kept in its own field and added to the effects layer directly, fires from explode(FlxGroup).
 * Both appear at the bottom centre of the sprite.
 */
package com.selmerel.savethetoys.enemies.type2;

import com.badlogic.gdx.math.MathUtils;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.effects.EnemyExplosion;
import com.selmerel.savethetoys.effects.EnemyExplosion2;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flxbox2d.common.math.B2FlxMath;

public class MeteorBig extends MeteorAbstract
{
	private EnemyExplosion _explosion;

	public MeteorBig(float x, float y) {
		super(x, y, new float[][][]{{
			{4, -32},{70, -32},{70, 32},{4, 32}
		}});

		this.create();
		kill();
		
		loadGraphic(Assets.get("enemy_meteorbig"), false, false, 158, 82);
		width = 158;
		height = 82;
		speed = 0.7f;
		
		maxHealth = 130;
		points = 100;
		damage = 10;
		
		spawnMinX = 180;
		spawnMaxX = FlxG.width - 180;
		spawnMaxY = spawnMinY = -82;
		
		addExplosion(new EnemyExplosion2());
		explosion.setDamage(12);
		explosion.splashDamage.screenDamage = true;
		
		_explosion = new EnemyExplosion();
		_explosion.setDamage(5);
		_explosion.setColor(0xFFFFDE21);
		LayerManager.lyrEffects.add(_explosion);
	}
	
	@Override
	public void explode(FlxGroup explosions)
	{
		_explosion.show(x + width * 0.5f, y + height, 0);
	}
	@Override
	public void explode()
	{
		// The main blast, flash and shake happen only while health is above 0, and not from the
		// constructor's kill(), which runs before the blast is added.
		if(health > 0f && explosion != null){
			explosion.show(x + width * 0.5f, y + height, 0);
			FlxG.camera.flash(0x70910000, 1);
			FlxG.camera.shake(0.005f, 1);
		}
	}
	
	@Override
	public void reset(float X, float Y)
	{
		super.reset(X, Y);
					
		// Replaces the angle the parent chose, though the parent's right flag still picks which
		// side edge is tested for culling.
		angle = (float) (Math.PI * 0.5);
		
		body.setTransform(transform.set(x, y), angle);
		// With speed 0.7 this picks 0.7 to 1.7.
		float s = B2FlxMath.randomRange(speed, speed + 1.0f);
		linearVelocity.set(MathUtils.cos(angle) * s, MathUtils.sin(angle) * s);
		
		if(Save.soundEnabled){
			Sound.SndMeteor2.play(true);
		}
	}
	
	@Override
	public void destroy()
	{
		super.destroy();
		_explosion = null;
	}
	
}
