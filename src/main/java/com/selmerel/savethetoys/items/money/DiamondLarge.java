/*
 * Builds a large diamond pickup whose type picks the color and message of its popup text and
 * scales its rewards.
 */
package com.selmerel.savethetoys.items.money;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.ItemAbstract;

public class DiamondLarge extends ItemAbstract {

	public DiamondLarge(float x, float y, int type, IItem callback) {
		// The five-point outline spans -24 to 24 across and -18 to 18 down.
		super(x, y, new float[][][]{{{-9f, -18f}, {+9f, -18f}, {+24f, -8f}, { 0f,+18f}, {-24f, -8f}}}, callback);
		create();
		kill();

		width = 48;
		height = 38;
		
		graphic = Assets.get("item_diamondlarge");

		itemType = type;
		reloadGraphic();

		// A type outside 0 to 2 matches no case and leaves colorText and notify untouched.
		switch (type) {

		case 0:
			colorText = 0xd1f9e5;
			notify = "Awesome!";
			break;
		case 1:
			colorText = 0xc778ff;
			notify = "Awesome!";
			break;
		case 2:
			colorText = 0xfb26cc;
			notify = "Excellent!";
			break;

		}

		// 180 per tier, so type 1 gives 360 points and 360 money.
		points = 180*(type+1);
		money = 180*(type+1);
		combo = 5;
		
		sizeText = 40;
	}

	@Override
	public void playSound() {
		
		Sound.SndDiamondLarge.play(true);
	}

}
