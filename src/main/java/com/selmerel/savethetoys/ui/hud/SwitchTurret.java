/*
 * A 100x100 half-transparent ON/OFF toggle. Each press runs onDown, which flips _onToggle and sets
 * the label and frame: frame 2 for on and frame 0 for off. update reapplies frame 2 after
 * updateButton, so the on state keeps its frame.
 */
package com.selmerel.savethetoys.ui.hud;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxButton;
import org.flixel.event.IFlxButton;

public class SwitchTurret extends FlxButton {
		
		public SwitchTurret(float X, float Y) {
			super(X, Y, "ON");

            loadGraphic(Assets.get("hud_switch"), true, false, 100, 100);
			setAlpha(0.5f);
			label.setFormat("fonts/Ubuntu-B.ttf", 30, -1, "center");
			label.offset.y = -43;
			label.setAlpha(0.5f);
			setOn(true);
			label.ignoreDrawDebug = true;
			ignoreDrawDebug = true;

			onDown = new IFlxButton() {
				
				public void callback() {
					_onToggle = (_onToggle) ? false : true;
					if (_onToggle) {
						label.setText("ON");
						setFrame(2);
					}
					else {
						label.setText("OFF");
						setFrame(0);
					}
				}
			};
		}

        @Override
        public void update() {
            updateButton();
            if (_onToggle && getFrame() != 2)
                setFrame(2);
        }
	}
