/*
 * Weapon pickup box tagged with MagicWand; it extends ItemAbstract directly, so no life span is
 * set in this chain.
 */
package com.selmerel.savethetoys.items.weapon;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.ItemAbstract;
import com.selmerel.savethetoys.weapons.MagicWand;

/**
 * <ul>
 * <li>Reload MagicWand.</li>
 * </ul>
 *
 */
public class MagicBox extends ItemAbstract
{
	public MagicBox(float x, float y, IItem callback)
	{
		super(x, y, defaultVertices, callback);
		create();
		kill();
		
		height = 16.0f;
		width = 16.0f;
		
		graphic = Assets.get("item_magicbox");
		reloadGraphic();
		
		// WeaponItemAbstract's constructor, which sets this flag for the other boxes, is not in
		// this chain.
		weapon = true;
		weaponType = MagicWand.class;
	}

	@Override
	public void playSound() {
		Sound.SndLightningRod.play(true);
	}
}
