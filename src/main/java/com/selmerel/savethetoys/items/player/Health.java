/*
 * Builds a health pickup that restores a fraction of GameManager.maxHealth chosen by type, with no
 * points and no combo. The reloadGraphic override recomputes that amount from the current maximum
 * before delegating to the base class, so each reload picks up any change to maxHealth.
 */
package com.selmerel.savethetoys.items.player;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.ItemAbstract;
import com.selmerel.savethetoys.managers.GameManager;

public class Health extends ItemAbstract {

	public Health(float x, float y, int type, IItem callback) {
		super(x, y, defaultVertices, callback);
		create();
		kill();
		
		width = 16;
		height = 16;
		
		graphic = Assets.get("item_health");

		// itemType has to be set before reloadGraphic runs, because the override below reads it.
		itemType = type;
		reloadGraphic();

		switch (type) {

		case 0:
			// With a maximum of 100, types 0 to 3 give 20, about 28.57, 50 and 100.
			health = GameManager.maxHealth / 5.0f;
			break;
		case 1:
			health = GameManager.maxHealth / 3.5f;
			break;
		case 2:
			health = GameManager.maxHealth / 2.0f;
			break;
		case 3:
			health = GameManager.maxHealth;
			break;
		}

		combo = 0;

		points = 0;
	}

	@Override
	public ItemAbstract reloadGraphic() {
		
		// A type outside 0 to 3 matches no case here and leaves health as it was.
		switch (itemType) {

		case 0:
			health = GameManager.maxHealth / 5.0f;
			break;
		case 1:
			health = GameManager.maxHealth / 3.5f;
			break;
		case 2:
			health = GameManager.maxHealth / 2.0f;
			break;
		case 3:
			health = GameManager.maxHealth;
			break;
		}
		
		return super.reloadGraphic();
	}

	@Override
	public void playSound() {
		
		Sound.SndConsume.play(true);
	}

}
