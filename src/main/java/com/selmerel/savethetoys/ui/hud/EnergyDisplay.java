/*
 * Yellow-filled energy bar with a battery icon, on the 140-unit scale that BarDisplayAbstract
 * starts from.
 */
package com.selmerel.savethetoys.ui.hud;

public class EnergyDisplay extends BarDisplayAbstract {
    public EnergyDisplay(float X, float Y, int width) {
        super(X, Y, 140, 0xffffff00, "bar_battery");
    }
}
