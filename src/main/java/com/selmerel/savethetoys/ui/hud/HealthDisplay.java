/*
 * Green-filled health bar with a health icon, on the 140-unit scale that BarDisplayAbstract starts
 * from.
 */
package com.selmerel.savethetoys.ui.hud;

public class HealthDisplay extends BarDisplayAbstract
{

	public HealthDisplay(float X, float Y, int width)
	{
		super(X, Y, 140, 0xff00ff00, "bar_health");
	}


}
