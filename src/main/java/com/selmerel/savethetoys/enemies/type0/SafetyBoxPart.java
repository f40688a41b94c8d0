/*
 * Heavy attachment with 50 health, 3 explosions and 20 points. Its 48 by 39 sheet shows more
 * damage from frame 0 to frame 3. Each hit picks a frame from the remaining health, and reset goes
 * back to the undamaged frame.
 */
package com.selmerel.savethetoys.enemies.type0;

import com.selmerel.savethetoys.assets.Assets;

/**
 * Part of the safe box.
 */
public class SafetyBoxPart extends Attachment
{
    public SafetyBoxPart(float x, float y)
    {
        super(x, y, new float[][][] {
                {
                    {-24f, -19f},
                    {24f, -19f},
                    {24f, 20},
                    {-24f, 20}
                }
            });
        create();
        kill();
        loadGraphic(Assets.get("enemy_safetybox"), true, false, 48, 39);
        
        /* Properties */
        maxHealth = 50;
        maxExplosions = 3;
        points = 20;
    }
    
    @Override
    public void hurt(float damage)
    {
        super.hurt(damage);
    
        /* Animation */
        
        if (health < 30 && health > 20)
        {
            setFrame(1);
        }
        else if (health < 20 && health > 0)
        {
            setFrame(2);
        }
        else if (!alive)
        {
            setFrame(3);
        }
    }
    
    @Override
    public void reset(float x, float y)
    {
        super.reset(x, y);
    
        /* Animation */
        
        setFrame(0);
    }
}
