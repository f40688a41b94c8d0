/*
 * Four vertical ComboMeters with a multiplier label to their right. addCombo feeds the first meter
 * still in progress and depleteCombo drains the highest non-empty one, so the meters fill left to
 * right and empty right to left. The label text is built in the shared static Constants.sBuffer,
 * which is cleared before each use.
 */
package com.selmerel.savethetoys.ui.hud;

import com.selmerel.savethetoys.Constants;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.managers.GameManager;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxGroup;
import org.flixel.FlxText;

public class ComboDisplay extends FlxGroup
{
	private ComboMeter _meter1;
	private ComboMeter _meter2;
	private ComboMeter _meter3;
	private ComboMeter _meter4;
	private FlxText _text;
    private boolean _comboMaxSet;

	public ComboDisplay(float X, float Y)
	{
		final float MARGIN = 6;
		add(_meter1 = new ComboMeter(X + 0 * MARGIN, Y, GameManager.COMBO1));
		add(_meter2 = new ComboMeter(X + 1 * MARGIN, Y, GameManager.COMBO2));
		add(_meter3 = new ComboMeter(X + 2 * MARGIN, Y, GameManager.COMBO3));
		add(_meter4 = new ComboMeter(X + 3 * MARGIN, Y, GameManager.COMBO4));
		
		add(_text = new FlxText(X + 4 * MARGIN, Y, 40, "x 1").setFormat("fonts/Ubuntu-B.ttf", 20, 0xffffff, "left"));

        _comboMaxSet = false;
	}

	public void addCombo(float amount)
	{
		if(amount > 0)
		{
			// A meter stays in progress until it caps, and its overflow is dropped, not carried:
			// if meter 1 needs 5 more and 20 arrive, meter 2 gets nothing this call. With all four
			// full, the amount is ignored.
			if(_meter1.isProgress)
			{
				_meter1.addBar(amount);
			}
			else if(_meter2.isProgress)
			{
				_meter2.addBar(amount);
			}
			else if(_meter3.isProgress)
			{
				_meter3.addBar(amount);
			}
			else if(_meter4.isProgress)
			{
				_meter4.addBar(amount);
			}
			setLabel();
		}

	}

	public void depleteCombo(float amount)
	{
		// This is true only for positive amounts; flicker(-1) keeps all meters flickering until
		// resetMeter calls flicker(0).
		if(-amount < 0)
		{
			_meter1.flicker(-1);
			_meter2.flicker(-1);
			_meter3.flicker(-1);
			_meter4.flicker(-1);
			// Only one meter loses the amount, and the label is not refreshed here, so it keeps
			// its old multiplier until the next addCombo or resetCombo.
			if(_meter4.scale.y > 0)
			{
				_meter4.addBar(-amount);
			}
			else if(_meter3.scale.y > 0)
			{
				_meter3.addBar(-amount);
			}
			else if(_meter2.scale.y > 0)
			{
				_meter2.addBar(-amount);
			}
			else if(_meter1.scale.y > 0)
			{
				_meter1.addBar(-amount);
			}
		}
	}

	public void resetCombo()
	{
		_meter1.resetMeter();
		_meter2.resetMeter();
		_meter3.resetMeter();
		_meter4.resetMeter();
		setLabel();
        _comboMaxSet = false;
	}

	private void setLabel()
	{
        Constants.sBuffer.delete(0, Constants.sBuffer.length());
		if(_meter4.isMax)
		{
            Constants.sBuffer.append("max");
		}
		else if(_meter3.isMax)
		{
            Constants.sBuffer.append("x 8");
		}
		else if(_meter2.isMax)
		{
            Constants.sBuffer.append("x 4");
		}
		else if(_meter1.isMax)
		{
            Constants.sBuffer.append("x 2");
		}
		else
		{
            Constants.sBuffer.append("x 1");
		}
		_text.setText(Constants.sBuffer.toString());
	}

    public void setComboMax()
    {
        // A later addCombo rebuilds the label from the meters, which replaces this "max" unless
        // meter 4 is full.
        if (!_comboMaxSet)
        {
            _comboMaxSet = true;
            Constants.sBuffer.delete(0, Constants.sBuffer.length());
            Constants.sBuffer.append("max");
            _text.setText(Constants.sBuffer.toString());
            if (Save.soundEnabled) Sound.SndCombo.play(true);
        }
    }

	@Override public void destroy()
	{
		super.destroy();
		_meter1 = null;
		_meter2 = null;
		_meter3 = null;
		_meter4 = null;
		_text = null;
	}
}
