/*
 * Function that FlxTimerPlus calls with the args stored when the callback was registered.
 */
package com.selmerel.savethetoys.plugins;

public interface IFlxTimerPlus {
  public void onCallback(Object... args);
}
