/*
 * Creates plain signs from a position and text, or Warning signs from a position.
 */
package com.selmerel.savethetoys.ui.signs;

public class SignFactory
{
	public static Sign createSign(float x, float y, String text)
	{
		return new Sign(x,y, text);
	}

	public static Sign createWarningSign(float x, float y)
	{
		return new Warning(x,y);
	}

}
