/*
 * Satellite body enemy with an eight-point polygon, low density and 180 health. reset() sets its
 * gravity scale to zero, so it hovers and moves only through the EnemyType4 phases. fall() sends
 * it down once: it caps health, halves gravity, clears velocity and adds a small random spin. The
 * falling flag then blocks retreat() and stop(), so gravity is the only thing moving it. attach()
 * joins another shape at the body's world centre.
 */
package com.selmerel.savethetoys.enemies.type4;

import com.selmerel.savethetoys.assets.Assets;

import org.flxbox2d.collision.shapes.B2FlxShape;
import org.flxbox2d.common.math.B2FlxMath;
import org.flxbox2d.dynamics.joints.B2FlxRevoluteJoint;

public class SatellitePart extends EnemyType4
{
    private boolean _isFalling;
    
    /**
     * Constructor.
     */
    public SatellitePart(float x, float y)
    {
        super(x, y, new float[][][]{
            {
                // Shape 1
                {-11.0F, -39.5F},
                {11.0F, -39.5F},
                {11.0F, 7.5F},
                {21.0F, 17.0F},
                {21.0F, 25.0F},
                {-21.0F, 25.0F},
                {-21.0F, 17.0F},
                {-11.0F, 7.5F}
            }
        });
        
        // Set before create() builds the body.
        setFriction(.7F);
        setDensity(.3F);
        
        create();
        // Killed so it stays inactive until reset() spawns it.
        kill();
        
        // Graphic
        loadGraphic(Assets.get("enemy_satellite"), false, false, 44, 79);
        
        // Width and height are set to the 44x79 frame size, with the centre point at half of each.
        width = 44;
        height = 79;
        center.x = width / 2;
        center.y = height / 2;
        
        // Health
        maxHealth = 180;
        points = 100;
        maxExplosions = 4;
    }
    
    /**
     * Attaches something to the object.
     * 
     * @param   object  Attached object.
     */
    public void attach(B2FlxShape object)
    {
        // The joint is not stored in a field.
        new B2FlxRevoluteJoint(this, object).setAnchorA(body.getWorldCenter()).create();
    }
    
    /**
     * Makes the object fall.
     */
    public void fall()
    {
        if (!_isFalling)
        {
            // Caps health at 14, so a satellite at 180 drops to 14, while one at 10 stays at 10.
            if (health > 14)
                health = 14;
            
            body.setLinearVelocity(0, 0);
            setGravityScale(0.5F);
            
            // Once set, later calls do nothing until reset() clears the flag, even though
            // Satellite.update calls fall() every frame after both panels die.
            _isFalling = true;
            
            // A random angular impulse between -0.05 and 0.05 gives the falling body a slight
            // tumble.
            body.applyAngularImpulse(B2FlxMath.randomRange(-0.05F, 0.05F), true);
        }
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
        super.reset(newPosX, newPosY);
        
        // Set after super.reset so the satellite hovers again and no gravity from an earlier fall
        // carries over.
        setGravityScale(0);
        
        _isFalling = false;
    }
    
    /**
     * Makes the object retreat.
     */
    @Override
    protected void retreat()
    {
        // A falling satellite is not pushed upward by the retreat.
        if (!_isFalling)
            super.retreat();
    }
    
    /**
     * Stops the object's movement.
     */
    @Override
    public void stop()
    {
        // Skipping stop() keeps the velocity that gravity builds up while the satellite falls.
        if (!_isFalling)
            super.stop();
    }
}
