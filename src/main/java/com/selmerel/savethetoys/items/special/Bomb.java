package com.selmerel.savethetoys.items.special;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.ItemAbstract;

/**
 * <ul>
 * <li>Activating this item would destroy all enemy.</li>
 * </ul>
 *
 */
public class Bomb extends ItemAbstract
{
	public Bomb(float x, float y, IItem callback)
	{
		super(x, y, defaultVertices, callback);
		create();
		// Left killed right after creation, so the bomb stays inactive until it is put into play.
		kill();
		
		height = 18.0f;
		width = 18.0f;
		
		graphic = Assets.get("item_bomb");
		reloadGraphic();		
		
		bomb = true;
		
		points = 0; // no points
		money = 0; // no money by default
		
		// to avoid adding combo, set it to 0
		combo = 0f;
	}

	/**
	 * Empty: the bomb itself plays no sound when activated.
	 */
	@Override
	public void playSound() {
		
	}
}
