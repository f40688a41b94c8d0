/*
 * Builds a small gem pickup from two six-point halves and the item_gemsmall graphic, with rewards
 * scaled by type.
 */
package com.selmerel.savethetoys.items.money;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.ItemAbstract;

public class GemSmall extends ItemAbstract {

	public GemSmall(float x, float y, int type, IItem callback) {
		// The halves meet at x = 0 and together span -8 to 8 both ways, matching the 16 by 16
		// size.
		super(x, y,	new float[][][]{{{0f,-8f},{2,-8f},{8,-3f},{8,3f},{2,8f},{0f,8f}},
				{{0f,-8f},{0f,8f},{-2,8f},{-8,3f},{-8,-3f},{-2,-8f}}}, callback);

		create();
		kill();

		width = 16;
		height = 16;
		
		graphic = Assets.get("item_gemsmall");
		
		itemType = type;
		reloadGraphic();

		// 40 per tier: type 0 gives 40, type 2 gives 120.
		points = 40*(type+1);
		money = 40*(type+1);
	}

	@Override
	public void playSound() {
		
		Sound.SndGemSmall.play(true);
	}

}
