/*
 * Carrier whose attachment is a SafetyBoxPart hung 26 units below its propellor.
 */
package com.selmerel.savethetoys.enemies.type1;

import com.selmerel.savethetoys.enemies.type0.SafetyBoxPart;

/**
 * Safety box design.
 */
public class SafetyBox extends Carrier
{
    public SafetyBox(float x, float y)
    {
        super(x, y);
        attach(new SafetyBoxPart(x, y), 26f);
    }
}
