/*
 * Shows a rocket icon with an "x N" count beside it. addAssist adds to the stored count and goes
 * through setAssist, which clears the reused buffer and rebuilds the text; for example, 3 plus 2
 * shows "x 5".
 */
package com.selmerel.savethetoys.ui.hud;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxGroup;
import org.flixel.FlxSprite;
import org.flixel.FlxText;

public class RocketDisplay extends FlxGroup {
	
	private FlxText _text;
	private int _assist;
	private StringBuffer _buffer;
	
	public RocketDisplay(float x, float y) {
		add(new FlxSprite(x, y, Assets.get("hud_rocket")));
		add(_text = new FlxText(x + 23, y, 40, "").setFormat("fonts/Ubuntu-B.ttf", 20));
		_buffer = new StringBuffer();
	}
	
	public void addAssist(int amount) {
		_assist += amount;
		setAssist(_assist);
	}
	public void setAssist(int amount) {
		_assist = amount;
		_buffer.delete(0, _buffer.length());
		_text.setText(_buffer.append("x ").append(_assist).toString());
	}

    @Override
    public void destroy() {
        super.destroy();
        _text  = null;
        _buffer = null;
    }
}
