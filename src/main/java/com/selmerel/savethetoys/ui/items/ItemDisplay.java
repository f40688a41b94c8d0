package com.selmerel.savethetoys.ui.items;

import org.flixel.FlxG;
import org.flixel.FlxSprite;

/**
 * Used for item pickups and boosts etc.
 * Flickers near the end of its duration, then disappears.
 * 
 */
public class ItemDisplay extends FlxSprite
{
	private float _timer = 0.0f;
	protected float duration = 10.0f;
	
	public ItemDisplay(float x, float y)
	{
		super(x,y);
		// Starts dead; show() brings it back.
		kill();
	}
	
	@Override
	public void update()
	{
		if(_timer < duration - 2)
		{
			_timer += FlxG.elapsed; 
		} else {
			// alive = false marks that the closing flicker has started. The next time the flicker
			// is over, the sprite is killed.
			if(alive && !getFlickering())
			{	
				flicker(2.0f);
				alive = false;
			}
			else if(!alive && !getFlickering())
				kill();
		}
		
		super.update();
	}

	public void show()
	{
		revive();
		// Clears any flicker left from a previous run before the timer restarts.
		flicker(0.0f);
		_timer = 0.0f;
	}

	
}
