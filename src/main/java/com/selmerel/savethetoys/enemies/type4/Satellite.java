package com.selmerel.savethetoys.enemies.type4;

import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.effects.GravityEffect;
import com.selmerel.savethetoys.enemies.EnemyCombinedAbstract;
import com.selmerel.savethetoys.enemies.IEnemy;
import com.selmerel.savethetoys.enemies.type0.SolarPanel;
import com.selmerel.savethetoys.persistence.Save;

/**
 * A satellite body with two solar panels beside it and a gravity effect 150 px below. All of them
 * are jointed to the body.
 */
public class Satellite extends EnemyCombinedAbstract
{
    private SatellitePart _satellite;
    private SolarPanel _panel1;
    private SolarPanel _panel2;
    
    private GravityEffect _gravity;
    
    /**
     * Constructor.
     */
    public Satellite(float x, float y)
    {
        // Combined
        add(_satellite = new SatellitePart(x, y));
        add(_panel1 = new SolarPanel(x, y));
        add(_panel2 = new SolarPanel(x, y));
        
        // Effects
        add(_gravity = new GravityEffect(0, 0));
        
        kill();
    }
    
    /**
     * Updates the object.
     */
    @Override
    public void update()
    {
        // The whole enemy dies with the body, whatever state the panels are in.
        if (!_satellite.alive)
            kill();
        
        // Runs every frame once both panels are gone. SatellitePart.fall acts only on its first
        // call.
        if (!_panel1.alive && !_panel2.alive)
        {
            _gravity.kill();
            _satellite.fall();
        }
        
        super.update();
    }
    
    /**
     * Sets a new time in retreat mode.
     * 
     * @param    time    New time in seconds.
     */
    @Override
    public void setRetreatTime(float time)
    {
        // Retreat time, spawn position and item drops are all held by the body.
        _satellite.setRetreatTime(time);
    }
    
    /**
     * Sets a new spawn position X.
     * 
     * @param   x   The new spawn position X.
     */
    @Override
    public void setSpawnPositionX(float x)
    {
        _satellite.setSpawnPositionX(x);
    }
    
    /**
     * Sets a new spawn position Y.
     * 
     * @param   y   The new spawn position Y.
     */
    @Override
    public void setSpawnPositionY(float y)
    {
        _satellite.setSpawnPositionY(y);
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
        // The group resets first, then each part is placed relative to the body's resulting
        // position.
        super.reset(newPosX, newPosY);
        
        _satellite.reset(newPosX, newPosY);
        // The left panel overlaps the body by 11 px. The right panel starts 5 px inside the body's
        // right edge, at x + 39 for a 44 px body. Both sit 21 px higher.
        _panel1.reset(_satellite.x - _panel1.width + 11, _satellite.y - 21);
        _panel2.reset(_satellite.x + _satellite.width - 5, _satellite.y - 21);
        _gravity.reset(_satellite.x, _satellite.y + 150);
        
        // Each attach makes a new joint anchored at the body's world centre. Attaching happens
        // only after every part has been reset into place.
        _satellite.attach(_panel1);
        _satellite.attach(_panel2);
        _satellite.attach(_gravity);
        
        // Sound
        if (Save.soundEnabled)
            Sound.SndGravity.play(true);
    }
    
    /**
     * Adds an item to be dropped in case the object dies.
     * 
     * @param   type        Item type.
     * @param   amount      Amount of items.
     * @param   percentage  Percentage chance to drop.
     * 
     * @return  Enemy.
     */
    @Override
    public IEnemy addItems(int type, int amount, int percentage)
    {
        return _satellite.addItems(type, amount, percentage);
    }
    
    /**
     * Destroys the object's physics body and removes it from memory.
     */
    @Override
    public void destroy()
    {
        super.destroy();
        
        _satellite = null;
        _panel1 = null;
        _panel2 = null;
        _gravity = null;
    }
}
