/*
 * Shows elapsed time as minutes:seconds:hundredths. updateTime must be called each frame to add
 * FlxG.elapsed and recompute the three parts. update only formats those parts into the text, and
 * resetTime zeroes both the time and the parts.
 */
package com.selmerel.savethetoys.ui.hud;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxText;
import org.flixel.FlxU;

public class StopWatchDisplay extends FlxGroup {

	/**
	 * Static, so getTime returns the text of the most recently constructed display.
	 */
	private static FlxText _timeText;
	private float _time;
	private int _minutes, _seconds, _milli;
	private StringBuilder _buffer, _textBuffer;
	
	public StopWatchDisplay(float x, float y) {
		add(new FlxText(x + 4, y + 2, 82, "time").setFormat("fonts/Ubuntu-B.ttf", 20, -1, "center"));
		_timeText = new FlxText(x + 4, y + 22, 120, "00:00:00").setFormat("fonts/Ubuntu-B.ttf", 20, -1, "left");
		add(_timeText);
		_minutes = 0; _seconds = 0; _milli = 0;
		_buffer = new StringBuilder();
		_textBuffer = new StringBuilder();
	}

    @Override
    public void update() {
        _textBuffer.delete(0, _textBuffer.length());
        _textBuffer.append(format(_minutes)).append(":").append(format(_seconds)).append(":").append(format(_milli));
        _timeText.setText(_textBuffer.toString());
        super.update();
    }

    public void updateTime() {
        _time += FlxG.elapsed;
        // Hundredths of a second: for 75.2345 s, 75234.5 % 1000 is 234.5, the floor is 234, and
        // /10 truncates to 23; the floor keeps 999.5 at 99.
        _milli = FlxU.floor(_time * 1000 % 1000) / 10;
        _seconds = (int)(_time % 60);
        // Minutes wrap at 60, so 3725 s shows 02 minutes and 05 seconds.
        _minutes = (int)(_time / 60 % 60);
	}
	
	protected CharSequence format(float n) {
		_buffer.delete(0, _buffer.length());
		return ( n < 10) ? _buffer.append("0").append(n) : _buffer.append(n);
	}
	
	/**
	 * Pads to two digits, so 5 becomes "05". The result is the shared buffer, so it must be
	 * appended before the next format call, as update does.
	 */
	protected CharSequence format(int n) {
		_buffer.delete(0, _buffer.length());
		return ( n < 10) ?  _buffer.append("0").append(n) :  _buffer.append(n);
	}
	
	public void addTime(float time) {
	}
	
	public void setTime(float time) {
	}

    public void resetTime() {
        _time = 0;
        _minutes = 0; _seconds = 0; _milli = 0;
    }

    public static String getTime() {
        return _timeText.getText();
    }

    @Override
    public void destroy() {
        super.destroy();
        _timeText = null;
        _buffer = null;
        _textBuffer = null;
    }
}
