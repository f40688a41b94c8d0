/*
 * Balloon enemy with a circular physics fixture raised 10 units above its origin, whose animation
 * frame, health and points all come from its type. A type 1 balloon spawns at one of two fixed x
 * positions and drifts sideways once its start phase ends, turning back near the left and right
 * limits. It also overrides stop(), so the zeroing in EnemyType4.update does not cancel that
 * drift. attach() pins another shape to the balloon's centre with a revolute joint, which kill()
 * removes before the balloon itself dies.
 */
package com.selmerel.savethetoys.enemies.type4;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxG;
import org.flxbox2d.collision.shapes.B2FlxCircle;
import org.flxbox2d.collision.shapes.B2FlxShape;
import org.flxbox2d.dynamics.joints.B2FlxRevoluteJoint;

public class Balloon extends EnemyType4
{
    private B2FlxRevoluteJoint _joint;
    
    private int _type;
    
    /**
     * Constructor.
     */
    public Balloon(float x, float y, int type)
    {
        super(x, y, new float[][][]{
        {
            {-1.0F, -1.0F},
            {1.0F, -1.0F},
            {1.0F, 1.0F},
            {-1.0F, 1.0F}
        }
        });
        
        loadGraphic(Assets.get("enemy_balloon"), true, false, 84, 103);
        
        create();
        
        // The type doubles as the frame index of the 84x103 sheet, so it must name an existing
        // frame.
        setFrame(type);
        _type = type;
        
        B2FlxCircle circle = new B2FlxCircle(0, 0, 42);
        circle.setFixtureDef(fixtureDef);
        circle.setShapePosition(0, -10);
        createFixture(circle.fixtureDef, true);
        
        // Killed right after creation so the balloon stays inactive until reset() spawns it.
        kill();
        
        startTime = 3;
        
        // Bounds
        spawnMinY = -254;
        spawnMaxY = -127;
        
        // Health
        maxHealth = 30 + 5 * (type + 1);
        points = 30 + 10 * (type + 1);
        maxExplosions = 5;
    }
    
    /**
     * Updates the object.
     */
    @Override
    public void update()
    {
        // Only type 1 balloons steer, and only after the start phase. A balloon reset to x 110 is
        // below 112 and heads right. One reset to 360 is past 358 - 84 = 274 and heads left.
        // Between the limits, the last velocity is kept.
        if (_type == 1 && startCounter <= 0)
        {
            if (x < 112)
            {
                // This changes the startSpeed vector itself, which EnemyType4.update also applies
                // during the start phase.
                startSpeed.set(50, 0);
                body.setLinearVelocity(startSpeed);
            }
            else if (x > 358 - width)
            {
                startSpeed.set(-50, 0);
                body.setLinearVelocity(startSpeed);
            }
        }
        
        super.update();
    }
    
    /**
     * Attaches something to the object.
     * 
     * @param   object  Attached object.
     */
    public void attach(B2FlxShape object)
    {
        _joint = new B2FlxRevoluteJoint(this, object).setAnchorA(body.getWorldCenter()).create();
    }
    
    /**
     * Kills the object's joint and the object.
     */
    @Override
    public void kill()
    {
        // The joint is null if attach() was never called.
        if (_joint != null)
            _joint.kill();
        
        super.kill();
    }
    
    /**
     * Resets the object to a new position.
     * 
     * @param   newPosX The new position X.
     * @param   newPosY The new position Y.
     */
    @Override
    public void reset(float newPosX, float newPosY)
    {
        if (_type == 1)
        {
            // A coin flip chooses 110 or 360. Setting both spawn bounds to that x leaves no
            // horizontal range.
            if ((int) (FlxG.random() * 2) == 0)
                newPosX = 110;
            else
                newPosX = 360;
            
            spawnMinX = spawnMaxX = newPosX;
        }
        
        super.reset(newPosX, newPosY);
    }
    
    /**
     * Stops the object's movement.
     */
    @Override
    public void stop()
    {
        // Skipping stop() for type 1 lets its sideways velocity last from one frame to the next.
        if (_type != 1)
            super.stop();
    }
    
    /**
     * Destroys the object's physics body and removes it from memory.
     */
    @Override
    public void destroy()
    {
        super.destroy();
        
        _joint = null;
    }
}
