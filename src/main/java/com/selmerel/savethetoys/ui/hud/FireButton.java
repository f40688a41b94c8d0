/*
 * Shoot button fixed to the screen, drawn from one 80×80 image, whose alpha follows the button
 * status: 0.25 normal, 0.4 highlighted, 0.5 pressed.
 */
package com.selmerel.savethetoys.ui.hud;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxButton;

public class FireButton extends FlxButton
{
	public FireButton(float X, float Y)
	{
		super(X,Y);
		loadGraphic(Assets.get("hud_shootbutton"), false, false, 80,80);
		ignoreDrawDebug = true;
		setAlpha(0.25f);
		scrollFactor.x = scrollFactor.y = 0.0f;
	}
	
	@Override public void update()
	{
		// Alpha is set only when it differs, from the status left by the previous update.
		if(status == HIGHLIGHT && getAlpha() != 0.4f)
		{
			setAlpha(0.4f);
		}
		else if(status == PRESSED && getAlpha() != 0.5f)
		{
			setAlpha(0.5f);
		}
		else if(status == NORMAL && getAlpha() != 0.25f)
		{
			setAlpha(0.25f);
		}
		super.update();
	}
}
