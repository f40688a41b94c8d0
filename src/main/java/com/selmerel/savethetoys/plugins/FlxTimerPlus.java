package com.selmerel.savethetoys.plugins;

import com.badlogic.gdx.utils.Array;

import org.flixel.FlxG;

/**
 * FlxTimerPlus is a flexible timer class with callbacks support
 */
public class FlxTimerPlus {
  
  private float         _seconds;
  
  private float         _delay;
  
  private float         _repeatDelay;
  
  private int           _repeat;
  
  private int           _repeatLeft;
  
  private float         _currentSeconds;
  
  private float         _internalTime;
  
  private int           _cachedRepeat;
  
  private boolean       _isDelay;
  
  private boolean       _isRepeat;
  
  private boolean       _isStart;
  
  private boolean       _destroy;
  
  private boolean       _completion;
  
  private Array<Callback> _callbacks;
  
  public boolean         started;
  
  public boolean         finished;
  
  public float           currentTotalTime;
  
  private int           _repeatCallbackCounter;
  
  public float           _totalDuration;
  
  /**
   * Create a new FlxTimerPlus object
   * @param seconds duration in seconds
   * @param delay delay in seconds for this timer to start
   * @param repeat number of repetitions before complete
   * @param repeatDelay delay between each repetition
   */
  public FlxTimerPlus(float seconds, float delay, int repeat, float repeatDelay) {
    // finished starts true, so the manager's update skips this timer until start() is called.
    this._seconds = seconds;
    this._delay = delay;
    this._cachedRepeat = repeat;
    this._repeat = repeat;
    if (repeatDelay <= 0) {
      this._repeatDelay = 0;
    } else {
      this._repeatDelay = repeatDelay;
    }
    this.started = false;
    this.finished = true;
    this._isStart = false;
    
    this._callbacks = new Array<Callback>();
    
    // manager
    if (this.getManager() == null) {
      // The manager must be registered as an FlxG plugin before any timer is built, since every
      // timer adds itself to it.
      throw new Error("FlxTimerPlusManager is not initiliazed");
    }
    this.getManager().addTimer(this);
  }
  
  /**
   * @see FlxTimerPlus(float, float, int, float)
   */
  public FlxTimerPlus(float seconds, float delay, int repeat) {
    this(seconds, delay, repeat, 0);
  }
  
  /**
   * @see FlxTimerPlus(float, float, int, float)
   */
  public FlxTimerPlus(float seconds, float delay) {
    this(seconds, delay, 0, 0);
  }
  
  /**
   * @see FlxTimerPlus(float, float, int, float)
   */
  public FlxTimerPlus(float seconds) {
    this(seconds, 0, 0, 0);
  }
  
  /**
   * Ads a on start callback
   * @param fn the function to callback
   * @param args some vars if you need
   */
  public void onStart(IFlxTimerPlus fn, Object... args) {
    this._callbacks.add(new Callback(fn, 0, args));
  }
  
  /**
   * @see onStart(IFlxTimerPlus, Object...)
   */
  public void onStart(IFlxTimerPlus fn) {
    this.onStart(fn, new Object[1]);
  }
  
  /**
   * Ads a on complete callback
   * @param fn the function to callback
   * @param args some vars if you need
   */
  public void onComplete(IFlxTimerPlus fn, Object... args) {
    this._callbacks.add(new Callback(fn, 1, args));
  }
  
  /**
   * @see onComplete(IFlxTimerPlus, Object...)
   */
  public void onComplete(IFlxTimerPlus fn) {
    this.onComplete(fn, new Object[1]);
  }
  
  /**
   * Add a on repeate callback
   * @param fn The function to callback
   * @param args Some vars if you need
   */
  public void onRepeat(IFlxTimerPlus fn, Object... args) {
    this._callbacks.add(new Callback(fn, 2, args));
    this._repeatCallbackCounter++;
  }
  
  /**
   * @see onRepeat(IFlxTimerPlus, Object...)
   */
  public void onRepeat(IFlxTimerPlus fn) {
    this.onRepeat(fn, new Object[1]);
  }
  
  /**
   * Does nothing while already started. With no delay, _internalTime is 0, so the next update
   * fires the start callbacks at once.
   */
  public void start() {
    if (!this.started) {
      this._totalDuration = 0;
      this.currentTotalTime = 0;
      this._currentSeconds = 0;
      
      this._isDelay = true;
      if (this._delay > 0) {
        this._internalTime = this._delay;
      } else {
        this._internalTime = 0;
      }
      this._repeat = this._cachedRepeat;
      this._repeatLeft = this._repeat;
      
      this.finished = false;
      this._isStart = false;
      this.started = true;
    }
  }
  
  /**
   * Only flips the flag. A finished timer stays finished and is still skipped by the manager.
   */
  public void togglePause() {
    this.started = !this.started;
  }
  
  public void stop() {
    this.finished = true;
    this._isRepeat = false;
    this._isDelay = false;
    this.started = false;
  }
  
  public void reset() {
    this.stop();
    this.start();
  }
  
  /**
   * With complete, _repeat = 0 ends an endless (-1) timer after its current run, and _completion
   * removes each callback right after it next fires.
   */
  public void killAll(boolean complete) {
    if (!complete) {
      if (this._callbacks != null) {
        this._callbacks.clear();
      }
    } else {
      this._repeat = 0;
      this._completion = true;
    }
  }
  
  /**
   * Kills a callback at a position
   * 
   * @param complete if you wanna kill after completition
   * 
   * @return success
   */
  public boolean killAt(int at, boolean complete) {
    if (at >= 0 && at < this._callbacks.size) {
      // A slot already killed has nothing left to kill.
      if (!complete || this._callbacks.get(at) == null) {
        this._callbacks.set(at, null);
      } else {
        if (this._callbacks.get(at).type == 2) {
          this._callbacks.set(at, null);
          this._repeatCallbackCounter--;
          if (this._repeatCallbackCounter == 0) {
            this._repeat = 0;
          }
        } else {
          // A completed callback fires once more and is then nulled in callback().
          this._callbacks.get(at).complete = true;
        }
      }
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * @see killAt(int, boolean)
   * 
   * @return success
   */
  public boolean killAt(int at) {
    return this.killAt(at, false);
  }
  
  /**
   * Kills a specific collback fn
   */
  public boolean killCallback(IFlxTimerPlus fn, boolean complete) {
    // Only the first callback registered with fn is affected.
    for (Callback cb : this._callbacks) {
      if (cb != null && cb.callback == fn) {
        return this.killAt(this._callbacks.indexOf(cb, false), complete);
      }
    }
    return false;
  }
  
  /**
   * Kills the vars of a callback
   * @param at index
   * @return sucess
   */
  public boolean killVarsAt(int at) {
    if (at >= 0 && at < this._callbacks.size && this._callbacks.get(at) != null) {
      this._callbacks.get(at).args = null;
      return true;
    }
    return false;
  }
  
  /**
   * Kills the vars of the callback fn
   */
  public boolean killVars(IFlxTimerPlus fn) {
    for (Callback cb : this._callbacks) {
      if (cb != null && cb.callback == fn) {
        return this.killVarsAt(this._callbacks.indexOf(cb, false));
      }
    }
    return false;
  }
  
  /**
   * Destroys this timer (remove all memory references)
   * @param complete if it need to wait to ends
   * @return success
   */
  public boolean destroyTimer(boolean complete) {
    if (!complete) {
      for (int i = 0; i < this._callbacks.size; i++) {
        if (this._callbacks.get(i) != null) {
          this._callbacks.get(i).destroy();
        }
      }
      this._callbacks.clear();
      this._callbacks = null;
      return this.getManager().killTimer(this);
    }
    
    // Deferred destroy: _repeat = 0 lets an endless timer finish, and update calls destroyTimer()
    // once the complete callbacks have run.
    this._repeat = 0;
    this._destroy = true;
    // complete if its finished
    if (this.finished) {
      // destroy after complete
      for (int i = 0; i < this._callbacks.size; i++) {
        if (this._callbacks.get(i) != null) {
          this._callbacks.get(i).destroy();
        }
      }
      this._callbacks.clear();
      this._callbacks = null;
      return this.getManager().killTimer(this);
    }
    return true;
  }
  
  /**
   * @see destroyTimer(boolean)
   */
  public boolean destroyTimer() {
    return this.destroyTimer(false);
  }
  
  /**
   * When the total duration is 0, getTotalDuration returns -1, so this gives a negative value
   * instead of dividing by zero.
   */
  public float currentTotalProgress() {
    return this.currentTotalTime / this.getTotalDuration();
  }
  
  /**
   * Updates this timer
   */
  public void update() {
    // Phases alternate between delay and run. The first delay end fires start (0), each later
    // delay end fires repeat (2), and a run end either completes (1) or enters repeatDelay. A
    // frame that switches phase adds no elapsed time.
    if (this.started) {
      if (this._internalTime <= this._currentSeconds) {
        if (this._isDelay) {
          this._isDelay = false;
          this._currentSeconds = 0;
          if (!this._isStart) {
            this._isStart = true;
            this._internalTime = this._seconds;
            this.callback(0);
          } else if (!this._isRepeat) {
            this._isRepeat = true;
            this._internalTime = this._seconds;
            this.callback(2);
          }
        } else {
          // complete
          if (this._repeatLeft <= 0 && this._repeat != -1) {
            this.callback(1);
            this.stop();
            
            if (this._destroy) {
              this.destroyTimer();
            }
          } else {
            if (this._repeatLeft > 0) {
              this._repeatLeft--;
            }
            this._isRepeat = false;
            this._internalTime = this._repeatDelay;
            this._isDelay = true;
            this._currentSeconds = 0;
          }
        }
      } else {
        this._currentSeconds += FlxG.elapsed;
        this.currentTotalTime += FlxG.elapsed;
      }
    }
  }
  
  private void callback(int type) {
    for (Callback fn : this._callbacks) {
      if (fn != null && fn.type == type) {
        fn.callback.onCallback(fn.args);
        
        if (this._completion) {
          // Slots are nulled rather than removed, so the iteration in progress keeps its
          // positions. Every loop over _callbacks skips nulls.
          this._callbacks.set(this._callbacks.indexOf(fn, false), null);
        } else if (fn.complete) {
          this._callbacks.set(this._callbacks.indexOf(fn, false), null);
        }
      }
    }
  }
  
  public float getTotalDuration() {
    // Example: seconds 2, delay 1, repeat 3, repeatDelay 0.5 gives 2 + 1 + 1.5 + 6 = 10.5.
    this._totalDuration = this._seconds + this._delay + this._repeat
        * this._repeatDelay + this._repeat * this._seconds;
    return this._totalDuration == 0?-1:this._totalDuration;
  }
  
  /**
   * Also sets _cachedRepeat, so the next start() keeps the new value.
   */
  public void setRepeat(int value) {
    this._cachedRepeat = value;
    this._repeat = value;
  }
  
  /** sets the repeat delay; clears it when there is no repeat */
  public void setRepeatDelay(float value) {
    if (this._repeat == 0 && value > 0) {
      this._repeatDelay = 0;
    } else {
      this._repeatDelay = value > 0 ? value : 0;
    }
  }
  
  public Array<Callback> getCallbacks() {
    return this._callbacks;
  }
  
  public FlxTimerPlusManager getManager() {
    return (FlxTimerPlusManager) FlxG.getPlugin(FlxTimerPlusManager.class);
  }
}
