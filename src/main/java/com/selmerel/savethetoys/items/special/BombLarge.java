package com.selmerel.savethetoys.items.special;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.ItemAbstract;

import org.flxbox2d.collision.shapes.B2FlxCircle;

/**
 * <ul>
 * <li>Activating this item would destroy all enemy.</li>
 * <li>BombLarge is draggable and has its own circle fixture.</li>
 * </ul>
 *
 */
public class BombLarge extends ItemAbstract
{
	public BombLarge(float x, float y, IItem callback)
	{
		super(x, y, defaultVertices, callback);
		setDraggable(true);
		create();
		// create circle fixture for this bomb
		// due to it is custom shape, we will define this fixture
		B2FlxCircle circ = new B2FlxCircle(0,0,27.5f).setRestitution(0.3f).setFriction(3f).setDensity(1f);
		// Box2D collides two fixtures only when each one's category is in the other's mask. 0x0205
		// covers bits 0x0001, 0x0004 and 0x0200.
		circ.fixtureDef.filter.categoryBits = 0x0002; // item category
		circ.fixtureDef.filter.maskBits = 0x0205; // categories this bomb collides with
		createFixture(circ.fixtureDef,true);
		kill();
		
		//hitbox height/width
		width = 55.0f;
		// The width above is the circle's diameter, 2 × 27.5 = 55. The height differs from it.
		height = 68.0f;
		
		graphic = Assets.get("item_bomblarge");
		reloadGraphic();	
		
		bomb = true;
		
		points = 0; // no points
		money = 0; // no money by default
		
		// to avoid adding combo, set it to 0
		combo = 0f;
	}

	@Override
	public void playSound() {
		
	}
}
