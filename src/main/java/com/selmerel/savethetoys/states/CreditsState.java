/*
 * Builds the credits screen on top of the shared menu setup from the parent class. It adds a logo,
 * a centered column of credit lines and a back button to the HUD layer, and plays the menu music
 * when the save allows it. The back button fades the screen to black and then switches to the main
 * menu state.
 */
package com.selmerel.savethetoys.states;

import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;
import com.selmerel.savethetoys.ui.hud.BackButton;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxSprite;
import org.flixel.FlxText;
import org.flixel.event.IFlxButton;
import org.flixel.event.IFlxCamera;

/**
 * Credits menu state.
 */
public class CreditsState extends MenuStateAbstract {

    // Members
    private BackButton backButton;

    @Override
    public void create() {
        GimmeGems.actionResolver.trackPageView("/Credits");

        super.create();

        keepAtlas = true;

        // Splash Logo
        FlxSprite logo = new FlxSprite(31, 160, Assets.get("splashscreen_logo_dark"));
        LayerManager.lyrHUD.add(logo);

        // Credits text
        FlxGroup texts = new FlxGroup();
        LayerManager.lyrHUD.add(texts);
        // Base y for the column. createText also adds 33 pixels for each text already in the
        // group, so the small offsets passed below only push lines a little further down.
        float y = 270;

        //Studio Name
        createText(0, y, texts, "Programming", 35, 0xED1C24);
        createText(0, y + 5, texts, "Animation/Art", 35, 0xF04D23);
        createText(0, y + 10, texts, "Alex Morgan", 25);

        createText(0, y + 20, texts, "Audio Design", 35, 0xFEE100);
        createText(0, y + 20, texts, "Sam Taylor", 25);

        createText(0, y + 30, texts, "Music", 35, 0x49B749);
        createText(0, y + 30, texts, "Jordan Blake", 25);

        //Special Thanks
        createText(0, y + 40, texts, "Special Thanks", 35, 0x43B5E8);
        createText(0, y + 40, texts, "\"You, for playing!\"", 25);
        createText(0, y + 40, texts, "Family & Friends", 25);
        createText(0, y + 40, texts, "flixel, flixel-gdx & libGDX", 25);

        // Back Button
        backButton = new BackButton(17, FlxG.height - 157, onBack);
        LayerManager.lyrHUD.add(backButton);

        //Play Music
        if (Save.musicEnabled)
            FlxG.playMusic("music/credits_options.ogg");
    }

    /**
     * Places each new text at its group index times 33 plus y, spanning the full screen width and
     * centered. For example, the fourth text ("Audio Design", index 3, passed y + 20) lands at 3 *
     * 33 + 290 = 389.
     */
    public void createText(float x, float y, FlxGroup group, String text, int size, int color) {
        int l = group.length;
        group.add(new FlxText(x, l * 33 + y, FlxG.width, text).setFormat("fonts/BradBunR.ttf", size, color, "center", 0xBF000000));
    }

    /**
     * Same as the six-argument version, with the color fixed to white.
     */
    public void createText(float x, float y, FlxGroup group, String text, int size) {
        createText(x, y, group, text, size, 0xffffff);
    }

    IFlxButton onBack = new IFlxButton() {
        @Override
        public void callback() {
            // Disabling the button first stops further taps from starting a second fade and state
            // switch while this one runs.
            backButton.disable();
            FlxG.fade(0xff000000, 0.4f, new IFlxCamera() {
                @Override
                public void callback() {
                    // Runs only when the 0.4 second fade has finished, so the new state starts on
                    // a black screen.
                    FlxG.switchState(new MenuState());
                }

            });
        }
    };

    @Override
    public void destroy() {
        super.destroy();

        backButton = null;

        System.gc();
    }
}
