/*
 * Present attachment with a 32 by 32 collision square and a 43 by 32, four-frame sheet. It shows
 * frame 0 while closed and plays the open frames once when a hit leaves it no longer alive, which
 * Attachment does when health reaches 0. It has 3 health and is worth 3 points.
 */
package com.selmerel.savethetoys.enemies.type0;

import com.selmerel.savethetoys.assets.Assets;

/**
 * Part of the present.
 */
public class PresentPart extends Attachment
{
    public PresentPart(float x, float y)
    {
        super(x, y, new float[][][] {
                {
                    {-16f, -16f},
                    {16f, -16f},
                    {16f, 16},
                    {-16f, 16}
                }
            });
        // Creating and then killing it leaves it dormant until reset spawns it.
        create();
        kill();
        loadGraphic(Assets.get("enemy_present"), true, false, 43, 32);
        
        /* Animation */
        _maxFrames = 4;
        addAnimation("default", new int[] {0});
        addAnimation("open", new int[] {0, 1, 2, 3}, 7, false);
        
        /* Properties */
        maxHealth = 3;
        points = 3;
    }
    
    @Override
    public void hurt(float damage)
    {
        super.hurt(damage);
        
        /* Animation */
        
        if (!alive)
        {
            // The open animation runs frames 0 to 3 at 7 fps without looping, inside Attachment's
            // 1.5 s wait before death.
            play("open");
        }
    }
    
    @Override
    public void reset(float x, float y)
    {
        // Switches back to the closed frame, since a reused part may still show the open
        // animation.
        super.reset(x, y);
        
        /* Animation */
        
        play("default");
    }
}
