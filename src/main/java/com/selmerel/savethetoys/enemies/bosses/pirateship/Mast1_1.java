/*
 * A large mast piece, built dead like the other parts, whose only change is how it drops items.
 * Each dropped item appears at the top middle of the mast, spins a little at random and is pushed
 * toward positive x and negative y. A single Vector2 is reused for every push.
 */
package com.selmerel.savethetoys.enemies.bosses.pirateship;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.cache.ItemCache;
import com.selmerel.savethetoys.enemies.EnemyAbstract;
import com.selmerel.savethetoys.items.ItemAbstract;

import org.flixel.FlxGroup;
import org.flxbox2d.common.math.B2FlxMath;

public class Mast1_1 extends EnemyAbstract {
	
	private Vector2 _linearImpulse;

	public Mast1_1(float X, float Y, String Img) {
		super(X, Y, new float[][][] { { { -35.5f , -68 },{ 51.5f , -26 },{ 51.5f , 74 },{ -53.5f , 74 } } });
		setDensity(.1f);
		create();
		kill();

		loadGraphic(Img, false, false, 107, 148);

		maxExplosions = 5;
		
		maxHealth = 200;
		
		points = 200;
		
		_linearImpulse = new Vector2();
	}

	public Mast1_1(float X, float Y) {
		this(X, Y, Assets.get("boss_mast11"));
	}
	
	@Override
	public void dropItems(){
		for(int i=0;i<items.size;i++){
			int[] entry = items.get(i);
			FlxGroup group = ItemCache.getItemGroup(entry[0]);
			int count = group.countDead();
			// The drop is capped at the dead items left in that pool. For example, an entry asking
			// for 5 with 3 free drops 3.
			if(count > entry[1]) count = entry[1];
			for(int j=0;j<count;j++){
				ItemAbstract item = (ItemAbstract) group.getFirstAvailable();
				if(item != null){
					// entry[2] is copied onto each item as its chance before reset.
					item.chance = entry[2];
					item.reset(x + width * 0.5f, y);
					item.body.applyAngularImpulse(B2FlxMath.randomRange(-0.05f, 0.05f), true);
					item.body.applyLinearImpulse(_linearImpulse.set(B2FlxMath.randomRange(0.5f, 1),-0.5f), item.body.getWorldCenter(), true);
				}
			}
		}
		
		// Cleared once every entry has been handled.
		dropItem = false;
	}
	
	@Override
	public void destroy(){
		super.destroy();
		
		_linearImpulse = null;
	}
}
