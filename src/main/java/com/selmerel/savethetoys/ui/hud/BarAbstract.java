/*
 * Horizontal fill bar made from a one-pixel tile block stretched by scale.x, which addBar keeps
 * between 0 and the full width.
 */
package com.selmerel.savethetoys.ui.hud;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxTileblock;

public class BarAbstract extends FlxTileblock
{
	private float _maxWidth;
	public float maxAmount;

	public BarAbstract(float X, float Y, int width, int height, int maxAmount, int color)
	{
		super(X, Y, 1, height);
		loadTiles(Assets.get("background_white"), 1, 1);
		setColor(color);
		scrollFactor.x = scrollFactor.y = 0.0f;
		_maxWidth = width;
		this.maxAmount = maxAmount;
		// With the origin at the left edge, the scale grows the bar rightwards.
		origin.x = origin.y = 0.0f;
	}

	public void addBar(float amount)
	{
		// Amounts convert to pixels by width over maxAmount: with 140 px and maxAmount 200, adding
		// 50 grows the bar 35 px.
		float increase = amount * (_maxWidth / maxAmount);
		if(increase > 0)
		{
			if(scale.x + increase > _maxWidth)
			{
				scale.x = _maxWidth;
			}
			else
			{
				scale.x += increase;
			}
		}
		else if(increase < 0)
		{
			if(scale.x + increase <= 0)
			{
				scale.x = 0;
			}
			else
			{
				scale.x += increase;
			}
		}
	}
}
