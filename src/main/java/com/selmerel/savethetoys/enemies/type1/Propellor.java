/*
 * Flat, 70 by 14 propellor that carriers and PropellorMine hang loads from with a revolute joint.
 * attach builds the joint once and records the load's height. During a retreat, kill waits until
 * the propellor and its load are fully above the top edge, while realKill skips that check. The
 * immortal flag blocks hurts that carry a point.
 */
package com.selmerel.savethetoys.enemies.type1;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.assets.Assets;

import org.flxbox2d.collision.shapes.B2FlxShape;
import org.flxbox2d.dynamics.joints.B2FlxRevoluteJoint;

/**
 * Propellor design for carriers attach to.
 */
public class Propellor extends EnemyType1
{
    /* Constraint */
    
    private B2FlxRevoluteJoint _joint;
    /**
     * Holds the load's height so kill can tell when the whole hanging stack has cleared the
     * screen.
     */
    public float attachmentHeight;
    
    public Propellor(float x, float y)
    {
        super(x, y, new float[][][] {
                {
                    {-35f, -3f},
                    {35f, -3f},
                    {35f, 2f},
                    {-35f, 2f}
                }
            });
        create();
        kill();
        loadGraphic(Assets.get("enemy_propellor"), false, true, 70, 14);
        
        /* Animation */
        
        addAnimation("spin", new int[] {0, 1}, 20);
        setFocusAble(false);
        play("spin");
        
        /* Properties */
        
        maxHealth = 10;
        points = 3;
    }

    /* Attach to certain shape */
    
    public void attach(B2FlxShape shape)
    {
        // Later calls do nothing even with another shape, so the first load stays joined across
        // resets.
        if (_joint == null)
        {
            _joint = new B2FlxRevoluteJoint(this, shape)
                    .setAnchorA(body.getWorldCenter())
                    .create();
            attachmentHeight = shape.height;
        }
    }
    
    /* Hurt */

    @Override
    public void hurt(float damage, Vector2 point)
    {
        if (!immortal)
        {
            super.hurt(damage, point);
        }
    }
    
    @Override
    public void kill()
    {
        // For example, with y at -30, height 14 and a 39-high load, -30 + 53 = 23 is not below 0,
        // so a retreating propellor stays alive.
        if (y + (height + attachmentHeight) < 0 || !isRetreat)
        {
            super.kill();
        }
    }
    
    public void realKill()
    {
        // Calls the base kill directly, skipping the retreat check above.
        super.kill();
    }
    
    /* Destroy */

    @Override
    public void destroy()
    {
        super.destroy();
        _joint = null;
    }
}
