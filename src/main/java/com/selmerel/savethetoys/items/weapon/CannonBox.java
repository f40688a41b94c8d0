/*
 * Weapon pickup box tagged with the Cannon type; the parent constructor sets the weapon flag and a
 * 10-second life span.
 */
package com.selmerel.savethetoys.items.weapon;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.weapons.Cannon;

/**
 * <ul>
 * <li>Reload Cannon.</li>
 * </ul>
 *
 */
public class CannonBox extends WeaponItemAbstract
{
	public CannonBox(float x, float y, IItem callback)
	{
		super(x, y, callback);
		create();
		// Built then killed, so the box starts out inactive.
		kill();
		
		height = 16.0f;
		width = 16.0f;
		
		graphic = Assets.get("item_cannonbox");
		reloadGraphic();		
		
		weaponType = Cannon.class;
	}

	@Override
	public void playSound() {
		Sound.SndFireCannon.play(true);
	}
}
