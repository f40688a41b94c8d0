/*
 * Labelled stat bar built as a group drawn in add order: border frame, 14×8 icon, coloured
 * BarAbstract fill and a 4-px shadow strip over the fill's top half. Changes pass straight to the
 * fill.
 */
package com.selmerel.savethetoys.ui.hud;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxGroup;
import org.flixel.FlxSprite;
import org.flixel.FlxTileblock;

public class BarDisplayAbstract extends FlxGroup
{
	private BarAbstract _bar;

	public BarDisplayAbstract(float X, float Y, int maxAmount, int color, String img)
	{
		add(new FlxSprite(X, Y).loadGraphic(Assets.get("bar_border"), true, false, 163, 12));

		add(new FlxSprite(3 + X, Y + 2).loadGraphic(Assets.get(img), false, false, 14, 8));

		// maxAmount is the bar's full scale; the drawn fill is always 140 px at most.
		add(_bar = new BarAbstract(20 + X, Y + 2, 140, 8, maxAmount, color));
        FlxTileblock shadow = new FlxTileblock(20 + X, Y + 2, 140, 4);
        shadow.loadTiles(Assets.get("bar_shadow"), 1, 4);
        add(shadow);

	}

	public void addAmount(float amount)
	{
		_bar.addBar(amount);
	}

	/**
	 * The new scale equals the added amount, so any non-zero amount adds exactly the full 140 px:
	 * setAmount(60) gives 60 × 140/60 = 140, a full bar.
	 */
	public void setAmount(float amount)
	{
		_bar.maxAmount = amount;
		addAmount(amount);
	}

	@Override public void destroy()
	{
		super.destroy();
		_bar = null;
	}
}
