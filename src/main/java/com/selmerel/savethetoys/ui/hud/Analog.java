/*
 * On-screen analog stick whose base and thumb use the HUD textures, ignore camera scrolling, are
 * not solid and fade with input state. The constructor dims both sprites to 0.25 alpha, and
 * update() picks an alpha from the status before the parent's update runs: 0.25 when normal, 0.4
 * highlighted, 0.5 pressed.
 */
package com.selmerel.savethetoys.ui.hud;

import org.flixel.FlxSprite;
import org.flixel.ui.FlxAnalog;

public class Analog extends FlxAnalog {

    /**
     * Creates the analog object at the specified coordinates.
     *
     * @param	X			X position of the analog.
     * @param	Y			Y position of the analog.
     */
    public Analog(float X, float Y) {
        super(X, Y);
        bg.setAlpha(0.25f);
        thumb.setAlpha(0.25f);
    }

    @Override
    public void update()
    {
        if (status == HIGHLIGHT)
        {
            setAlpha(0.4f);
        }
        else if (status == PRESSED)
        {
            setAlpha(0.5f);
        }
        else if (status == NORMAL)
        {
            setAlpha(0.25f);
        }
        super.update();
    }

    @Override
    protected void createBase()
    {
        bg = new FlxSprite(x, y).loadGraphic("hud_base");
        // Only the base is shifted by half its size, which centres it on the given point; the
        // thumb keeps the raw position.
        bg.x += -bg.width * .5;
        bg.y += -bg.height * .5;
        bg.scrollFactor.x = bg.scrollFactor.y = 0.0f;
        bg.setSolid(false);
        bg.ignoreDrawDebug = true;
        add(bg);
    }

    @Override
    protected void createThumb()
    {
        thumb = new FlxSprite(x, y).loadGraphic("hud_thumb");
        thumb.scrollFactor.x = thumb.scrollFactor.y = 0.0f;
        thumb.setSolid(false);
        thumb.ignoreDrawDebug = true;
        add(thumb);
    }
}
