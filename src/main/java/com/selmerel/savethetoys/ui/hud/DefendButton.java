/*
 * Toggle button whose label reads DEFEND ON or OFF. setOn and toggle both pass through
 * updateLabel, which sets the text and picks frame 1 for on and 0 for off. update() keeps frame 1
 * while the toggle flag is set and turns the pressed frame 2 back into frame 1 after giving the
 * label full alpha.
 */
package com.selmerel.savethetoys.ui.hud;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxButton;
import org.flixel.event.IFlxButton;

/**
 * Extension of FlxButton for the Defend toggle with its own label updating.
 */
public class DefendButton extends FlxButton
{
    public DefendButton(float X, float Y, IFlxButton OnClick)
    {
        super(X, Y, "DEFEND\nOFF", OnClick);
        loadGraphic(Assets.get("hud_button"), true, false, 128, 120);
        _maxFrames = 3;
        setAlpha(0.5f);
        label.setFormat("fonts/Ubuntu-B.ttf", 20, -1, "center");
        label.offset.y = -36;
        label.setAlpha(0.4f);
        // The button starts off, with label DEFEND OFF and frame 0.
        setOn(false);
        label.ignoreDrawDebug = true;
        ignoreDrawDebug = true;
    }

    @Override public void update()
    {
        updateButton();
        if (_onToggle && getFrame() != 1) setFrame(1);
        if (label != null)
        {
            switch (getFrame()) {
                case 1:
                    label.setAlpha(0.75f);
                    break;
                case 2:
                    label.setAlpha(1.0f);
                    // The button then draws with frame 1 but a fully opaque label.
                    setFrame(1);
                    break;
                default:
                    label.setAlpha(0.4f);
                    break;
            }
        }
    }

    @Override public void setOn(boolean on)
    {
        updateLabel(on);
        super.setOn(on);
    }

    public void toggle()
    {
        // The flag is flipped directly, skipping super.setOn, and the label follows the new state.
        _onToggle = !_onToggle;
        updateLabel(_onToggle);
    }

    private void updateLabel(boolean on)
    {
        if (on)
        {
            label.setText("DEFEND\nON");
            setFrame(1);
        }
        else
        {
            label.setText("DEFEND\nOFF");
            setFrame(0);
        }
    }
}
