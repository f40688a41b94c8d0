/*
 * Single no-argument callback for coin tween code to invoke.
 */
package com.selmerel.savethetoys.events;

public interface ICoinTween
{
	void onCallback();
}
