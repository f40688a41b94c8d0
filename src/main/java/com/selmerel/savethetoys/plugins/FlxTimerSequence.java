/*
 * Runs groups of FlxTimerPlus one after another. Each added array is a group whose timers start
 * together, and the next group starts only when every timer of the current group has finished.
 * _left counts the groups not yet started, so the next one is at index size - _left. The sequence
 * advances in update() and waits while the game is paused.
 */
package com.selmerel.savethetoys.plugins;

import com.badlogic.gdx.utils.Array;

import org.flixel.FlxBasic;
import org.flixel.FlxG;

public class FlxTimerSequence extends FlxBasic {
  private Array<FlxTimerPlus[]> _timers;
  
  private FlxTimerPlus[] _currentTimers;
  
  private boolean              _finishedCurrentTimers;
  
  private boolean              _start;
  
  private boolean              _finished;
  
  private int                 _left;
  
  public FlxTimerSequence() {
    super();
    this._timers = new Array<FlxTimerPlus[]>();
    // stop() leaves _finished true, which start() needs in order to rewind to the first group.
    // _currentTimers is still null here, so no timers are touched.
    this.stop();
  }
  
  @Override
  public void update() {
    if (this._start) {
      if (!FlxG.paused) {
        this._finishedCurrentTimers = true;
        for (int i = 0; i < this._currentTimers.length; i++) {
          if (!this._currentTimers[i].finished) {
            this._finishedCurrentTimers = false;
          }
        }
        if (this._finishedCurrentTimers) {
          // With 3 groups, start() sets _left to 3 and group 0 (index 3-3) starts on the next
          // update while its not-yet-started timers still read finished. Groups 1 and 2 follow. At
          // _left 0 the test 3 < 3 fails and the sequence stops.
          if (this._timers.size - this._left < this._timers.size) {
            this._currentTimers = this._timers.get(this._timers.size
                - this._left);
            
            this._left--;
            
            for (int i = 0; i < this._currentTimers.length; i++) {
              this._currentTimers[i].start();
            }
          } else {
            this.stop();
          }
        }
        super.update();
      }
    }
  }
  
  @Override
  public void destroy() {
    super.destroy();
    this._timers.clear();
    this._timers = null;
    this._currentTimers = null;
  }
  
  /**
   * Starts from the first group, or goes on where a paused sequence stopped.
   */
  public void start() {
    // An empty sequence never starts.
    if (this._timers.size != 0) {
      if (!this._start) {
        this._start = true;
        // A paused sequence is not finished and keeps its place.
        if (this._finished) {
          this._finished = false;
          this._left = this._timers.size;
          this._currentTimers = this._timers.get(0);
        }
      }
    }
  }
  
  /**
   * Holds a running sequence: no further group starts until start() is called again.
   */
  public void pause() {
    // The current group's timers keep running through their manager; only the move to the next
    // group waits.
    if (!this._finished) {
      this._start = false;
    }
  }
  
  /**
   * The current group's timers stop too, and the next start() begins again from the first group.
   */
  public void stop() {
    this._start = false;
    this._finished = true;
    this._left = 0;
    if (this._currentTimers != null) {
      for (int i = 0; i < this._currentTimers.length; i++) {
        this._currentTimers[i].stop();
      }
    }
  }
  
  public void addTimers(FlxTimerPlus[] timers) {
    this._timers.add(timers);
  }
  
  public void addTimer(FlxTimerPlus timer) {
    this.addTimers(new FlxTimerPlus[] { timer });
  }
  
  public boolean isStarted() {
    return this._start;
  }
  
  public boolean isFinished() {
    return this._finished;
  }
  
  public int size() {
    return this._timers.size;
  }
}
