/*
 * A Sign with the fixed text "TIME'S UP!" and no sound.
 */
package com.selmerel.savethetoys.ui.signs;

public class TimeOver extends Sign
{
	public TimeOver(float x, float y)
	{
		super(x,y,"TIME'S UP!");
	}
}
