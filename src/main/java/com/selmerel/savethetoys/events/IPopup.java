/*
 * Callback pair for a popup being shown or cancelled.
 */
package com.selmerel.savethetoys.events;

public interface IPopup 
{
	public void onShow();
	public void onCancel();
}
