/*
 * Builds an energy pickup that grants a fraction of GameManager.maxEnergy chosen by type, with no
 * points and no combo. The reloadGraphic override recomputes that amount from the current maximum
 * before delegating to the base class, so each reload picks up any change to maxEnergy.
 */
package com.selmerel.savethetoys.items.player;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.ItemAbstract;
import com.selmerel.savethetoys.managers.GameManager;

public class Energy extends ItemAbstract {

	public Energy(float x, float y, int type, IItem callback) {
		super(x, y, defaultVertices, callback);
		create();
		kill();
		
		width = 16;
		height = 16;
		
		graphic = Assets.get("item_energy");

		// itemType has to be set before reloadGraphic runs, because the override below reads it.
		itemType = type;
		reloadGraphic();
		
		switch (type) {

		case 0:
			// With a maximum of 100, types 0 to 3 give 20, about 28.57, 50 and 100.
			energy = GameManager.maxEnergy / 5.0f;
			break;
		case 1:
			energy = GameManager.maxEnergy / 3.5f;
			break;
		case 2:
			energy = GameManager.maxEnergy / 2.0f;
			break;
		case 3:
			energy = GameManager.maxEnergy;
			break;
		}

		combo = 0;

		points = 0;
	}
	
	@Override
	public ItemAbstract reloadGraphic() {
		
		// A type outside 0 to 3 matches no case here and leaves energy as it was.
		switch (itemType) {

		case 0:
			energy = GameManager.maxEnergy / 5.0f;
			break;
		case 1:
			energy = GameManager.maxEnergy / 3.5f;
			break;
		case 2:
			energy = GameManager.maxEnergy / 2.0f;
			break;
		case 3:
			energy = GameManager.maxEnergy;
			break;
		}
		
		return super.reloadGraphic();
	}

	@Override
	public void playSound() {
		
		Sound.SndConsume.play(true);
	}

}
