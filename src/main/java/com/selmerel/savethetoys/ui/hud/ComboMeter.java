/*
 * Vertical combo meter: a 4-px-wide, one-pixel-high block whose scale.y grows to 18 as amounts
 * arrive. isMax marks a capped meter that refuses more, and isProgress is false only while capped.
 */
package com.selmerel.savethetoys.ui.hud;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxTileblock;

public class ComboMeter extends FlxTileblock
{
	private float _maxHeight;
	public float maxAmount;
	public boolean isMax;
	public boolean isProgress;

	public ComboMeter(float X, float Y, float maxAmount)
	{
		super(X, Y + 18, 4, 1);
		loadTiles(Assets.get("background_white"), 1, 1);
        active = true;
		scrollFactor.x = scrollFactor.y = 0.0f;
		_maxHeight = 18;
		this.maxAmount = maxAmount;
		// The origin sits at the bottom of a block placed 18 px below Y, so the bottom stays fixed
		// and the bar grows upward toward Y.
		origin.y = 1;
		scale.y = 0.0f;
		isMax = false;
		isProgress = true;
	}

	public void addBar(float amount)
	{
		// With maxAmount 36, each unit is 0.5 px; adding 40 asks for 20 px, which caps at 18, sets
		// isMax and discards the rest.
		float increase = amount * (_maxHeight / maxAmount);

		if(increase > 0 && !isMax) // if max don't allow addition
		{
			if(scale.y + increase > _maxHeight)
			{
				scale.y = _maxHeight; // cap amount at _maxHeight
                isProgress = false;
                isMax = true;
			}
			else
			{
				scale.y += increase;
                isProgress = true;
			}
		}
		else if(increase < 0)
		{
			if(scale.y + increase <= 0) // can't go below zero
			{
				scale.y = 0;
                // Draining to zero clears isMax, so the meter takes points and fills again.
                isMax = false;
                isProgress = true;
			}
			else
			{
				scale.y += increase;
                isProgress = true;
			}
		}
	}

	public void resetMeter()
	{
		isMax = false;
		isProgress = true;
		scale.y = 0.0f;
		// flicker(0) ends the endless flicker started by ComboDisplay.depleteCombo.
		flicker(0);
	}

}
