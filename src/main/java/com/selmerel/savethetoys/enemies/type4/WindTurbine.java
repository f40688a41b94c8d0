package com.selmerel.savethetoys.enemies.type4;

import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.effects.WindEffect;
import com.selmerel.savethetoys.enemies.EnemyCombinedAbstract;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxObject;

/**
 * A turbine with a wind effect placed 120 px to one side and jointed to it.
 */
public class WindTurbine extends EnemyCombinedAbstract
{
    private WindTurbinePart _turbine;
    
    private WindEffect _wind;
    
    /**
     * Constructor.
     */
    public WindTurbine(float x, float y)
    {
        _turbine = new WindTurbinePart(x, y);
        add(_turbine);
        
        // Effects
        _wind = new WindEffect(x, y, 200, 60);
        add(_wind);
        
        kill();
    }
    
    /**
     * Updates the object.
     */
    @Override
    public void update()
    {
        // The whole enemy dies with the turbine.
        if (!_turbine.alive)
            kill();
        
        super.update();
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
        
        // Reset first because the turbine overrides its own x to 100 or the screen width minus
        // 100. The wind follows that position.
        _turbine.reset(newPosX, newPosY);
        
        // Wind
        if (_turbine.getFacing() == FlxObject.LEFT)
        {
            _wind.reset(_turbine.x - 120, _turbine.y);
            _wind.setFacing(FlxObject.LEFT);
        }
        else
        {
            _wind.reset(_turbine.x + 120, _turbine.y);
            _wind.setFacing(FlxObject.RIGHT);
        }
        
        // Only the first attach makes a joint. Later resets reuse it.
        _turbine.attach(_wind);
        
        // Sound
        if (Save.soundEnabled)
            Sound.SndWind.play(true);
    }
    
    /**
     * Sets a new time in retreat mode.
     * 
     * @param    time    New time in seconds.
     */
    @Override
    public void setRetreatTime(float time)
    {
        _turbine.setRetreatTime(time);
    }
    
    /**
     * Destroys the object's physics body and removes it from memory.
     */
    @Override
    public void destroy()
    {
        super.destroy();
        
        _turbine = null;
        _wind = null;
    }
}
