/*
 * Carrier whose attachment is a PresentPart hung 20 units below the propellor.
 */
package com.selmerel.savethetoys.enemies.type1;

import com.selmerel.savethetoys.enemies.type0.PresentPart;

/**
 * Present design.
 */
public class Present extends Carrier
{
    public Present(float x, float y)
    {
        super(x, y);
        attach(new PresentPart(x, y), 20f);
    }
}
