/*
 * Lets JUnit tests drive a live game. Start copies System.out into a buffer, clears the test
 * preferences and opens the window on a daemon thread. It then adds a plug-in that counts update
 * steps and notes the first NaN body. From then on the test thread reaches game objects only
 * through onGame, which posts the work to the game's thread and blocks for its result. The waiting
 * and input helpers are built on it and measure their limits in the counted steps.
 */
package com.selmerel.savethetoys;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;

import org.flixel.FlxBasic;
import org.flixel.FlxButton;
import org.flixel.FlxG;
import org.flixel.FlxGame;
import org.flixel.FlxGroup;
import org.flixel.FlxState;
import org.flixel.FlxText;
import org.flxbox2d.B2FlxB;

/**
 * Runs one FlxGame in a real window (under Xvfb in CI) on its own thread, so a test can wait on it
 * and run code on its GL thread. One game a JVM: surefire forks a JVM for each test class.
 */
public class GameRunner
{
	/**
	 * Holds all output since start. It is locked on itself because the game thread writes while
	 * the test thread reads.
	 */
	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/** The thread the game's loop runs on; it ends when the game exits. */
	public static Thread thread;
	/** Counts the game's update steps (a plug-in is updated once a step). */
	private static volatile long steps;
	/** Where the physics first turned to NaN, for a failure's message; null while it hasn't. */
	private static volatile String firstNaN;
	/**
	 * The state seen at the last step and the step where it first appeared; they tell how far into
	 * a state the first NaN came.
	 */
	private static FlxState entered;
	private static long enteredAt;

	public static void start(FlxGame game) throws Exception
	{
		final PrintStream console = System.out;
		// Every byte goes both to the real console and to out; autoflush makes each println reach
		// both at once.
		System.setOut(new PrintStream(new OutputStream()
		{
			@Override
			public void write(int b)
			{
				console.write(b);
				synchronized(out) { out.write(b); }
			}
		}, true));
		// Each test class starts with no save.
		deleteAll(new File("target/prefs"));
		thread = new Thread(() ->
		{
			Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
			config.setWindowedMode(FlxG.width, FlxG.height);
			config.setForegroundFPS(60);
			// Preferences (the save) go to target/, away from the user's own.
			config.setPreferencesConfig("target/prefs/", FileType.Local);
			new Lwjgl3Application((ApplicationListener) game.stage, config);
		});
		thread.setDaemon(true);
		thread.start();
		// The plug-in is not added yet, so steps stays 0 here and only the 30 s wall-clock limit
		// can end this wait.
		waitUntil(() -> FlxG.getState() != null, 30);
		onGame(() -> FlxG.addPlugin(new FlxBasic()
		{
			@Override
			public void update()
			{
				steps++;
				// A new state moves enteredAt, so the NaN message counts steps from that state's
				// first step.
				if(FlxG.getState() != entered)
				{
					entered = FlxG.getState();
					enteredAt = steps;
				}
				if(firstNaN == null && lost() > 0)
					firstNaN = "first NaN at step " + steps + ", " + (steps - enteredAt) + " steps into "
							+ entered.getClass().getSimpleName();
			}
		}));
	}

	private static void deleteAll(File file)
	{
		// listFiles gives null for a plain file or a missing path, so this deletes depth first and
		// does nothing where nothing exists.
		File[] files = file.listFiles();
		if(files != null)
			for(File f : files)
				deleteAll(f);
		file.delete();
	}

	/** Runs the call on the game's thread between two frames and returns its result. */
	public static <T> T onGame(Callable<T> call) throws Exception
	{
		FutureTask<T> task = new FutureTask<T>(call);
		// The task runs between frames on the game's thread; an exception from the call comes back
		// wrapped in an ExecutionException.
		Gdx.app.postRunnable(task);
		// A game whose thread has died runs nothing more: fail rather than wait for ever.
		return task.get(30, TimeUnit.SECONDS);
	}

	/**
	 * Waits until the condition, checked on the game's thread, holds; fails after that many seconds
	 * of game time (50 steps a second, however fast the machine), or of wall time with no step.
	 */
	public static void waitUntil(BooleanSupplier condition, float seconds) throws Exception
	{
		// There are two limits. The first is end, counted in steps, so 10 seconds is 500 steps.
		// The second is a wall-clock window that restarts whenever steps moves, so a slow machine
		// gets more time but a frozen game still fails.
		long end = steps + (long) (seconds * 50), last = steps, stalled = System.currentTimeMillis();
		// While Gdx.app is null the window has not started, and the condition is not posted.
		while(Gdx.app == null || !onGame(() -> condition.getAsBoolean()))
		{
			if(steps != last)
			{
				last = steps;
				stalled = System.currentTimeMillis();
			}
			if(steps > end || System.currentTimeMillis() - stalled > seconds * 1000)
				throw new AssertionError("timed out after " + seconds + " s in " + onGame(GameRunner::scene));
			Thread.sleep(50);
		}
	}

	/** The state, its step and its physics, for a failure's message. */
	private static String scene()
	{
		String text = FlxG.getState().getClass().getSimpleName() + " at step " + steps;
		if(B2FlxB.world == null)
			return text;
		Array<Body> bodies = bodies();
		int awake = 0;
		for(Body body : bodies)
			awake += body.isActive() && body.isAwake() ? 1 : 0;
		return text + ", " + bodies.size + " bodies, " + awake + " awake, " + lost() + " at NaN"
				+ (firstNaN == null ? "" : " (" + firstNaN + ")");
	}

	/** How many bodies of the world are at NaN. */
	private static int lost()
	{
		int lost = 0;
		for(Body body : bodies())
			lost += Float.isNaN(body.getPosition().x + body.getPosition().y) ? 1 : 0;
		return lost;
	}

	/** The world's bodies; none while there is no world. */
	private static Array<Body> bodies()
	{
		Array<Body> bodies = new Array<Body>();
		if(B2FlxB.world != null)
			B2FlxB.world.getBodies(bodies);
		return bodies;
	}

	/** Waits for n more update steps of the game. */
	public static void frames(int n) throws Exception
	{
		long end = steps + n;
		// The 30 s limit is 1500 steps, so an n above 1500 would time out.
		waitUntil(() -> steps >= end, 30);
	}

	/** A tap with the pointer at (x, y) of the 480x800 screen, as the window's input hands it on. */
	public static void tap(int x, int y) throws Exception
	{
		touch(x, y, true);
		frames(3);
		touch(x, y, false);
		frames(3);
	}

	/** Puts the pointer at (x, y), as the window's cursor callback does, and presses or releases it. */
	public static void touch(int x, int y, boolean down) throws Exception
	{
		onGame(() ->
		{
			// The backend keeps the cursor in private fields; they are set here by reflection so
			// the input reports the same point as the event.
			for(String name : new String[] {"mouseX", "mouseY"})
			{
				Field field = Gdx.input.getClass().getDeclaredField(name);
				field.setAccessible(true);
				field.setInt(Gdx.input, name.equals("mouseX") ? x : y);
			}
			return down ? Gdx.input.getInputProcessor().touchDown(x, y, 0, 0)
					: Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
		});
	}

	/** Holds a key (a com.badlogic.gdx.Input.Keys code) down for the given number of frames. */
	public static void key(int keycode, int held) throws Exception
	{
		onGame(() -> Gdx.input.getInputProcessor().keyDown(keycode));
		frames(held);
		onGame(() -> Gdx.input.getInputProcessor().keyUp(keycode));
		frames(3);
	}

	/** The texts and button labels on screen in b. */
	public static String shown(FlxBasic b)
	{
		if(!b.exists || !b.visible)
			return "";
		// Each text ends with |, so a test can look for "Play|" without matching a longer label
		// that starts the same way.
		if(b instanceof FlxText)
			return ((FlxText) b).getText() + "|";
		if(b instanceof FlxButton)
			return ((FlxButton) b).label.getText() + "|";
		String t = "";
		if(b instanceof FlxGroup)
			for(FlxBasic m : ((FlxGroup) b).members)
				if(m != null)
					t += shown(m);
		return t;
	}

	/** What the game has printed on System.out since start. */
	public static String printed()
	{
		synchronized(out) { return out.toString(); }
	}
}
