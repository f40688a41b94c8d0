/*
 * Checks the timer plug-in without a window. Before each test the plug-in list is replaced by one
 * holding a fresh manager, and steps updates it and any given plug-ins by hand. Callbacks add
 * their names to fired, so a test asserts on what fired and in what order.
 */
package com.selmerel.savethetoys.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.badlogic.gdx.utils.Array;

import org.flixel.FlxBasic;
import org.flixel.FlxG;
import org.junit.Before;
import org.junit.Test;

/** The timer plug-in's rules, stepped by hand as the game's loop steps its plug-ins: no window. */
public class TimerRulesTest
{
	FlxTimerPlusManager manager;
	List<String> fired = new ArrayList<String>();

	@Before
	public void register()
	{
		FlxG.plugins = new Array<FlxBasic>();
		FlxG.addPlugin(manager = new FlxTimerPlusManager());
		// A fixed step makes timer time exact: n steps are n tenths of a second.
		FlxG.elapsed = 0.1f;
	}

	/** n steps of 0.1 s: the manager, then the other plug-ins given. */
	void steps(int n, FlxBasic... others)
	{
		for(int i = 0; i < n; i++)
		{
			manager.update();
			for(FlxBasic b : others)
				b.update();
		}
	}

	IFlxTimerPlus log(String name)
	{
		return args -> fired.add(name);
	}

	@Test
	public void killingTheOnlyRepeatCallbackEndsAnEndlessTimerAndAKilledSlotStaysKilled()
	{
		// A repeat of -1 runs without end, so complete can only come from killing the repeat
		// callback.
		FlxTimerPlus t = new FlxTimerPlus(0.25f, 0, -1);
		t.onRepeat(log("repeat"));
		t.onComplete(log("complete"));
		t.start();
		steps(20);
		assertTrue(fired.contains("repeat") && !fired.contains("complete"));
		assertTrue(t.killAt(0, true));
		steps(10);
		assertEquals("complete", fired.get(fired.size() - 1));
		assertTrue(t.finished);
		// The slot is empty now: killing it, or its vars, again finds nothing to do.
		assertTrue(t.killAt(0, true));
		assertFalse(t.killVarsAt(0));
	}

	@Test
	public void aRepeatDelaySetOnARepeatingTimerIsKept()
	{
		FlxTimerPlus t = new FlxTimerPlus(1, 0, 2);
		t.setRepeatDelay(0.5f);
		// 1 s, then twice a 0.5 s pause and 1 s more.
		assertEquals(4f, t.getTotalDuration(), 0.001f);
	}

	@Test
	public void resumingLeavesAnUnstartedTimerToItsStartAndADroppedTimerStillDestroysItself()
	{
		FlxTimerPlus t = new FlxTimerPlus(0.2f);
		t.onComplete(log("complete"));
		// Resuming before start must not start the timer; after start, its 0.2 s ends within the
		// five steps.
		manager.resumeAllTimers();
		t.start();
		steps(5);
		assertEquals(Arrays.asList("complete"), fired);
		// destroyTimer still returns true after killAllTimers has dropped the timer.
		manager.killAllTimers();
		assertTrue(t.destroyTimer());
	}

	@Test
	public void aPausedSequenceStartsNoFurtherGroupUntilStartedAgain()
	{
		FlxTimerSequence sequence = new FlxTimerSequence();
		FlxTimerPlus a = new FlxTimerPlus(0.2f), b = new FlxTimerPlus(0.2f);
		a.onComplete(log("a"));
		b.onComplete(log("b"));
		sequence.addTimer(a);
		sequence.addTimer(b);
		// Not started yet: nothing to hold.
		sequence.pause();
		steps(3, sequence);
		sequence.start();
		// The earlier steps before start did nothing. These two steps give a its 0.2 s, and the
		// double pause then holds b through ten steps.
		steps(2, sequence);
		sequence.pause();
		sequence.pause();
		steps(10, sequence);
		assertEquals(Arrays.asList("a"), fired);
		sequence.start();
		steps(10, sequence);
		assertEquals(Arrays.asList("a", "b"), fired);
		assertTrue(sequence.isFinished());
	}
}
