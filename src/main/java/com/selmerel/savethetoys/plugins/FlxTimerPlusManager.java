/*
 * Flixel plugin that holds the list of FlxTimerPlus objects. Each timer adds itself when
 * constructed, and update() advances every unfinished timer while the game is not paused. Killed
 * timers leave null slots rather than shrinking the list, so each loop skips nulls. The bulk
 * methods pause, resume, start, stop or destroy all listed timers.
 */
package com.selmerel.savethetoys.plugins;

import com.badlogic.gdx.utils.Array;

import org.flixel.FlxBasic;
import org.flixel.FlxG;

public class FlxTimerPlusManager extends FlxBasic {
  private Array<FlxTimerPlus> timers;
  
  public FlxTimerPlusManager() {
    this.timers = new Array<FlxTimerPlus>();
  }
  
  public boolean killTimer(FlxTimerPlus timer) {
    return this.killTimer(timer, false);
  }
  
  /**
   * With complete set, the timer's own destroyTimer(true) waits until it finishes. Otherwise the
   * slot is nulled at once.
   */
  public boolean killTimer(FlxTimerPlus timer, boolean complete) {
    if (this.timers != null) {
      if (complete) {
        return timer.destroyTimer(true);
      } else {
        // A timer dropped by killAllTimers is no longer listed.
        int index = this.timers.indexOf(timer, false);
        if (index != -1) {
          this.timers.set(index, null);
        }
        return true;
      }
    }
    return false;
  }
  
  public boolean killAllTimers() {
    return this.killAllTimers(false);
  }
  
  /**
   * With complete set, each timer destroys itself once finished and the list is kept. Otherwise
   * all timers are stopped and the list is replaced by an empty one.
   */
  public boolean killAllTimers(boolean complete) {
    boolean rtn = true;
    if (this.timers != null) {
      for (FlxTimerPlus t : this.timers) {
        if (t == null) {
          continue;
        }
        if (complete) {
          t.destroyTimer(true);
        } else {
          t.stop();
        }
      }
      if (!complete) {
        this.timers.clear();
        this.timers = new Array<FlxTimerPlus>();
      }
    } else {
      rtn = false;
    }
    return rtn;
  }
  
  /**
   * Since togglePause flips, the started check makes resume and pause idempotent. Only a paused
   * timer, one not yet finished, is resumed; a stopped or unstarted one waits for start().
   */
  public void resumeAllTimers() {
    for (FlxTimerPlus t : this.timers) {
      if (t != null && !t.started && !t.finished) {
        t.togglePause();
      }
    }
  }
  
  public void pauseAllTimers() {
    for (FlxTimerPlus t : this.timers) {
      if (t != null && t.started) {
        t.togglePause();
      }
    }
  }
  
  /**
   * Only stopped timers (finished and not started) are restarted from zero. Paused ones are left
   * for resumeAllTimers.
   */
  public void playAllTimers() {
    for (FlxTimerPlus t : this.timers) {
      if (t != null && !t.started && t.finished) {
        t.start();
      }
    }
  }
  
  public void stopAllTimers() {
    for (FlxTimerPlus t : this.timers) {
      if (t != null) {
        t.stop();
      }
    }
  }
  
  public FlxTimerPlus addTimer(FlxTimerPlus timer) {
    this.timers.add(timer);
    return timer;
  }
  
  @Override
  public void update() {
    if (this.timers != null) {
      if (!FlxG.paused) {
        // A timer that finishes with a pending destroy calls killTimer during this loop. Killing
        // only nulls its slot, so the list being iterated keeps its size.
        for (FlxTimerPlus t : this.timers) {
          if (t != null && !t.finished) {
            t.update();
          }
        }
      }
    }
  }
  
  /**
   * Each destroyTimer() nulls its own slot through killTimer, and the list is then cleared.
   */
  public void clear() {
    for (FlxTimerPlus t : this.timers) {
      if (t != null) {
        t.destroyTimer();
      }
    }
    this.timers.clear();
  }
  
  /**
   * Once timers is null, killTimer and killAllTimers return false.
   */
  @Override
  public void destroy() {
    this.clear();
    this.timers = null;
  }
}
