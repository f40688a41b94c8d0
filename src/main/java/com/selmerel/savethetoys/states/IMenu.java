/*
 * Declares one completion callback, onComplete, for menus to implement.
 */
package com.selmerel.savethetoys.states;

/**
 * Menu interface.
 */
public interface IMenu {
    public void onComplete();
}
