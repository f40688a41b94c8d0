/*
 * Four no-argument callbacks for the loading, saving, open and error stages of save handling.
 */
package com.selmerel.savethetoys.events;

public interface ISave 
{
	public void onLoading();
	public void onSaving();
	public void onOpen();
	public void onError();
}
