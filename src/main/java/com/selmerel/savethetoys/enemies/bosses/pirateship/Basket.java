/*
 * A boss part that is built dead and, once reset, lobs grenades in bursts. update counts
 * shootCounter down by frame time. shoot takes a dead grenade from the group built in the
 * constructor. reset arms the first delay; until then the counter stays at zero and update never
 * fires.
 */
package com.selmerel.savethetoys.enemies.bosses.pirateship;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;
import com.selmerel.savethetoys.enemies.EnemyFactory;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxBasic;
import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flxbox2d.common.math.B2FlxMath;

public class Basket extends EnemyAbstract {

	protected FlxGroup grenades;

	public Basket(float X, float Y, int type) {
		super(X, Y, new float[][][] { { { -18, -7.5f }, { 18, -7.5f }, { 18, 7.5f }, { -18, 7.5f } } });
		setDensity(.1f);
		create();
		kill();

		// A type other than 0 or 1 loads no graphic. The type also picks the grenade variant, as
		// type + 1.
		switch (type) {
			case 0:
				loadGraphic(Assets.get("boss_basket"), false, false, 36, 15);
				break;
			case 1:
				loadGraphic(Assets.get("boss_basketg"), false, false, 36, 15);
				break;
		}

		maxExplosions = 3;

		maxHealth = 90;

		fireRate = 1;
		shots = 2;

		points = 200;

		grenades = new FlxGroup();
		
		// The pool holds one grenade per shot in a burst, so a full burst can be served. Adding
		// the group to an enemy layer lets the grenades update and draw apart from the basket.
		for(int i=0;i<shots;i++){
			grenades.add((FlxBasic) EnemyFactory.createGrenade(0, 0, type + 1));
		}
		LayerManager.lyrEnemies2.add(grenades);
	}

	public Basket(float X, float Y) {
		this(X, Y, 0);
	}

	@Override
	public void update() {
		if (shootCounter > 0) {
			shootCounter -= FlxG.elapsed;
			if (shootCounter <= 0) {
				shoot();
				shootCount++;
				// After a full burst, for example 2 grenades, the wait is 2.5 seconds. Between
				// grenades it is fireRate to fireRate + 0.5, here 1 to 1.5 seconds.
				if (shootCount == shots) {
					shootCounter = 2.5f;
					shootCount = 0;
				} else {
					shootCounter = B2FlxMath.randomRange(fireRate, fireRate + 0.5f);
				}
			}
		}
		super.update();
	}

	@Override
	public void shoot() {
		EnemyAbstract grenade = (EnemyAbstract)grenades.getFirstAvailable();
		// If every grenade is still alive the throw is skipped, but update still counts it toward
		// the burst.
		if(grenade != null){
			grenade.reset(x+center.x, y+height-14);
			
			grenade.body.applyLinearImpulse(new Vector2(B2FlxMath.randomRange(-0.2f, 0.2f), -0.5f),
					grenade.body.getWorldCenter(), true);
		}
	}

	@Override
	public void reset(float X, float Y) {
		super.reset(X, Y);
		shootCounter = B2FlxMath.randomRange(fireRate, fireRate + 0.5f);
	}

	
	@Override
	public void destroy() {
		super.destroy();
		
		grenades = null;
	}
}
