/*
 * Demo state that registers the FlxTimerPlusManager plugin, builds three FlxTimerPlus timers with
 * start, repeat and completion callbacks, and hands them to an FlxTimerSequence added to the
 * state. Each callback is an anonymous IFlxTimerPlus that reads the Object varargs of onCallback,
 * and each registration call passes a callback together with its own extra values. Unlike
 * TimerState, no timer is started on its own; only seq.start() is called, after all three are
 * queued.
 */
package com.selmerel.savethetoys;

import com.selmerel.savethetoys.plugins.FlxTimerPlus;
import com.selmerel.savethetoys.plugins.FlxTimerPlusManager;
import com.selmerel.savethetoys.plugins.FlxTimerSequence;
import com.selmerel.savethetoys.plugins.IFlxTimerPlus;

import org.flixel.FlxG;
import org.flixel.FlxState;

public class TimerSeqState extends FlxState
{
	IFlxTimerPlus begin = new IFlxTimerPlus()
	{
		@Override
		public void onCallback(Object... args)
		{
			// begin and say have identical bodies: each argument is printed on its own line to
			// standard output, and with no arguments nothing is printed.
			for(int i = 0 ; i < args.length ; i++)
			{
				System.out.println("The value of objects : " + args[i] + " ");
			}
		}
	};
	
	
	IFlxTimerPlus helloFlixel = new IFlxTimerPlus()
	{
		@Override
		public void onCallback(Object... args)
		{
			FlxG.log("Hello flixel");
		}
	};
	

	IFlxTimerPlus say = new IFlxTimerPlus()
	{
		@Override
		public void onCallback(Object... args)
		{
			for(int i = 0 ; i < args.length ; i++)
			{
				System.out.println("The value of objects : " + args[i] + " ");
			}
		}
	};
	
	IFlxTimerPlus whoAreYou = new IFlxTimerPlus()
	{
		@Override
		public void onCallback(Object... args)
		{
			// Reads args[0] and args[1] without a length check, so it needs at least two values;
			// fewer throws ArrayIndexOutOfBoundsException.
			FlxG.log("My name is " + args[0] + " and I'm " + args[1] + " years old");
		}
	};
	
	IFlxTimerPlus getCurrentTotalTime = new IFlxTimerPlus()
	{	
		@Override
		public void onCallback(Object... args)
		{
			// Expects args[0] to be a FlxTimerPlus; anything else fails the cast with
			// ClassCastException, which is why t3 passes itself below.
			FlxG.log(((FlxTimerPlus)args[0]).currentTotalTime);
		}
	};

	@Override
	public void create()
	{
		// The plugin is added before any timer is built or the sequence is started.
		FlxG.addPlugin(new FlxTimerPlusManager());
		
		FlxTimerSequence seq = new FlxTimerSequence();
		add(seq);
		
	
		FlxTimerPlus t = new FlxTimerPlus(2.0f);
		t.onStart(say,"Example 1 - Callbacks and Arguments");//at start
		// The ints 1, 2 and 3 are boxed into Integer objects to fit the Object varargs.
		t.onStart(begin, 1, 2,3);//at start (1,2,3)
		t.onComplete(helloFlixel);//hello flixel at complete
		t.onComplete(say,"Hello Sam Tester");//greeting at complete
		t.onComplete(whoAreYou, "Sam Tester",26);//name and age at complete
		
		FlxTimerPlus t2 = new FlxTimerPlus(1.0f, 3.0f);
		t2.onStart(say,"Example 2 - Delay");//at start
		t2.onComplete(helloFlixel);//hello flixel at complete
		
		FlxTimerPlus t3 = new FlxTimerPlus(1.0f, 5.0f, 5);
		t3.onStart(say,"Example 3 - Repeat");//at start
		t3.onRepeat(say,"-Repeat");//every repeat
		// Passes t3 itself so getCurrentTotalTime can cast its argument back and read
		// currentTotalTime.
		t3.onRepeat(getCurrentTotalTime,t3);//print current total time at every repeat
		t3.onComplete(say,"Example 3 - Repeat finished");//example 3 finished at complete
		
		//the timers run one after another
		FlxTimerPlus timers[] = {t,t2};
		// t and t2 go in as one array, then t3 alone, giving the add order t, t2, t3.
		seq.addTimers(timers);
		seq.addTimer(t3);
		
		// Only the sequence is started; none of the three timers gets its own start call here.
		seq.start();
	}
}
