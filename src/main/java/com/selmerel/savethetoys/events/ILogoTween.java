/*
 * Single no-argument callback signalled when a logo tween finishes.
 */
package com.selmerel.savethetoys.events;

public interface ILogoTween
{
	void onFinish();
}
