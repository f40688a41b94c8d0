/*
 * Shows a two-page help screen. Taps or clicks flip between the pages until the back button is
 * pressed. create() loads the help atlas, resets the shared LayerManager layers, attaches them to
 * this state and fills them with a repeating background, the two page groups, a paging hint and a
 * back button. update() swaps which page group is visible on each mouse release. destroy()
 * detaches and clears the layers, stops the music and releases the atlas.
 */
package com.selmerel.savethetoys.states;

import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.decor.BackgroundRepeat;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;
import com.selmerel.savethetoys.ui.hud.BackButton;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxSprite;
import org.flixel.FlxState;
import org.flixel.FlxText;
import org.flixel.event.IFlxButton;
import org.flixel.event.IFlxCamera;

/**
 * Help state.
 */
public class HelpState extends FlxState {

    // Members
    private BackButton backButton;
    /**
     * Cleared by the back handler. update() checks it after super.update(), so pages stop flipping
     * once leaving has begun.
     */
    private boolean _enablePaging = true;
    /**
     * The two page groups are always in opposite visibility states, and update() flips both
     * together.
     */
    private FlxGroup page1;
    private FlxGroup page2;

    @Override
    public void create() {
        GimmeGems.actionResolver.trackPageView("/Help");

        //Load Assets
        Assets.setPackName("atlas/Help.txt");

        //Add Layers from LayerManager
        LayerManager.reset();
        // Flixel draws group members in the order they were added, so each layer here is drawn
        // over the ones added before it, with lyrHUD and lyrResult on top.
        add(LayerManager.lyrBackground1);
        add(LayerManager.lyrBackground2);
        add(LayerManager.lyrBosses);
        add(LayerManager.lyrBossEffect);
        add(LayerManager.lyrPlayer);
        add(LayerManager.lyrBossBullets);
        add(LayerManager.lyrBossesFront);
        add(LayerManager.lyrBullets);
        add(LayerManager.lyrEnemies);
        add(LayerManager.lyrEnemies2);
        add(LayerManager.lyrSolid);
        add(LayerManager.lyrItems);
        add(LayerManager.lyrWeapons);
        add(LayerManager.lyrEffects);
        add(LayerManager.lyrForground);
        add(LayerManager.lyrHUD);
        add(LayerManager.lyrResult);

        // Set BackgroundColor
        FlxG.setBgColor(0xffa978d4);

        // Add Repeating Background
        LayerManager.lyrBackground1.add(new BackgroundRepeat("bgrepeat/background.png", 0, 797));

        // Pages
        LayerManager.lyrBackground2.add(page1 = new FlxGroup());
        LayerManager.lyrBackground2.add(page2 = new FlxGroup());
        // Only page 1 is visible at the start.
        page2.visible = false;

        // Instruction
        StringBuffer buffer = new StringBuffer()
                .append("Lift the tray with items on it into the open holes each side of the screen. Everytime you put an item through you'll get a certain amount of points. Don’t put a bomb in the hole or the hole will close!")
                .append("\n").append("\nBomb")
                .append("\n").append("\nExtra time")
                .append("\n").append("\nHealth")
                .append("\n").append("\nEnergy")
                .append("\n").append("\nWeapons")
                .append("\n").append("\nScore multiplier");

        // The text sits in the right half of the screen. Each "\n" plus "\nLabel" pair leaves a
        // blank line before a label, so the labels step down that column where the extra item
        // icons below are placed at the same x.
        page1.add(new FlxText(FlxG.width / 2 - 10, 51, 235, buffer.toString())
                .setFormat("fonts/BradBunR.ttf", 24, 0xffffff, "left", 0xBF000000));

        // Score
        page1.add(new FlxText(14, 312, 235, "Points")
                .setFormat("fonts/BradBunR.ttf", 24, 0xffffff, "left", 0xBF000000));

        //Item Icons
        float x = 14, y = 310;
        page1.add(new FlxSprite(x, 54, Assets.get("help_ingame1")));
        page1.add(new FlxSprite(x, 175, Assets.get("help_ingame2")));

        // Vertical step between icon rows. Fractional factors give uneven steps; for example, the
        // large diamond at 4.25 * 30 lands at 310 + 127.5 = 437.5.
        float marginY = 30;

        page1.add(new FlxSprite(x, y + marginY, Assets.get("item_coin")));
        page1.add(new FlxSprite(x, y + 2 * marginY, Assets.get("item_diamondsmall")));
        page1.add(new FlxSprite(x, y + 3 * marginY, Assets.get("item_diamond")));
        page1.add(new FlxSprite(x, y + 4.25f * marginY, Assets.get("item_diamondlarge")));
        page1.add(new FlxSprite(x, y + 6.1f * marginY, Assets.get("item_gemsmall")));
        page1.add(new FlxSprite(x, y + 7 * marginY, Assets.get("item_gem")));
        page1.add(new FlxSprite(x, y + 8.5f * marginY, Assets.get("item_gemlarge")));

        // Item Extras
        x = FlxG.width / 2 - 10;
        // The six weapon boxes share one row at y + 8.8 * 30 = 574, placed 18 pixels apart
        // starting from the column x.
        float marginX = 18;

        page1.add(new FlxSprite(x, y + marginY, Assets.get("item_bomb")));
        page1.add(new FlxSprite(x, y + 3 * marginY, Assets.get("item_clock")));
        page1.add(new FlxSprite(x, y + 5 * marginY, Assets.get("item_health")));
        page1.add(new FlxSprite(x, y + 7 * marginY, Assets.get("item_energy")));
        page1.add(new FlxSprite(x, y + 8.8f * marginY, Assets.get("item_gatlingbox")));
        page1.add(new FlxSprite(x + marginX, y + 8.8f * marginY, Assets.get("item_starbox")));
        page1.add(new FlxSprite(x + 2 * marginX, y + 8.8f * marginY, Assets.get("item_icebox")));
        page1.add(new FlxSprite(x + 3 * marginX, y + 8.8f * marginY, Assets.get("item_cannonbox")));
        page1.add(new FlxSprite(x + 4 * marginX, y + 8.8f * marginY, Assets.get("item_vulcanbox")));
        page1.add(new FlxSprite(x + 5 * marginX, y + 8.8f * marginY, Assets.get("item_magicbox")));
        page1.add(new FlxSprite(x, y + 10.75f * marginY, Assets.get("help_combo")));

        // Page 2
        buffer.delete(0, buffer.length());
        buffer.append("In the game modes like Arcade and Invasion the tray has turrets. Turrets will defend the tray against enemies. They will fire automatically at enemies and enemy bullets.")
                .append("\n").append("\n- Use the DEFEND BUTTON to target enemy bullets.")
                .append("\n- Use the PREV / NEXT TARGET to switch targets.")
                .append("\n- Touch the enemy to target it.")
                .append("\n- Touch the shoot area to manually control the direction of the turrets.")
                .append("\n").append("\nThe tray can hold three turrets. " +
                                               "The main turret which is located at the centre doesn’t cost energy, " +
                                               "but the side turrets needs to keep supplied with energy.")
                .append("\n").append("\nThere are different types of weapons. Some are very good at boosting score multiplier and others are better at defending or do massive damage.")
                .append("\n");
        page2.add(new FlxText(FlxG.width / 2 - 42, 10, 280, buffer.toString())
                .setFormat("fonts/BradBunR.ttf", 21, 0xffffff, "left", 0xBF000000));

        page2.add(new FlxSprite(10, 51, Assets.get("help_tray")));
        page2.add(new FlxSprite(60, 140, Assets.get("help_defend")));
        page2.add(new FlxSprite(25, 250, Assets.get("help_shootarea")));

        // This hint goes straight into lyrBackground2 rather than into a page group, so it stays
        // visible on both pages.
        LayerManager.lyrBackground2.add(new FlxText(0, 690, FlxG.width, "Touch anywhere for the next page")
                .setFormat("fonts/BradBunR.ttf", 21, 0xffffff, "center", 0xBF000000));

        // Flash Screen
        FlxG.flash(0xff000000, 0.4f);

        GimmeGems.actionResolver.showAds(true);

        // Back Button
        backButton = new BackButton(17, FlxG.height - 157, onBack);
        LayerManager.lyrHUD.add(backButton);

        //Play Music
        if (Save.musicEnabled)
            FlxG.playMusic("music/credits_options.ogg");
    }

    IFlxButton onBack = new IFlxButton() {
        @Override
        public void callback() {
            backButton.disable();
            // Stops update() from flipping pages during the fade out.
            _enablePaging = false;
            FlxG.fade(0xff000000, 0.4f, new IFlxCamera() {
                @Override
                public void callback() {
                    FlxG.switchState(new MenuState());
                }
            });
        }
    };

    @Override
    public void update() {
        super.update();

        // Any release anywhere on screen flips the page, once per release.
        if (_enablePaging && FlxG.mouse.justReleased()) {
            if (page1.visible) {
                page1.visible = false;
                page2.visible = true;
            } else {
                page1.visible = true;
                page2.visible = false;
            }
        }
    }

    @Override
    public void destroy() {
        // The layer groups are static LayerManager members. They are detached from this state and
        // cleared before the state's own destroy runs.
        LayerManager.removeFromState();
        LayerManager.clear();
        super.destroy();

        // Music is stopped only if it was enabled and a music object exists; the reference is then
        // dropped.
        if (Save.musicEnabled && FlxG.music != null) {
            FlxG.music.stop();
            FlxG.music = null;
        }

        page1 = null;
        page2 = null;

        backButton = null;

        // Releases the texture atlas named by Assets.PACK.
        FlxG.disposeTextureAtlas(Assets.PACK);
    }
}
