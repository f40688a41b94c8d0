/*
 * Runs the TimerMain demo and matches its printed lines, in order, against the expected list. The
 * other test checks that a timer built with no manager plug-in throws.
 */
package com.selmerel.savethetoys;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.utils.Array;
import com.selmerel.savethetoys.plugins.FlxTimerPlus;

import org.flixel.FlxBasic;
import org.flixel.FlxG;
import org.junit.Test;

public class TimerStateTest
{
	private static final String V = "The value of objects : ";

	@Test
	public void timersRunTheirCallbacksWithArgumentsDelayAndRepeats() throws Exception
	{
		GameRunner.start(new TimerMain());
		GameRunner.waitUntil(() -> GameRunner.printed().contains("Example 3 - Repeat finished"), 30);
		String[] lines = GameRunner.printed().replace("\r", "").split("\n");
		String[] expected = {
			V + "Example 1 - Callbacks and Arguments ", V + "1 ", V + "2 ", V + "3 ",
			"[flixel] Hello flixel", V + "Hello Sam Tester ", "[flixel] My name is Sam Tester and I'm 24 years old",
			V + "Example 2 - Delay ", "[flixel] Hello flixel",
			V + "Example 3 - Repeat ", V + "-Repeat ", "[flixel] #", V + "-Repeat ", "[flixel] #",
			V + "Example 3 - Repeat finished "};
		int i = 0;
		float[] totals = new float[2];
		for(String line : lines)
		{
			// Only lines with these two prefixes are matched, so other output may come between
			// them.
			if(!line.startsWith(V) && !line.startsWith("[flixel]"))
				continue;
			if(expected[i].equals("[flixel] #"))
				totals[i == 11 ? 0 : 1] = Float.parseFloat(line.substring(9));
			else
				assertEquals(expected[i], line);
			i++;
		}
		assertEquals(expected.length, i);
		// Example 3 starts after its 5 s delay and repeats each second: about 6 s, then 7 s.
		assertEquals(6f, totals[0], 0.3f);
		assertEquals(7f, totals[1], 0.3f);
	}

	@Test(expected = Error.class)
	public void aTimerBeforeItsManagerIsRegisteredThrows()
	{
		// An empty plug-in list leaves no FlxTimerPlusManager for the constructor to find.
		FlxG.plugins = new Array<FlxBasic>();
		new FlxTimerPlus(1f);
	}
}
