package com.selmerel.savethetoys.enemies.type0;

import com.selmerel.savethetoys.enemies.EnemyAbstract;

/**
 * Enemy class that can be shot.
 */
public class EnemyType0 extends EnemyAbstract
{
    /* Constructor */
    
    public EnemyType0(float x, float y, float[][][] vectorPolygons)
    {
        // Passes the polygons straight up; this class adds no behaviour.
        super(x, y, vectorPolygons);
    }
}
