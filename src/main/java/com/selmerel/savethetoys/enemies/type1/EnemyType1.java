/*
 * Enemy that runs a timed routine each frame. It enters moving at 100 on the y axis for startTime,
 * fires a burst, waits retreatTime, then moves at -100 until it is off screen, where it is killed
 * without dropping items. Velocity is zeroed at the top of each frame, so it stays still while it
 * shoots and waits.
 */
package com.selmerel.savethetoys.enemies.type1;

import com.selmerel.savethetoys.enemies.EnemyAbstract;

import org.flixel.FlxG;
import org.flxbox2d.common.B2FlxV2;

/**
 * Enemy class that can be shot, 
 * short show on screen -> retreat.
 */
public class EnemyType1 extends EnemyAbstract
{
    /* Constructor */
    
    public EnemyType1(float x, float y, float[][][] vectorPolygons)
    {
        super(x, y, vectorPolygons);
        startTime = 1f;
        shootTime = 2f;
        retreatTime = 1f;
        fireRate = 0.2f;
        shots = 3;
        startSpeed = new B2FlxV2(0f, 100f);
        retreatSpeed = new B2FlxV2(0f, -100f);
    }
    
    /* Update */
    
    @Override
    public void update()
    {
        if (alive && body != null)
        {
            // Without this reset the body would keep its entry velocity during the shooting and
            // waiting phases.
            body.setLinearVelocity(0, 0);
            if (startCounter > 0)
            {
                body.setLinearVelocity(startSpeed);
                startCounter -= FlxG.elapsed;
            }
            else if (shootCounter > 0)
            {
                shootCounter -= FlxG.elapsed;
                // Each shot while shootCount is below shots re-arms the counter with fireRate,
                // which is 0.2 s here. The shot after that leaves the counter at or below 0, so on
                // the next frame control moves on to the retreat wait.
                if (shootCounter <= 0)
                {
                    shoot();
                    if (shots > shootCount)
                    {
                        shootCounter = fireRate;
                        shootCount++;
                    }
                }
            }
            else if (retreatCounter > 0)
            {
                retreatCounter -= FlxG.elapsed;
                if (retreatCounter <= 0)
                {
                    // Once set, the flag drives the last branch, which runs only after every
                    // counter has run out.
                    isRetreat = true;
                }    
            }
            else if (isRetreat)
            {
                retreat();
                // This check runs every frame after the retreat velocity is set, so the enemy is
                // killed as soon as it leaves the screen.
                if (!onScreen())
                {
                    dropItem = false; //remove items
                    kill();
                }
            }
        }
        super.update();
    }
    
    /* Retreat */
    
    @Override
    protected void retreat()
    {
        body.setLinearVelocity(retreatSpeed);
    }
}
