/*
 * Builds a gem pickup whose type picks the color and message of its popup text and scales its
 * rewards.
 */
package com.selmerel.savethetoys.items.money;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.ItemAbstract;

public class Gem extends ItemAbstract {

	public Gem(float x, float y, int type, IItem callback) {
		// The outline is given as two six-point halves that share the vertical edge at x = 0 from
		// -16.5 to 16.5, covering 32 by 33 overall.
		super(x, y,
				new float[][][]{{{0f,-16.5f},{11,-11.5f},{16,-6.5f},{16,6.5f},{11,11.5f},{0f,16.5f}},
								{{0f,-16.5f},{0f,16.5f},{-11,11.5f},{-16,6.5f},{-16,-6.5f},{-11,-11.5f}}}, callback);
		create();
		kill();

		width = 32;
		height = 33;
		
		graphic = Assets.get("item_gem");
		
		itemType = type;
		reloadGraphic();

		// A type outside 0 to 2 matches no case and leaves notify and colorText untouched.
		switch (type) {

		case 0:
			notify = "Sweet!";
			colorText = 0xf82d1f;
			break;
		case 1:
			notify = "Yeah!";
			colorText = 0xf516aa;
			break;
		case 2:
			notify = "Alright!";
			colorText = 0x1bf8a2;
			break;

		}

		// 100 per tier, so type 2 gives 300 points and 300 money.
		points = 100*(type+1);
		money = 100*(type+1);
		combo = 3;
		
		sizeText = 35;
	}

	@Override
	public void playSound() {
		
		Sound.SndGem.play(true);
	}

}
