/*
 * A Sign reading "WARNING" that plays the warning sound, placed at (0, 200) by default.
 */
package com.selmerel.savethetoys.ui.signs;

import com.selmerel.savethetoys.assets.Sound;

public class Warning extends Sign
{
	public Warning()
	{
		this(0, 200);
	}

	public Warning(float x, float y)
	{
		super(x,y,"WARNING");
		setSound(Sound.SndWarning);
	}
}
