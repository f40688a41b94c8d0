package com.selmerel.savethetoys.enemies.type4;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxG;
import org.flixel.FlxObject;
import org.flxbox2d.collision.shapes.B2FlxShape;
import org.flxbox2d.common.math.B2FlxMath;
import org.flxbox2d.dynamics.joints.B2FlxRevoluteJoint;

/**
 * Turbine body that spins continuously and sits near one screen edge.
 */
public class WindTurbinePart extends EnemyType4
{
    private B2FlxRevoluteJoint _joint;
    
    private boolean _left;
    
    /**
     * Constructor.
     */
    public WindTurbinePart(float x, float y)
    {
        super(x, y, new float[][][]{
            {
                // Shape 1
                {-29.0F, -11.0F},
                {29.0F, -11.0F},
                {29.0F, 11.0F},
                {-29.0F, 11.0F}
            }
        });
        
        create();
        kill();
        
        // Graphic
        loadGraphic(Assets.get("enemy_windturbine"), true, true, 58, 110);
        
        // Two-frame spin at 25 frames per second.
        addAnimation("spin", new int[]{0, 1}, 25);
        play("spin");
        
        // Bounds
        spawnMinX = 100;
        spawnMaxX = 100;
        
        // Health
        maxHealth = 50;
        points = 50;
        maxExplosions = 3;
        
        // Position
        if ((int) (FlxG.random() * 2) == 0)
            _left = true;
    }
    
    /**
     * Attaches something to the object.
     * 
     * @param   object  Attached object.
     */
    public void attach(B2FlxShape object)
    {
        // At most one joint per turbine. Later calls are ignored, even after the turbine is reset.
        if (_joint == null)
            _joint = new B2FlxRevoluteJoint(this, object).setAnchorA(body.getWorldCenter()).create();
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
        // A new start time between 1 and 3 is picked on every reset, before the base reset runs.
        startTime = B2FlxMath.randomRange(1, 3);
        
        super.reset(newPosX, newPosY);
        
        // Body position is in physics units of 32 pixels
        if (_left)
        {
            setFacing(FlxObject.LEFT);
            // x is overwritten after the base reset, so the body is moved to match and its angle
            // reset to 0. For example, x = 100 gives 3.125 units.
            x = FlxG.width - 100;
            body.setTransform(x / 32.0F, y / 32.0F, 0);
        }
        else
        {
            setFacing(FlxObject.RIGHT);
            x = 100;
            body.setTransform(x / 32.0F, y / 32.0F, 0);
        }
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
