/*
 * Lazily created singleton that keeps a list of Observer objects and relays each game-state call
 * (health, energy, points, time, money, buffs, lives, assists, stopwatch, combo) to every observer
 * in the order they were added. Callers subscribe observers, then send updates through this one
 * object rather than to each observer. After destroy() the list and instance are gone, so only a
 * later getInstance() gives a usable source, with an empty list.
 */
package com.selmerel.savethetoys.managers;

import com.badlogic.gdx.utils.Array;
import com.selmerel.savethetoys.patterns.Observer;
import com.selmerel.savethetoys.patterns.Subject;

/**
 * EventSource class.<br />
 * 
 * Forwards each call to all subscribed observers.
 * 
 * <br />
 * Subject class by Observer Pattern.
 * @see Observer
 * 
 */
public class EventSource implements Subject
{
	/**
	 * Null until the first getInstance() call and again after destroy().
	 */
	private static EventSource _instance;
	/**
	 * The libgdx Array keeps duplicates, so an observer added twice receives every relayed call
	 * twice.
	 */
	private Array<Observer> _observers = new Array<Observer>();
	
	/**
	 * Hide constructor.
	 */
	private EventSource() {}

	/**
	 * Return a EventSource instance.<br />
	 * if not exist, it will return new EventSource instance.
	 * 
	 * @return EventSource instance.
	 */
	public static EventSource getInstance() {
		// First call builds the source; later calls return that same object until destroy() clears
		// it.
		if (_instance == null) {
			_instance = new EventSource();
		}
		return _instance;
	}

	@Override
	public void destroy() {
		// clear observer
		_observers.clear();
		// This old object cannot be reused after this, since every relay method iterates this
		// list.
		_observers = null;
		
		// disobey singleton
		_instance = null;
	}

	@Override
	public void addObserver(Observer o) {
		_observers.add(o);
	}

	@Override
	public void removeObserver(Observer o) {
		// With identity false, matching uses equals() and only the first match is removed, so one
		// copy of a duplicate subscription stays.
		_observers.removeValue(o, false);
	}
	
	/**
	 * Remove (stop listen event) from all observer 
	 * and memory of that observer will be not available.
	 */
	public void removeAllObservers() {
		// Each observer's destroy() runs before the list is emptied; GameManager's destroy(), for
		// example, only drops its own singleton reference.
		for (Observer o : _observers) {
			o.destroy();
		}
		_observers.clear();
	}

	@Override
	public void addHealth(float amount) {
		// Zero amounts are skipped here and in addEnergy and addPoints, so observers never see a
		// no-op add; the other relay methods forward every value, zero included.
		if (amount != 0) {
			for (Observer o : _observers) {
				o.addHealth(amount);
			}
		}
	}
	
	@Override
	public void addEnergy(float amount) {
		if (amount != 0) {
			for (Observer o : _observers) {
				o.addEnergy(amount);
			}
		}
	}
	
	@Override
	public void addPoints(int amount) {
		if (amount != 0) {
			for (Observer o : _observers) {
				o.addPoints(amount);
			}
		}
	}
	
	@Override
	public void setPoints(int amount) {
		for (Observer o : _observers) {
			o.setPoints(amount);
		}
	}
	
	@Override
	public void resetAll() {
		for (Observer o : _observers) {
			o.resetAll();
		}
	}
	
	@Override
	public void resetGame() {
		for (Observer o : _observers) {
			o.resetGame();
		}
	}
	
	@Override
	public void setHealth(float amount) {
		for (Observer o : _observers) {
			o.setHealth(amount);
		}
	}
	
	@Override
	public void setEnergy(float amount) {
		for (Observer o : _observers) {
			o.setEnergy(amount);
		}
	}
	
	@Override
	public void addTime(float amount) {
		for (Observer o : _observers) {
			o.addTime(amount);
		}
	}
	
	@Override
	public void setTime(float amount) {
		for (Observer o : _observers) {
			o.setTime(amount);
		}
	}
	
	/**
	 * Carries no amount; GameManager reads FlxG.elapsed itself to advance its clocks and effect
	 * timers.
	 */
	@Override
	public void updateTime() {
		for (Observer o : _observers) {
			o.updateTime();
		}
	}
	
	/**
	 * The raw amount is passed on; GameManager applies its money multiplier, so 5 becomes 10 while
	 * double money is active.
	 */
	@Override
	public void addMoney(int amount) {
		for (Observer o : _observers) {
			o.addMoney(amount);
		}
	}
	
	@Override
	public void setMoney(int amount) {
		for (Observer o : _observers) {
			o.setMoney(amount);
		}
	}
	
	@Override
	public void setDoubleDamage(boolean flag) {
		for (Observer o : _observers) {
			o.setDoubleDamage(flag);
		}
	}
	
	@Override
	public void setDoubleMoney(boolean flag) {
		for (Observer o : _observers) {
			o.setDoubleMoney(flag);
		}
	}
	
	@Override
	public void setInfiniteEnergy(boolean flag) {
		for (Observer o : _observers) {
			o.setInfiniteEnergy(flag);
		}
	}
	
	@Override
	public void addLife(int amount) {
		for (Observer o : _observers) {
			o.addLife(amount);
		}
	}
	
	@Override
	public void setLife(int amount) {
		for (Observer o : _observers) {
			o.setLife(amount);
		}
	}
	
	@Override
	public void addAssist(int amount) {
		for (Observer o : _observers) {
			o.addAssist(amount);
		}
	}
	
	@Override
	public void setAssist(int amount) {
		for (Observer o : _observers) {
			o.setAssist(amount);
		}
	}
	
	@Override
	public void addStopWatch(float amount) {
		for (Observer o : _observers) {
			o.addStopWatch(amount);
		}
	}
	
	@Override
	public void setStopWatch(float amount) {
		for (Observer o : _observers) {
			o.setStopWatch(amount);
		}
	}
	
	@Override
	public void resetStopWatch() {
		for (Observer o : _observers) {
			o.resetStopWatch();
		}
	}
	
	/**
	 * GameManager adds the amount and picks its score multiplier from the combo thresholds.
	 */
	@Override
	public void addCombo(float amount) {
		for (Observer o : _observers) {
			o.addCombo(amount);
		}
	}
	
	@Override
	public void depleteCombo(float amount) {
		for (Observer o : _observers) {
			o.depleteCombo(amount);
		}
	}
	
	@Override
	public void resetCombo() {
		for (Observer o : _observers) {
			o.resetCombo();
		}
	}
}
