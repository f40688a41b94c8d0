package com.selmerel.savethetoys.items.special;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.ItemAbstract;

/**
 * <ul>
 * <li>Clock adds another 1 sec (type 0) or 3 sec (type 1) for round time.</li>
 * </ul>
 *
 */
public class Clock extends ItemAbstract
{
	public Clock(float x, float y, int type, IItem callback)
	{
		super(x, y, defaultVertices, callback);
		create();
		// Starts killed, so the clock stays inactive until it is put into play.
		kill();
		
		width = 16.0f;
		height = 16.0f;
		
		graphic = Assets.get("item_clock");
		itemType = type;
		points = 0; // no points
		money = 0; // no money by default
		
		// to avoid adding combo, set it to 0
		combo = 0f;
		
		reloadGraphic();		
		
		// Any type other than 0 or 1 leaves time, notify and the text color at their inherited
		// values. Only type 1 sets sizeText.
		switch (type) {
		case 0:
			time = 1;
			notify = "+1 SEC";
			colorText = 0xFFC23B;
			break;
		case 1:
			time = 3;
			notify = "+3 SEC";
			colorText = 0x38E9FF;
			sizeText = 35;
			break;
		default:
			break;
		}
	}

	@Override
	public void playSound() {
		Sound.SndClock.play(true);
	}
}
