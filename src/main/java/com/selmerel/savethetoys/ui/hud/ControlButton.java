/*
 * Semi-transparent 128×120 HUD button with a centred label whose alpha follows the frame: 0.75 on
 * frame 1, 1.0 on frame 2, 0.4 otherwise. update() runs updateButton() directly instead of
 * super.update(), and setFrame holds the current frame while the button is pressed.
 */
package com.selmerel.savethetoys.ui.hud;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxButton;

public class ControlButton extends FlxButton
{
	public ControlButton(float X, float Y, String text)
	{
		super(X, Y, text);
		loadGraphic(Assets.get("hud_button"), true, false, 128, 120);
		_maxFrames = 2;
		setAlpha(0.5f);
		label.setFormat("fonts/Ubuntu-B.ttf", 20, -1, "center");
		// A negative offset draws the label 36 px below the button's top.
		label.offset.y = -36;
        label.setAlpha(0.5f);
		label.ignoreDrawDebug = true;
		ignoreDrawDebug = true;
	}

    @Override public void update()
    {
        updateButton();
        if (label != null)
        {
            switch (getFrame()) {
                case 1:
                    label.setAlpha(0.75f);
                    break;
                case 2:
                    label.setAlpha(1.0f);
                    break;
                default:
                    label.setAlpha(0.4f);
                    break;
            }
        }
    }

    @Override
    public void setFrame(int frame)
    {
        // While PRESSED, frame changes are ignored, so the frame shown at press stays
        // until release.
        if (status != PRESSED) super.setFrame(frame);
    }
}
