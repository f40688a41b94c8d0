/*
 * Single shared HUD group that owns the on-screen displays and implements Observer by forwarding
 * each notification to the matching display: bars, score, combo, clock, stopwatch, lives and
 * rockets. Money, double damage, double money and infinite energy notifications are accepted and
 * ignored. getInst builds the instance on its first call, destroy tears down the displays and
 * clears it, and the toggle methods change only visibility.
 */
package com.selmerel.savethetoys.ui.hud;

import com.selmerel.savethetoys.patterns.Observer;

import org.flixel.FlxG;
import org.flixel.FlxGroup;

public class HUD extends FlxGroup implements Observer
{
	private static HUD _instance;

	private HealthDisplay _health;
	private EnergyDisplay _energy;
	private ScoreDisplay _score;
	private ComboDisplay _combo;
	private TimeDisplay _time;
	private LifeDisplay _life;
	private RocketDisplay _assist;
	private StopWatchDisplay _stopWatch;

	private HUD()
	{
		// Health and energy bars stack 13 px apart at x 158; both bars use a 140-unit scale
		// whatever width is passed.
		add(_health = new HealthDisplay(158, 641, 200));
		add(_energy = new EnergyDisplay(158, 654, 100));
		add(_score = new ScoreDisplay(-20, 47));
		// The strip is anchored from the right: it spans 64 px (four meters over 24 px plus a
		// 40-px label), ending 8 px before the edge.
		add(_combo = new ComboDisplay(FlxG.width - 72, 80));
		add(_time = new TimeDisplay(4, 5));
		add(_life = new LifeDisplay(7, 47));
        add(_assist = new RocketDisplay(7, 77));
		// The stopwatch shares the clock's position at (4, 5).
		add(_stopWatch = new StopWatchDisplay(4, 5));

	}

	public static HUD getInst()
	{
		if(_instance == null)
		{
			_instance = new HUD();
		}
		return _instance;
	}

	@Override public void destroy()
	{
		if(_health != null) _health.destroy();
		if(_energy != null) _energy.destroy();
		if(_score != null) _score.destroy();
		if(_combo != null) _combo.destroy();
		if(_time != null) _time.destroy();
		if(_stopWatch != null) _stopWatch.destroy();
		if(_life != null) _life.destroy();
		if(_assist != null) _assist.destroy();
		_health = null;
		_energy = null;
		_score = null;
		_combo = null;
		_time = null;
		_stopWatch = null;
		_life = null;
		_assist = null;
		// Clearing the instance makes the next getInst build a fresh HUD with new displays.
		_instance = null;
	}

	@Override public void setHealth(float amount)
	{
		// setAmount rescales the bar to this amount and fills it: setHealth(200) gives a full bar,
		// and a later addHealth(-50) removes 50 × 140/200 = 35 px.
		_health.setAmount(amount);
	}

	@Override public void setEnergy(float amount)
	{
		_energy.setAmount(amount);
	}

	@Override public void addHealth(float amount)
	{
		_health.addAmount(amount);
	}

	@Override public void addEnergy(float amount)
	{
		_energy.addAmount(amount);
	}

	@Override public void addPoints(int amount)
	{
		_score.addPoints(amount);
	}

	@Override public void setPoints(int amount)
	{
		_score.setPoints(amount);
	}

	@Override public void addMoney(int amount)
	{
		//not shown by this HUD
	}

	@Override public void setMoney(int amount)
	{
		//not shown by this HUD
	}

	@Override public void addCombo(float amount)
	{
		_combo.addCombo(amount);
	}

	@Override public void depleteCombo(float amount)
	{
		_combo.depleteCombo(amount);
	}

	@Override public void setDoubleDamage(boolean enabled)
	{
		//not shown by this HUD
	}

	@Override public void setDoubleMoney(boolean enabled)
	{
		//not shown by this HUD
	}

	@Override public void setInfiniteEnergy(boolean isOn)
	{
		//not shown by this HUD
	}

	@Override public void resetCombo()
	{
		_combo.resetCombo();
	}

	/**
	 * Toggles change only visibility; hidden displays still take the forwarded updates.
	 */
	public void toggleScore(boolean value)
	{
		_score.visible = value;
	}

	public void toggleCombo(boolean value)
	{
		_combo.visible = value;
	}

	public void toggleHealth(boolean value)
	{
		_health.visible = value;
	}

	public void toggleEnergy(boolean value)
	{
		_energy.visible = value;
	}

	public void toggleClock(boolean value)
	{
		_time.visible = value;
	}

	public void toggleMoney(boolean value)
	{
		//not shown by this HUD
	}

	public void toggleStopWatch(boolean value)
	{
		_stopWatch.visible = value;
	}

	public void toggleLife(boolean value)
	{
		_life.visible = value;
	}

	public void toggleAssist(boolean value)
	{
		_assist.visible = value;
	}

	@Override public void resetAll()
	{
		//nothing to reset in this HUD
	}

	@Override public void resetGame()
	{
		//nothing to reset in this HUD
	}

	@Override public void addTime(float amount)
	{
		_time.addTime(amount);
	}

	@Override public void updateTime()
	{
		_time.updateTime();
		// Each call advances both the clock and the stopwatch.
		_stopWatch.updateTime();
	}

	@Override public void setTime(float amount)
	{
		_time.setTime(amount);
	}

	@Override public void addLife(int amount)
	{
		_life.addLife(amount);
	}

	@Override public void setLife(int amount)
	{
		_life.setLife(amount);
	}

	@Override public void addAssist(int amount)
	{
		_assist.addAssist(amount);
	}

	@Override public void setAssist(int amount)
	{
		_assist.setAssist(amount);
	}

	@Override public void addStopWatch(float amount)
	{
		_stopWatch.addTime(amount);
	}

	@Override public void setStopWatch(float amount)
	{
		_stopWatch.setTime(amount);
	}

	@Override public void resetStopWatch()
	{
		_stopWatch.resetTime();
	}

    /**
     * This is not part of Observer; it shows "max" and plays the combo sound once until
     * resetCombo.
     */
    public void setMaxCombo()
    {
        _combo.setComboMax();
    }
}
