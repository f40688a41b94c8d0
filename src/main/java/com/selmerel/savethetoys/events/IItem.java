/*
 * Receives an item and a position; ItemAbstract passes LEFT, RIGHT or DOWN when the item leaves
 * the screen.
 */
package com.selmerel.savethetoys.events;

import com.selmerel.savethetoys.items.ItemAbstract;

public interface IItem
{
	void onCallback(ItemAbstract sender, int position);
}
