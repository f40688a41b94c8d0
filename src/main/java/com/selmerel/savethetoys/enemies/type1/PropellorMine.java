/*
 * Combined enemy in which a Propellor carries a Mine for type 0 or an IceMine for type 1. The
 * first frame on which the propellor is found dead gives the mine one random spin, and when the
 * mine dies the propellor is force-killed and the group ends. reset hangs the mine 20 units below
 * the propellor and joins them. Items are passed on to the mine.
 */
package com.selmerel.savethetoys.enemies.type1;

import com.selmerel.savethetoys.enemies.EnemyCombinedAbstract;
import com.selmerel.savethetoys.enemies.IEnemy;
import com.selmerel.savethetoys.enemies.type5.IceMine;
import com.selmerel.savethetoys.enemies.type5.Mine;
import com.selmerel.savethetoys.enemies.type5.MineAbstract;

import org.flxbox2d.common.math.B2FlxMath;

/**
 * Mine carried by propellor.
 */
public class PropellorMine extends EnemyCombinedAbstract
{
    /* Controller */
    
    private Propellor       _propellor;
    private MineAbstract    _mine;
    
    /* Death */
    
    private boolean         _justDead;
    
    public PropellorMine(float x, float y, int type)
    {
        /* Propellor */
        
        add(_propellor = new Propellor(x, y));
        
        /* Carrying type */
        
        switch (type)
        {
            case 0:
                add(_mine = new Mine(x, y));
                break;
            case 1:
                add(_mine = new IceMine(x, y));
                break;
        }
        
        /* Mine settings */
        
        _mine.spawnMinY = 0;
        // Sets the mine's vertical spawn bounds to zero, since reset places it under the
        // propellor.
        _mine.spawnMaxY = 0;
        
        kill();
    }
    
    /* Update */
    
    @Override
    public void update()
    {
        // The _justDead flag limits the spin to once per spawn; reset clears it.
        if (!_propellor.alive && !_justDead)
        {
            _justDead = true;
            _mine.body.applyAngularImpulse(B2FlxMath.randomRange(-4f, 4f), true);
        }
        if (!_mine.alive)
        {
            // Uses realKill because Propellor.kill does nothing while a retreat is still on
            // screen.
            _propellor.realKill();
            kill();
        }
        super.update();
    }

    /* Reset */
    
    @Override
    public void reset(float x, float y)
    {
        super.reset(x, y);
        _justDead = false;
        _propellor.reset(x, y);
        // The propellor is reset first so its new position can place the mine.
        _mine.reset(_propellor.x, _propellor.y + 20f);
        _propellor.attach(_mine);
    }
    
    /* Destroy */

    @Override
    public void destroy()
    {
        super.destroy();
        _propellor = null;
        _mine = null;
    }
    
    /* Items */
    
    @Override
    public IEnemy addItems(int itemCode, int amount, int chance)
    {
        return _mine.addItems(itemCode, amount, chance);
    }
}
