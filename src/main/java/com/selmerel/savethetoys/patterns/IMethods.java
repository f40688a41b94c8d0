/*
 * Declares the game-state operations that Subject and Observer share: points, time and stopwatch,
 * the double-money, double-damage and infinite-energy flags, health, energy, money, assist, lives,
 * combo, teardown and resets. Both interfaces extend it, so every call a subject receives has a
 * matching method on each observer.
 */
package com.selmerel.savethetoys.patterns;

/**
 * Interface que define os métodos que o "Subject" e o "Observer" têm em comum.
 */
public interface IMethods {
  public void destroy();
  
  public void addPoints(int points);
  
  public void setPoints(int points);
  
  public void updateTime();
  
  public void setTime(float time);
  
  public void setStopWatch(float time);
  
  public void addStopWatch(float time);
  
  public void resetStopWatch();
  
  public void setDoubleMoney(boolean value);
  
  public void setDoubleDamage(boolean value);
  
  public void setInfiniteEnergy(boolean value);
  
  public void setHealth(float value);
  
  public void addHealth(float value);
  
  public void setEnergy(float value);
  
  public void setMoney(int value);
  
  public void setAssist(int value);
  
  public void addMoney(int value);
  
  public void addTime(float time);
  
  public void resetCombo();
  
  public void addEnergy(float value);
  
  public void addAssist(int value);
  
  public void addLife(int value);
  
  public void setLife(int value);
  
  public void addCombo(float value);
  
  public void depleteCombo(float value);

  public void resetGame();
  
  public void resetAll();
}
