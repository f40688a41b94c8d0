/*
 * A 16x16 item with the crate graphic, created and then killed so it stays inactive until fall or
 * reset. Its playSound does nothing.
 */
package com.selmerel.savethetoys.items;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.events.IItem;

public class Crate extends ItemAbstract
{	
	public Crate(float X, float Y, IItem cb) 
	{
		super(X, Y, defaultVertices, cb);
		
		loadGraphic(Assets.get("item_crate"));
		create();
		kill();
	}

	@Override
	public void playSound() {}
}
