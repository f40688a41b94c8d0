/*
 * A round 80x80 HUD button that hands its callback to onDown and sets its label's alpha by frame:
 * 0.75 for frame 1, full for frame 2 and 0.4 otherwise.
 */
package com.selmerel.savethetoys.ui.hud;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxButton;
import org.flixel.event.IFlxButton;

public class TargetButton extends FlxButton {

		public TargetButton(float X, float Y, String Label, IFlxButton OnClick) {
			super(X, Y, Label);
			
			label.setFormat("fonts/Ubuntu-B.ttf", 15, 0xffffff, "center");
			_maxFrames = 2;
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

        @Override
        public void setFrame(int Frame) {
            // While status is PRESSED every frame change is dropped, including the one
            // updateButton makes, so a press keeps showing the frame from before it.
            if (status != PRESSED) // changes frame only if not pressed
                super.setFrame(Frame);
        }
	}
