/*
 * Weapon pickup box whose weaponType is IceBow; its base class marks it a weapon and limits its
 * life to 10 seconds.
 */
package com.selmerel.savethetoys.items.weapon;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.weapons.IceBow;

/**
 * <ul>
 * <li>Reload IceBow.</li>
 * </ul>
 *
 */
public class IceBox extends WeaponItemAbstract
{
	public IceBox(float x, float y, IItem callback)
	{
		super(x, y, callback);
		create();
		// kill() after create() leaves the new box inactive.
		kill();
		
		height = 16.0f;
		width = 16.0f;
		
		graphic = Assets.get("item_icebox");
		reloadGraphic();		
		
		weaponType = IceBow.class;
	}

	@Override
	public void playSound() {
		Sound.SndIceBow.play(true);
	}
}
