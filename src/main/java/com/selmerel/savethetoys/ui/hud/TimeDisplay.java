/*
 * Counts a float number of seconds down and draws it as zero-padded MM:SS text over a timer
 * background. The caller drives the countdown by calling updateTime each frame. update only
 * re-renders the cached _minutes and _seconds, so the text stays frozen if updateTime is never
 * called.
 */
package com.selmerel.savethetoys.ui.hud;

import com.selmerel.savethetoys.Constants;
import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxSprite;
import org.flixel.FlxText;

/**
 * Displays the time left as minutes and seconds.
 */
public class TimeDisplay extends FlxGroup
{
	private float _time;
	private FlxText _timeText;
	private int _minutes;
	private int _seconds;
	private StringBuilder _buffer;

	public TimeDisplay(float x, float y)
	{
		super();

		FlxSprite bg = new FlxSprite(x,y,Assets.get("hud_timer"));
		add(bg);
		_timeText = new FlxText(x+42,y+3, 100, "0");
		_timeText.setFormat("fonts/Ubuntu-B.ttf", 30, 0xFFFFFFFF, "left");
		add(_timeText);
		_minutes = 0;
		_seconds = 0;
		_buffer = new StringBuilder();
	}
	
	@Override
	public void update()
	{
		if(this.visible)
		{
			//Reuses the shared buffer to reduce memory churn.
			Constants.sBuffer.delete(0, Constants.sBuffer.length());
			Constants.sBuffer.append(format(_minutes)).append(":").append(format(_seconds));
			_timeText.setText(Constants.sBuffer.toString()) ;
		}
		super.update();
	}
	
	public void updateTime()
	{
		_time -= FlxG.elapsed;
		// Worked example: _time 125.7 gives seconds (int)5.7 = 5 and minutes (int)2.095 = 2, shown
		// as "02:05". Minutes wrap at 60.
		_seconds = (int)(_time%60);
		_minutes = (int)(_time/60%60);
	}
	
	/**
	 * Both overloads return _buffer itself, so a result must be appended before the next format
	 * call clears it, as update does.
	 */
	protected CharSequence format(final float n)
	{
		_buffer.delete(0,_buffer.length());
		return (n<10 ? _buffer.append("0").append(n) : _buffer.append(n));
	}
	protected CharSequence format(final int n)
	{
		_buffer.delete(0,_buffer.length());
		return (n<10 ? _buffer.append("0").append(n) : _buffer.append(n));
	}
	
	@Override
	public void destroy()
	{
		super.destroy();
		_timeText = null;
		_buffer = null;
	}
	
	public void addTime(float amount)
	{
		// _minutes and _seconds keep their old values until the next updateTime or setTime.
		_time += amount;
	}
	
	public void setTime(float amount)
	{
		_time = amount;
		_seconds = (int)(_time%60);
		_minutes = (int)(_time/60%60);
		// Redraws at once instead of waiting for the next frame, but only while visible.
		update();
	}
	
}
