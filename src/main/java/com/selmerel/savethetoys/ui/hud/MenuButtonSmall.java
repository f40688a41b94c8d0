/*
 * Works like the larger pause-menu button, with a 126x56 sheet and a smaller label but no locked
 * flag. update shows frame 2 whenever onUp is null, so disable both silences the release sound and
 * changes the button's look. updateButton clears last frame's press, sets status from every
 * pointer on every camera, fires onDown, onOver and onOut, and plays soundOnUp on release.
 * playSound plays soundOnUp on demand, which Popup's cancel handler uses.
 */
package com.selmerel.savethetoys.ui.hud;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxButton;
import org.flixel.FlxCamera;
import org.flixel.FlxG;
import org.flixel.FlxPoint;
import org.flixel.FlxSound;
import org.flixel.FlxText;
import org.flixel.event.IFlxButton;

/**
 * Small buttons for the pause menu.
 */
public class MenuButtonSmall extends FlxButton {

    /**
     * Parks the click callback while onUp is nulled by disable. It starts as the constructor's
     * onClick.
     */
    private IFlxButton _onUp;

    public MenuButtonSmall(float x,float y,String text,IFlxButton onClick) {
        super(x,y,text, onClick);

        if (Assets.pauseIsPacked)
            loadGraphic(Assets.get("hud_menubutton_small", "atlas/Pause.txt"), true, false, 126, 56);
        else
            loadGraphic(Assets.get("hud_menubutton_small"), true, false, 126, 56);

        label = new FlxText(0, 0, 126, text);
        label.setFormat("fonts/BradBunR.ttf", 40, 0xFFFFFFFF, "center", 0xbf000000);
        label.setAlpha(0.9f);
        label.offset = new FlxPoint(1, -12);
        _onUp = onClick;

        // set onUp sound
        soundOnUp = Sound.SndSelect;
        // This mutes the object Sound.SndSelect refers to, not a copy, so every holder of that
        // sound is affected.
        if (!Save.soundEnabled)
            soundOnUp.setVolume(0.0f);
    }

    @Override
    public void update() {
        updateButton();

        // The pressed frame is shown as the highlight frame, so frame 2 only ever appears as the
        // disabled look.
        switch (getFrame()) {
            case 2:
                setFrame(1);
                break;
            default:
                break;
        }
        // onUp is null only after disable, so this check doubles as the disabled indicator.
        if (onUp == null)
            setFrame(2);
    }

    @Override
    protected void updateButton() {

        if (status == PRESSED) // reset from last frame
            status = NORMAL;

        if (FlxG.mouse.getVisible()) {
            if (cameras == null)
                cameras = FlxG.cameras;
            int i = 0;
            int ic = cameras.size;

            // touch/mouse input (more than one pointer)
            int j = 0;
            // Tests pointer indices 0 through activePointers, one more than the active count.
            int jc = FlxG.mouse.activePointers + 1;
            boolean offAllCameras = true;
            while (i < ic) {
                FlxCamera camera = cameras.get(i++);
                // Each camera tests every pointer.
                j = 0;
                while (j < jc) {
                    FlxG.mouse.getWorldPosition(j, camera, _point);
                    if (overlapsPoint(_point, true, camera)) {
                        offAllCameras = false;
                        if (FlxG.mouse.pressed(j)) {
                            status = PRESSED;
                            if (FlxG.mouse.justPressed(j)) {
                                if (onDown != null)
                                    onDown.callback();
                                if (soundDown != null)
                                    soundDown.play(true);
                            }
                        }
                        // Only the sound is played on release, and only while onUp is set and
                        // sound is enabled. The onUp callback is not invoked here.
                        if (FlxG.mouse.justReleased(j)) {
                            if (onUp != null) {
                                if (Save.soundEnabled)
                                    soundOnUp.play(true);
                            }
                        }
                        if (status == NORMAL) {
                            status = HIGHLIGHT;
                            if (onOver != null)
                                onOver.callback();
                            if (soundOver != null)
                                soundOver.play(true);
                        }
                    }
                    j++;
                }
            }
            // onOut fires only when the state changes from highlighted or pressed to NORMAL.
            if (offAllCameras) {
                if (status != NORMAL) {
                    if (onOut != null)
                        onOut.callback();
                    if (soundOut != null)
                        soundOut.play(true);
                }
                status = NORMAL;
            }
        }

        //Update the label's display and position
        if (label != null) {
            label.x = x;
            label.y = y;
        }
        if (labelOffset != null) {
            label.x += labelOffset.x;
            label.y += labelOffset.y;
        }

        //adjust the frame accordingly, except for toggles
        if ((status == HIGHLIGHT) && (_onToggle || FlxG.mobile))
            setFrame(NORMAL);
        else
            setFrame(status);
    }

    // plays the buttons' onUp sound (used for cancel button)
    public void playSound() {
        // Plays whatever soundOnUp holds, which Popup swaps to the cancel sound, even while the
        // button is disabled.
        if (Save.soundEnabled)
            soundOnUp.play(true);
    }

    // allows deactivation of a button
    public void disable() {
        // Guarded so that repeated disables keep the parked callback instead of replacing it with
        // null.
        if (onUp != null) {
            _onUp = onUp;
            this.onUp = null;
        }
    }

    // allows activation of a button
    public void enable() {
        this.onUp = _onUp;
    }

    @Override
    public void setAlpha(float Alpha) {
        super.setAlpha(Alpha);
        // The label takes the button's alpha, capped at 0.9.
        label.setAlpha(Alpha);
        if (label.getAlpha() >= 0.9f)
            label.setAlpha(0.9f);
    }

    public FlxSound soundOnUp;

    @Override
    public void destroy() {
        super.destroy();
        _onUp = null;
        soundOnUp = null;
    }
}
