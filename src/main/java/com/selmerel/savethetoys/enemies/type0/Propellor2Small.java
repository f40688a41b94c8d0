/*
 * Small spinning enemy with 6 health, 3 explosions and 5 points. attach pins it to another enemy's
 * body with a revolute joint, and every kill also kills that joint. Each frame it kills itself
 * once it has left the screen on the side it faces. reset shifts the spawn point by the stored
 * offsets.
 */
package com.selmerel.savethetoys.enemies.type0;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;

import org.flixel.FlxG;
import org.flixel.FlxObject;
import org.flxbox2d.dynamics.joints.B2FlxRevoluteJoint;

/**
 * Small propellor design.
 */
public class Propellor2Small extends EnemyAbstract
{
    private float                   _offsetX;
    private float                   _offsetY;
    private B2FlxRevoluteJoint      _joint;
    
    public Propellor2Small(float x, float y)
    {
        super(x, y, new float[][][] {
                {
                    {-16.5f, -17.5f},
                    {16.5f, -17.5f},
                    {16.5f, 17.5f},
                    {-16.5f, 17.5f}
                }
            });
        create();
        kill();
        loadGraphic(Assets.get("enemy_propellor2small"), true, true, 33, 35);
        
        /* Animation */
        addAnimation("spin", new int[] {0, 1}, 20);
        play("spin");
        
        /* Properties */
        maxHealth = 6;
        maxExplosions = 3;
        points = 5;
    }
    
    @Override
    public void update()
    {
        // facing RIGHT and LEFT select the two horizontal exits
        if ((!onScreen() && getFacing() == FlxObject.RIGHT && x > FlxG.width) || 
            (getFacing() == FlxObject.LEFT && x < 0))
        {
            kill();
        }
        super.update();
    }
    
    /* Attach to body */
    
    public void attach(EnemyAbstract body)
    {
        // Anchors at this propellor's own world centre, so it turns in place about that point;
        // each call builds a new joint.
        _joint = new B2FlxRevoluteJoint(this, body)
                .setAnchorA(this.body.getWorldCenter())
                .create();
    }
    
    /* Reset */
    
    @Override
    public void reset(float x, float y)
    {
        // Adds the stored offsets to the requested position before the base reset.
        super.reset(_offsetX + x, _offsetY + y);
    }
    
    @Override
    public void kill()
    {
        super.kill();
        // The constructor calls kill before any attach, so the joint can still be null here.
        if (_joint != null)
        {
            _joint.kill();
        }
    }
    
    /* Destroy */

    @Override
    public void destroy()
    {
        super.destroy();
        _joint = null;
    }
}
