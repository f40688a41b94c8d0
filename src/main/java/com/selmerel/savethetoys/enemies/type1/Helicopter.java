/*
 * EnemyType1 helicopter with a trapezoid hull. Type 0 gives 4 health, 2 shots and 10 points; type
 * 1 gives 8 health, 4 shots and 12 points. Any other type loads no graphic and keeps the default
 * of 3 shots. Its bullet pool matches its shot count, and each shot fires straight down.
 */
package com.selmerel.savethetoys.enemies.type1;

import com.badlogic.gdx.math.MathUtils;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.bullets.SmallBullet;

/**
 * Common helicopter design.
 */
public class Helicopter extends EnemyType1
{
    public Helicopter(float x, float y, int type)
    {
        super(x, y, new float[][][] {
                {
                    {-16f, -12f},
                    {16, -12f},
                    {10, 10f},
                    {-10f, 10f}
                }
            });
        
        /* Properties */
        
        switch (type)
        {
            case 0:
                loadGraphic(Assets.get("enemy_helicopter1"), true, false, 32, 29);
                maxHealth = 4;
                shots = 2;
                points = 10;
                break;
            case 1:
                loadGraphic(Assets.get("enemy_helicopter2"), true, false, 32, 29);
                maxHealth = 8;
                shots = 4;
                points = 12;
                break;
        }
        
        // Runs after the switch so the pool size matches the chosen shot count.
        addBullets(shots, SmallBullet.class);

        /* Animation */
        
        addAnimation("default", new int[] {0, 1}, 22, true);
        play("default");

        create();
        kill();
    }
    
    /* Shoot */
    
    @Override
    public void shoot()
    {
        SmallBullet bullet = (SmallBullet) bullets.getFirstAvailable();
        // If every pooled bullet is already in flight, the shot is skipped.
        if (bullet != null)
        {
            // fire straight down (PI / 2)
            bullet.move(x + 16f, y + 16f, MathUtils.HALF_PI);
        }
    }
}
