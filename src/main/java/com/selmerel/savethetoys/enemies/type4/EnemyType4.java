/*
 * Base for these enemies, driving each one through timed phases in update(). It moves at
 * startSpeed while its start counter is not negative. It then stays still and fires on a timer
 * until the retreat counter runs out. After that it moves at retreatSpeed and is killed, without
 * dropping an item, once it is off screen. Velocity is zeroed by stop() at the start of every
 * frame, so a subclass that overrides stop() keeps its own motion.
 */
package com.selmerel.savethetoys.enemies.type4;

import com.selmerel.savethetoys.bullets.EnemyBulletAbstract;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

import org.flixel.FlxG;
import org.flxbox2d.common.B2FlxV2;

public class EnemyType4 extends EnemyAbstract
{
    /**
     * Constructor.
     */
    public EnemyType4(float x, float y, float[][][] polygons)
    {
        super(x, y, polygons);
        
        // Health
        maxHealth = 4;
        
        // Time
        startTime = 1;
        shootTime = 2;
        retreatTime = 1;
        
        // Shoot
        fireRate = 3;
        shots = 1;
        
        // Movement
        startSpeed = new B2FlxV2(0, 100);
        retreatSpeed = new B2FlxV2(0, -100);
    }
    
    /**
     * Updates the object.
     */
    @Override
    public void update()
    {
        // Skipped while dead or before a physics body exists.
        if (alive && body != null)
        {
            stop();
            
            // Uses >= 0, so a counter at exactly zero still counts as the start phase.
            if (startCounter >= 0)
            {
                body.setLinearVelocity(startSpeed);
                startCounter -= FlxG.elapsed;
            }
            else if (retreatCounter > 0)
            {
                if (shootCounter > 0)
                {
                    // The first shot comes when shootCounter drops to zero or below. The counter
                    // is then set to fireRate, so later shots come every 3 seconds.
                    shootCounter -= FlxG.elapsed;
    
                    if (shootCounter <= 0)
                    {
                        shoot();
                        
                        shootCounter = fireRate;
                    }
                }
                
                retreatCounter -= FlxG.elapsed;
                
                // The flag is only read on the next frame, when this branch is no longer taken
                // because retreatCounter is no longer positive.
                if (retreatCounter <= 0)
                    isRetreat = true;
            }
            else if (isRetreat)
            {
                retreat();
                
                if (!onScreen())
                {
                    // Leaving the screen this way turns off the item drop before the kill.
                    dropItem = false;
                    kill();
                }
            }
        }
        
        super.update();
    }
    
    /**
     * Shoots bullets.
     */
    @Override
    public void shoot()
    {
        if (bullets != null)
        {
            // Takes the first free bullet from the pool; with none free, nothing is fired.
            EnemyBulletAbstract bullet = (EnemyBulletAbstract) bullets.getFirstAvailable();
            
            if (bullet != null)
                bullet.move(x + 16, y + 16, (float) (Math.PI / 2));
        }
    }
    
    /**
     * Makes the object retreat.
     */
    @Override
    protected void retreat()
    {
        body.setLinearVelocity(retreatSpeed);
    }
    
    /**
     * Stops the object's movement.
     */
    public void stop()
    {
        body.setLinearVelocity(0, 0);
    }
}
