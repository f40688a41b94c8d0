/*
 * Builds a modal window over a dimming background, with a title, an info line, a cancel button and
 * any added components in one group. show makes it visible, optionally after a delay, and tells
 * the callback. update then fades every component in step by step and activates each as it reaches
 * full alpha. hide zeroes alpha and deactivates everything, so the next show fades in again. Every
 * member of components is cast to FlxSprite, so only sprites may be added.
 */
package com.selmerel.savethetoys.ui.hud;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.decor.BackgroundRepeat;
import com.selmerel.savethetoys.events.IPopup;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxSprite;
import org.flixel.FlxText;
import org.flixel.event.IFlxButton;

public class Popup extends FlxGroup {

    private FlxSprite _bg, _window;
    protected FlxText title, info;
    public MenuButtonSmall cancelButton;
    protected FlxGroup components;
    private IPopup _callback;
    private boolean _isOnScreen;
    /**
     * Seconds left before the fade-in starts. show sets it and update counts it down by
     * FlxG.elapsed.
     */
    private float delayCounter;


    public Popup(float x, float y, IPopup callback) {

        _callback = callback;
        _bg = new BackgroundRepeat("bgrepeat/background_black_70.png");
        // The background is added before components, so it draws beneath the window.
        add(_bg);
        components = new FlxGroup();
        add(components);

        // window
        _window = new FlxSprite(x, y);

        if (Assets.pauseIsPacked)
            _window.loadGraphic(Assets.get("hud_window", "atlas/Pause.txt"), false, false, 406, 246);
        else
            _window.loadGraphic(Assets.get("hud_window"), false, false, 406, 246);

        components.add(_window);
        title = new FlxText(x + 18, 20 + y, 366, "").setFormat("fonts/BradBunR.ttf", 40, -1, "left", 0xbf000000);
        components.add(title);
        info = new FlxText(x + 18, 64 + y, 366, "").setFormat("fonts/BradBunR.ttf", 26, -1, "left", 0xbf000000);
        components.add(info);

        cancelButton = new MenuButtonSmall(254 + x, 184 + y, "Cancel", onCancel);
        components.add(cancelButton);
        // Inactive until the fade-in finishes, so the button takes no input while it is
        // transparent.
        cancelButton.active = false;

        // sets cancel sound
        if (Save.soundEnabled)
            cancelButton.soundOnUp = Sound.SndCancel;
        // One update places the label on the button before it is first drawn.
        cancelButton.update();
        visible = false;
        hide();
    }

    public Popup(float x, float y) {
        this(x, y, null);
    }

    public void addComponent(float x, float y, FlxSprite component) {
        component.x = _window.x + x;
        component.y = _window.y + y;
        components.add(component);

        // A component added while the popup is hidden starts transparent and inactive, so it fades
        // in with the rest.
        if (!this.visible) {
            component.setAlpha(0);
            component.active = false;
        }
        component.update();
    }

    /**
     * This is a field initializer, so it is already set when the constructor passes it to the
     * cancel button.
     */
    IFlxButton onCancel = new IFlxButton() {

        public void callback() {
            // Frame 0 clears the pressed look, because hide deactivates the button and it will not
            // update again until shown.
            cancelButton.setFrame(0);
            cancelButton.playSound();
            hide();

            if (_callback != null)
                _callback.onCancel();
        }
    };

    @Override
    public void update() {

        if (delayCounter > 0) {
            delayCounter -= FlxG.elapsed;
            super.update();
            return;
        }

        if (this.visible && !_isOnScreen) {
            _bg.visible = true;

            for (int i = 0; i < components.length; i++) {
                FlxSprite comp = (FlxSprite)components.members.get(i);
                if (comp.getAlpha() < 1) {
                    // Each frame adds 0.08, so a component starting at 0 reaches 1 on the 13th
                    // frame (12 x 0.08 = 0.96, then 1.04 clamped to 1).
                    comp.setAlpha(comp.getAlpha() + 0.08f);
                    if (comp.getAlpha() >= 1) {
                        comp.setAlpha(1);
                        comp.active = true;
                        _isOnScreen = true;
                    }
                }
            }
        }
        super.update();
    }

    public void show(float delay) {
        this.visible = true;
        delayCounter = delay;
        if (_callback != null)
            _callback.onShow();
    }

    public void show() {
        show(0);
    }

    public void hide() {
        this.visible = false;
        _bg.visible = false;

        for (int i = 0; i < components.length; i++) {
            FlxSprite comp = (FlxSprite)components.members.get(i);
            comp.setAlpha(0);
            comp.active = false;
        }
        _isOnScreen = false;
    }

    public void setTitle(CharSequence text) {
        title.setText(text.toString());
    }

    public void setInfo(CharSequence text) {
        info.setText(text.toString());
    }

    @Override
    public void destroy() {
        super.destroy();
        _bg = null;
        _window = null;
        title = null;
        info = null;
        cancelButton = null;
        components = null;
        _callback = null;
        onCancel = null;
    }
}
