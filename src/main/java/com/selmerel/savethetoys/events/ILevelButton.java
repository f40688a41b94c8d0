/*
 * Callback receiving the level number chosen through a level button.
 */
package com.selmerel.savethetoys.events;

public interface ILevelButton
{
	public void callback(int level);
}
