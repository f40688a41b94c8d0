/*
 * Control button whose two-line label reads LEFT WHEEL; its look and frame handling come from
 * ControlButton.
 */
package com.selmerel.savethetoys.ui.hud;

public class ButtonLeft extends ControlButton
{

	public ButtonLeft(float X, float Y)
	{
		super(X, Y, "LEFT\nWHEEL");
	}
}
