/*
 * Lives counter made of a heart icon and an "x N" label. addLife adjusts the count and then goes
 * through setLife, which clamps at zero and rebuilds the text in a private buffer.
 */
package com.selmerel.savethetoys.ui.hud;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxGroup;
import org.flixel.FlxSprite;
import org.flixel.FlxText;

public class LifeDisplay extends FlxGroup
{
	private int _lifes;
	private FlxText _text;
	private StringBuffer _buffer;

	public LifeDisplay(float X, float Y)
	{
		add(new FlxSprite(X, Y, Assets.get("hud_heart")));

		add(_text = new FlxText(23 + X, Y, 40, "").setFormat("fonts/Ubuntu-B.ttf", 20));

		_buffer = new StringBuffer();
	}

	public void addLife(int amount)
	{
		_lifes += amount;
		setLife(_lifes);
	}

	public void setLife(int amount)
	{
		_lifes = amount;
		// Negatives clamp and stay clamped: from 3 lives, addLife(-5) stores 0, so a later
		// addLife(1) shows "x 1".
		if(_lifes <= 0)
		{
			_lifes = 0;
		}
		_buffer.delete(0, _buffer.length());
		_buffer.append("x ");
		_buffer.append(_lifes);
		_text.setText(_buffer.toString());
	}

	@Override public void destroy()
	{
		super.destroy();
		_text = null;
		_buffer = null;
	}
}
