/*
 * Builds a coin pickup with the inherited default collision shape and the item_coin graphic, then
 * sets its rewards from its type.
 */
package com.selmerel.savethetoys.items.money;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.ItemAbstract;

public class Coin extends ItemAbstract {

	public Coin(float x, float y, int type, IItem callback) {
		super(x, y, defaultVertices, callback);
		create();
		kill();

		graphic = Assets.get("item_coin");
		itemType = type;
		reloadGraphic();

		// Points and money both grow by 10 per tier: type 0 gives 10, type 2 gives 30.
		points = 10*(type+1);
		money = 10*(type+1);
	}

	@Override
	public void playSound() {
		
		Sound.SndCoin.play(true);
	}

}
