/*
 * Runs the TimerSeqMain demo and checks from its printed lines that each batch of timers starts
 * only after the previous one ends.
 */
package com.selmerel.savethetoys;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimerSeqStateTest
{
	@Test
	public void aSequenceRunsItsTimersOneAfterAnother() throws Exception
	{
		GameRunner.start(new TimerSeqMain());
		GameRunner.waitUntil(() -> GameRunner.printed().contains("Example 2 - Delay"), 10);
		// The first batch (2 s, and 1 s after a 3 s delay) ends near 4 s; the third timer waits 5 s more.
		assertTrue(!GameRunner.printed().contains("Example 3"));
		GameRunner.waitUntil(() -> GameRunner.printed().contains("Example 3 - Repeat finished"), 30);
		String p = GameRunner.printed();
		assertTrue(p.indexOf("I'm 26 years old") < p.indexOf("Example 2 - Delay"));
		assertTrue(p.lastIndexOf("Hello flixel") < p.indexOf("Example 3 - Repeat "));
		// Counts the "-Repeat " lines; "Example 3 - Repeat" has a space after its dash and is not
		// counted.
		assertTrue(p.split("-Repeat ").length - 1 == 5);
	}
}
