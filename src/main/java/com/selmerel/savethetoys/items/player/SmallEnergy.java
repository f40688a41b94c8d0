/*
 * Builds a typeless energy pickup worth a tenth of GameManager.maxEnergy, with no points and no
 * combo, and recomputes that share on each reloadGraphic call.
 */
package com.selmerel.savethetoys.items.player;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.ItemAbstract;
import com.selmerel.savethetoys.managers.GameManager;

public class SmallEnergy extends ItemAbstract {

	public SmallEnergy(float x, float y, IItem callback) {
		super(x, y, defaultVertices, callback);
		create();
		kill();
		
		width = 16;
		height = 16;
		
		graphic = Assets.get("item_energy_small");
		
		reloadGraphic();

		// With a maximum of 100 this gives 10.
		energy = GameManager.maxEnergy * 0.10f;
		
		combo = 0;

		points = 0;
	}
	
	@Override
	public ItemAbstract reloadGraphic() {
		
		// Reading maxEnergy again here keeps the amount in step with the current maximum.
		energy = GameManager.maxEnergy * 0.10f;
		
		return super.reloadGraphic();
	}

	@Override
	public void playSound() {
		
		Sound.SndConsume.play(true);
	}

}
