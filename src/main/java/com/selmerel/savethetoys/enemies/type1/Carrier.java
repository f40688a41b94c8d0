/*
 * Combined enemy that hangs an attachment below a Propellor joined to it. The propellor is
 * immortal, a sensor, unfocusable and worth no points or combo, so the attachment is the target
 * that scores. attach must run before reset or update, since both use the attachment. update ends
 * the whole group when the propellor dies, cancelling the item drop, or when the attachment stops
 * existing. Spawn, retreat and item calls are passed on to the propellor or the attachment.
 */
package com.selmerel.savethetoys.enemies.type1;

import com.selmerel.savethetoys.enemies.EnemyAbstract;
import com.selmerel.savethetoys.enemies.EnemyCombinedAbstract;
import com.selmerel.savethetoys.enemies.IEnemy;

/**
 * Carrying type enemy.
 */
public class Carrier extends EnemyCombinedAbstract
{
    /* Controller */
    
    private Propellor           _propellor;
    private float               _offsetY;
    public EnemyAbstract        _attachment;
    
    public Carrier(float x, float y)
    {
        /* Propellor */
        
        add(_propellor = new Propellor(x, y));
        _propellor.immortal = true;
        _propellor.setSensor(true);
        _propellor.setFocusAble(false);
        _propellor.points = 0;
        _propellor.combo = 0;
        
        // Leaves the group dormant until reset spawns it.
        this.kill();
    }
    
    /* Update */
    
    @Override
    public void update()
    {
        if (!_propellor.alive)
        {
            // The propellor dies off screen after retreating, so the load vanishes with it instead
            // of dropping items.
            _attachment.dropItem = false;
            kill();
        }
        if (!_attachment.exists)
        {
            kill();
        }
        super.update();
    }
    
    /* Reset */    

    @Override
    public void reset(float x, float y)
    {
        super.reset(x, y);
        _propellor.reset(x, y);
        // Puts the attachment offsetY below where the propellor was just reset, then joins them.
        _attachment.reset(_propellor.x, _propellor.y + _offsetY);
        // Propellor.attach builds the joint only on the first call, so later resets reuse it.
        _propellor.attach(_attachment);
    }
    
    /* Attach */
    
    public void attach(EnemyAbstract attachment, float offsetY)
    {
        _attachment = attachment;
        add(attachment);
        attachment.spawnMaxX = 0;
        attachment.spawnMinX = 0;
        // Stored for each later reset; Present uses 20 and SafetyBox uses 26.
        _offsetY = offsetY;
    }
    
    /* Retreat */

    @Override
    public void setRetreatTime(float time)
    {
        _propellor.setRetreatTime(time);
    }
    
    /* Spawn position */

    @Override
    public void setSpawnPositionX(float spawnX)
    {
        _propellor.setSpawnPositionX(spawnX);
    }

    @Override
    public void setSpawnPositionY(float spawnY)
    {
        _propellor.setSpawnPositionY(spawnY);
    }
    
    /* Items */
    
    @Override
    public IEnemy addItems(int itemCode, int amount, int chance)
    {
        return _attachment.addItems(itemCode, amount, chance);
    }
    
    /* Destroy */

    @Override
    public void destroy()
    {
        super.destroy();
        _propellor = null;
        _attachment = null;
    }
}
