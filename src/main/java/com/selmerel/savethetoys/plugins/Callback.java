/*
 * Holds one FlxTimerPlus callback: its function, its kind (0 start, 1 complete, 2 repeat), its
 * args and a flag that removes it after it fires.
 */
package com.selmerel.savethetoys.plugins;

class Callback {
  public IFlxTimerPlus callback;
  
  public int           type;                       // 0: start 1: end 2:
  // loop
  
  public boolean       complete;
  
  public Object[]      args;
  
  public Callback(IFlxTimerPlus callback, int type, Object... args) {
    this.callback = callback;
    this.type = type;
    this.args = args;
  }
  
  public void destroy() {
    this.callback = null;
    
    this.args = null;
  }
}
