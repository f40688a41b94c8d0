/*
 * Builds a diamond pickup whose type picks its animation frame, the color and message of its popup
 * text, and its rewards.
 */
package com.selmerel.savethetoys.items.money;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.ItemAbstract;

public class Diamond extends ItemAbstract {

	public Diamond(float x, float y, int type, IItem callback) {
		// The five-point outline spans -16 to 16 across and -12 to 12 down, matching the 32 by 24
		// size set below.
		super(x, y, new float[][][]{{{-7f, -12f}, {+7f, -12f}, {+16f, -5f}, { 0f,+12f}, {-16f, -5f}}}, callback);
		create();
		kill();
		width = 32;
		height = 24;

		_numFrames = 3;
		// The type is also the frame index, so types 0 to 2 map onto the three frames.
		setFrame(type);
		
		graphic = Assets.get("item_diamond");
		
		itemType = type;
		reloadGraphic();
		
		// A type outside 0 to 2 matches no case and leaves colorText and notify untouched.
		switch (type) {
		
		case 0:
			colorText = 0x96f8cf;
			notify = "Nice!";
			break;
		case 1:
			colorText = 0xff7995;
			notify = "Nice!";
			break;
		case 2:
			colorText = 0x63d1fe;
			notify = "Great!";
			break;
			
		}

		// 80 per tier, so type 2 gives 240 points and 240 money.
		points = 80*(type+1);
		money = 80*(type+1);
		combo = 3;
		
		sizeText = 35;
	}

	@Override
	public void playSound() {
		
		Sound.SndDiamond.play(true);
	}

}
