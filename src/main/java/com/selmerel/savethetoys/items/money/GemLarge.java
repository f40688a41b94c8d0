/*
 * Builds a large gem pickup whose type picks the color and message of its popup text and scales
 * its rewards.
 */
package com.selmerel.savethetoys.items.money;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.ItemAbstract;

public class GemLarge extends ItemAbstract {

	public GemLarge(float x, float y, int type, IItem callback) {
		// Two six-point halves share the vertical edge at x = 0, together spanning -24 to 24
		// across and -25 to 25 down.
		super(x, y, new float[][][]{{{0f,-25f},{15,-18f},{24,-8f},{24,8f},{15,18f},{0f,25f}},
				{{0f,-25f},{0f,25f},{-15,18f},{-24,8f},{-24,-8f},{-15,-18f}}}, callback);
		create();
		kill();
		
		width = 48;
		height = 50;
		
		graphic = Assets.get("item_gemlarge");

		itemType = type;
		reloadGraphic();

		// A type outside 0 to 2 matches no case and leaves colorText and notify untouched.
		switch (type) {

		case 0:
			colorText = 0x1ecff8;
			notify = "Groovy!";
			break;
		case 1:
			colorText = 0xf7f112;
			notify = "Groovy!";
			break;
		case 2:
			colorText = 0xd214f5;
			notify = "Gem King!";
			break;

		}

		// 220 per tier, so type 2 gives 660 points and 660 money.
		points = 220*(type+1);
		money = 220*(type+1);
		combo = 5;
		
		sizeText = 40;
	}

	@Override
	public void playSound() {
		
		Sound.SndGemLarge.play(true);
	}

}
