package com.selmerel.savethetoys.ui.hud;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxText;

/**
 * Shows an amount of money.
 */
public class MoneyDisplay extends FlxGroup {

    private FlxText _text;
    private int _money;

    public MoneyDisplay(float x, float y) {
        FlxText sign = new FlxText(10 + x, y, 25, "$");
        sign.setFormat("fonts/Ubuntu-B.ttf", 20, -1, "left");
        add(sign);
        // Starts right after the sign's width, 25 plus x.
        _text = new FlxText(sign.width + x, y, FlxG.width / 2, "0");
        _text.setFormat("fonts/Ubuntu-B.ttf", 20, -1, "left");
        add(_text);
    }

    // updates the money text
    public void updateMoney() {
        _text.setText(Integer.toString(_money));
    }

    // add specified amount to total current money, never going below zero
    public void addAmount(int amount) {
        // Clamps at zero: money 5 plus amount -8 gives 0, not -3.
        if (_money + amount < 0)
            _money = 0;
        else
            _money += amount;
        updateMoney();
    }

    // sets the current money to specified amount. nothing else
    public void setAmount(int amount) {
        // Stores any value, negatives included, without clamping.
        this._money = amount;
        updateMoney();
    }

    @Override
    public void destroy() {
        super.destroy();
        _text = null;
    }
}
