/*
 * Enemy with a 50 by 26 box polygon, 20 health and 10 points. Its looping 0, 1, 2, 2, 1 frame
 * order at 5 fps swings the panel back and forth without a jump. It stays dormant until reset.
 */
package com.selmerel.savethetoys.enemies.type0;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

/**
 * Solar panel design.
 */
public class SolarPanel extends EnemyAbstract
{
    public SolarPanel(float x, float y)
    {
        super(x, y, new float[][][] {
                {
                    {-25f, -13f},
                    {25f, -13f},
                    {25f, 13},
                    {-25f, 13}
                }
            });
        create();
        kill();
        loadGraphic(Assets.get("enemy_solarpanel"), true, false, 50, 26);
        
        /* Animation */
        addAnimation("rotate", new int[] {0, 1, 2, 2, 1}, 5);
        play("rotate");
        
        /* Properties */
        maxHealth = 20;
        points = 10;
    }
}
