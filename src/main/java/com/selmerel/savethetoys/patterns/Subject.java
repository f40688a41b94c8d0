/*
 * Adds observer registration to the shared game-state methods.
 */
package com.selmerel.savethetoys.patterns;

/**
 * Interface observada.
 */
public interface Subject extends IMethods {
  public void addObserver(Observer observer);
  
  public void removeObserver(Observer observer);
}
