/*
 * Builds a small diamond pickup with a five-point outline and the item_diamondsmall graphic, with
 * rewards scaled by type.
 */
package com.selmerel.savethetoys.items.money;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.ItemAbstract;

public class DiamondSmall extends ItemAbstract {

	public DiamondSmall(float x, float y, int type, IItem callback) {
		// The outline spans -10 to 10 across and -8 to 8 down, within the 22 by 16 size.
		super(x, y, new float[][][]{{{-6f, -8f}, {+6f, -8f}, {+10f, -4f}, { 0f,+8f}, {-10f, -4f}}}, callback);
		create();
		kill();

		width = 22;
		height = 16;
		
		graphic = Assets.get("item_diamondsmall");
		
		itemType = type;
		reloadGraphic();

		// 30 per tier: type 0 gives 30, type 2 gives 90.
		points = 30*(type+1);
		money = 30*(type+1);
	}

	@Override
	public void playSound() {
		
		Sound.SndDiamondSmall.play(true);
	}

}
