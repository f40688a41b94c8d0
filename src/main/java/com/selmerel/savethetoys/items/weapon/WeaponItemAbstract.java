package com.selmerel.savethetoys.items.weapon;

import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.ItemAbstract;

/**
 * This is base class represent weapon item (small box).<br />
 * Each of Weapon item has contain Weapon reference by defined the WeaponType.<br /><br />
 * Weapon items with a limited life span inherit this WeaponItemAbstract.<br />
 * Box types based on it: <br />
 * <ul>
 * 	<li>Cannon Box</li>
 * 	<li>Gatling Box</li>
 * 	<li>IceBow Box (Frost Box)</li>
 * 	<li>Shooting Star Box</li>
 * 	<li>Vulcan Box</li>
 * </ul>
 * <br />
 *
 */
public class WeaponItemAbstract extends ItemAbstract
{
	public WeaponItemAbstract(float x, float y, IItem callback)
	{
		super(x, y, defaultVertices, callback);
		weapon = true;
		// Same value as GameManager.itemLifeSpan (10) but not tied to it. Changing one leaves the
		// other as it is.
		lifeSpan = 10f;
	}
	
	/**
	 * Empty default. Each box overrides this with its own weapon's sound.
	 */
	@Override
	public void playSound() {
	}

}
