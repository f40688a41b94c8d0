/*
 * A round 80x80 HUD button labelled AUTO LOCK-ON that hands its callback to onDown rather than to
 * the click callback. update runs only updateButton and then sets the label's alpha by frame: 0.75
 * for frame 1, full for frame 2 and 0.4 otherwise.
 */
package com.selmerel.savethetoys.ui.hud;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxButton;
import org.flixel.event.IFlxButton;

public class RemoveLockOn extends FlxButton {

    public RemoveLockOn(float X, float Y, IFlxButton OnClick) {
        super(X, Y, "AUTO\nLOCK-ON");

        label.setFormat(Assets.get("fonts/Ubuntu-B.ttf"), 15, 0xffffff, "center");
        label.offset.y = -18;
        label.offset.x = 1;

        loadGraphic(Assets.get("hud_circlebutton"), true, false, 80, 80);
        onDown = OnClick;

        label.ignoreDrawDebug = true;
        ignoreDrawDebug = true;
    }

    @Override
    public void update() {
        updateButton();
        if (label != null) {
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
}
