/*
 * Control button whose two-line label reads RIGHT WHEEL; its look and frame handling come from
 * ControlButton.
 */
package com.selmerel.savethetoys.ui.hud;

public class ButtonRight extends ControlButton
{	
	public ButtonRight(float X, float Y)
	{
		super(X, Y, "RIGHT\nWHEEL");
	}
}
