/*
 * Enemy with a 59 by 63 box polygon and a two-frame spin at 20 fps that plays from construction.
 * Creating and then killing it leaves it dormant until reset; no health or points are set here.
 */
package com.selmerel.savethetoys.enemies.type0;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

/**
 * Propellor design.
 */
public class Propellor2 extends EnemyAbstract
{
    public Propellor2(float x, float y)
    {
        super(x, y, new float[][][] {
                {
                    {-29.5f, -31.5f},
                    {29.5f, -31.5f},
                    {29.5f, 31.5f},
                    {-29.5f, 31.5f}
                }
            });
        create();
        kill();
        loadGraphic(Assets.get("enemy_propellor2"), true, true, 59, 63);
        
        /* Animation */
        addAnimation("spin", new int[] {0, 1}, 20);
        play("spin");
    }
}
