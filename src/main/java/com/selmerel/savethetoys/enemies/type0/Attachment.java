/*
 * Runs an enemy part that does not die at once when its health runs out but enters an open state
 * instead. In that state it is no longer alive, combo-scoring or focused, and two timers run down
 * each frame. After the drop delay it releases its queued items from the item cache, and after the
 * longer dead delay it kills itself and explodes through the group that an earlier explode call
 * stored. While open, hurts with an origin are ignored, and reset restores the closed state and
 * both timers.
 */
package com.selmerel.savethetoys.enemies.type0;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.cache.ItemCache;
import com.selmerel.savethetoys.items.ItemAbstract;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flxbox2d.common.math.B2FlxMath;

/**
 * Carrier attachments.
 */
public class Attachment extends EnemyType0
{
    private float            _dropCounter;
    private float            _deadCounter;
    private FlxGroup         _explosions;
    private boolean          _isOpen;
    private final Vector2    _linearImpulse = new Vector2();

    /* Constructor */
    
    public Attachment(float x, float y, float[][][] vectorPolygons)
    {
        super(x, y, vectorPolygons);
    }

    /* Update */    

    @Override
    public void update()
    {
        // Both timers start together when the part opens, so with the reset values items drop
        // about 0.3 s after opening and the part dies about 1.5 s after opening.
        if (_isOpen)
        {
            if (_dropCounter > 0f)
            {
                _dropCounter -= FlxG.elapsed;
            }
            else if (dropItem)
            {
                dropItems();
            }
            if (_deadCounter > 0f)
            {
                _deadCounter -= FlxG.elapsed;
            }
            else
            {
                kill();
                // Explodes through the group that explode recorded, because the override of
                // explode only stores it.
                super.explode(_explosions);
            }
        }
        super.update();
    }
    
    /* Action */
    
    @Override
    public void hurt(float damage)
    {
        health -= damage;
        if (health <= 0 && !_isOpen)
        {
            // The health of 999 and the flag make sure this block runs only once per spawn.
            _isOpen = true;
            health = 999f;
            alive = false;
            combo = 0f;
            removeFromFocus();
        }
    }
    
    @Override
    public void dropItems()
    {
        for (int i = 0; i < items.size; i++)
        {
            // Each entry holds the item code for the cache lookup, the maximum amount and the drop
            // chance.
            int[] itemInfo = items.get(i);
            FlxGroup itemGroup = ItemCache.getItemGroup(itemInfo[0]);
            int itemCount = itemGroup.countDead();
            // Drops are capped by the free pooled items and by the requested amount; for example,
            // 5 requested with 3 dead in the pool drops 3.
            if (itemCount > itemInfo[1])
            {
                itemCount = itemInfo[1];
            }
            for (int ic = 0; ic < itemCount; ic++)
            {
                ItemAbstract item = (ItemAbstract) itemGroup.getFirstAvailable();
                if (item != null)
                {
                    item.reset(x + width * 0.5f, y);
                    item.chance = itemInfo[2];
                    // Each item starts at the top centre with a small random spin and a sideways
                    // push between -0.1 and 0.1.
                    item.body.applyAngularImpulse(
                        B2FlxMath.randomRange(-0.05f, 0.05f), true);
                    item.body.applyLinearImpulse(
                        _linearImpulse.set(B2FlxMath.randomRange(-0.1f, 0.1f), 0.5f),
                        item.body.getWorldCenter(), true);
                }
            }
        }
        // Clearing the flag stops update from calling dropItems again on later frames.
        dropItem = false;
    }
    
    /* Interaction */
    
    @Override
    public void hurt(float damage, Vector2 origin)
    {
        if (!_isOpen)
        {
            super.hurt(damage, origin);
        }
    }
    
    @Override
    public void explode(FlxGroup explosions)
    {
        // Only the first group passed is kept; later calls leave it unchanged.
        if (_explosions == null)
        {
            _explosions = explosions;
        }
    }
    
    /* Reset */
    
    @Override
    public void reset(float x, float y)
    {
        super.reset(x, y);
        // Restores combo, which the opening hurt set to 0.
        combo = 1f;
        _isOpen = false;
        _dropCounter = 0.3f;
        _deadCounter = 1.5f;
    }
    
    /* Destroy */

    @Override
    public void destroy()
    {
        super.destroy();
        _explosions = null;
    }
}
