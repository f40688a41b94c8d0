package com.selmerel.savethetoys.enemies.type4;

import com.selmerel.savethetoys.enemies.EnemyCombinedAbstract;
import com.selmerel.savethetoys.enemies.IEnemy;
import com.selmerel.savethetoys.enemies.type2.Basket;

/**
 * A balloon with a basket 70 px below, joined by a revolute joint. The whole enemy lives as long
 * as the basket does.
 */
public class HotAirBalloon extends EnemyCombinedAbstract
{
    private Balloon _balloon;
    private Basket _basket;
    
    /**
     * Constructor.
     */
    public HotAirBalloon(float x, float y, int type)
    {
        add(_balloon = new Balloon(x, y, type));
        add(_basket = new Basket(x, y + 70, type));
        
        kill();
    }
    
    /**
     * Updates the object.
     */
    @Override
    public void update()
    {
        // Zero health means the balloon was shot down rather than killed by leaving the screen.
        // The basket then falls and closes.
        if (!_balloon.alive && _balloon.health <= 0)
        {
            _basket.fall();
            _basket.close();
        }
        
        // A falling basket keeps the enemy alive after the balloon is gone.
        if (!_basket.alive)
            kill();
        
        if (_balloon.isRetreat)
            _basket.close();
        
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
        
        // The balloon is reset first because type 1 picks its own x. The basket follows the
        // balloon's actual position, not newPosX.
        _balloon.reset(newPosX, newPosY);
        _basket.reset(_balloon.x, _balloon.y + 70);
        
        // Attached only after both are placed, with the anchor at the balloon's world centre.
        // Balloon.kill removes this joint.
        _balloon.attach(_basket);
    }
    
    /**
     * Destroys the object's physics body and removes it from memory.
     */
    @Override
    public void destroy()
    {
        super.destroy();
        
        _balloon = null;
        _basket = null;
    }
    
    /**
     * Sets a new time in retreat mode.
     * 
     * @param   time    New time in seconds.
     */
    @Override
    public void setRetreatTime(float time)
    {
        // Timing, spawn position and item drops all live on the balloon.
        _balloon.setRetreatTime(time);
    }
    
    /**
     * Sets a new spawn position X.
     * 
     * @param   x   The new spawn position X.
     */
    @Override
    public void setSpawnPositionX(float x)
    {
        _balloon.setSpawnPositionX(x);
    }
    
    /**
     * Sets a new spawn position Y.
     * 
     * @param   y   The new spawn position Y.
     */
    @Override
    public void setSpawnPositionY(float y)
    {
        _balloon.setSpawnPositionY(y);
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
        return _balloon.addItems(type, amount, percentage);
    }
    
    /**
     * Sets the end game state of the basket.
     * 
     * @param   value   End game state.
     */
    @Override
    public void setEndGame(boolean value)
    {
        _basket.setEndGame(value);
    }
}
