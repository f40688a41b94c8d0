package com.selmerel.savethetoys;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import org.flixel.FlxG;
import org.flixel.FlxGame;

/**
 * Runs one FlxGame in a real window (under Xvfb in CI) on its own thread, so a test can wait on it
 * and run code on its GL thread. One game a JVM: surefire forks a JVM for each test class.
 */
public class GameRunner
{
	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/** The thread the game's loop runs on; it ends when the game exits. */
	public static Thread thread;

	public static void start(FlxGame game) throws Exception
	{
		final PrintStream console = System.out;
		System.setOut(new PrintStream(new OutputStream()
		{
			@Override
			public void write(int b)
			{
				console.write(b);
				synchronized(out) { out.write(b); }
			}
		}, true));
		thread = new Thread(() ->
		{
			Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
			config.setWindowedMode(FlxG.width, FlxG.height);
			// Preferences (the save) go to target/, away from the user's own.
			config.setPreferencesConfig("target/prefs/", FileType.Local);
			new Lwjgl3Application((ApplicationListener) game.stage, config);
		});
		thread.setDaemon(true);
		thread.start();
		waitUntil(() -> FlxG.getState() != null, 30);
	}

	/** Runs the call on the game's thread between two frames and returns its result. */
	public static <T> T onGame(Callable<T> call) throws Exception
	{
		FutureTask<T> task = new FutureTask<T>(call);
		Gdx.app.postRunnable(task);
		return task.get();
	}

	/** Waits until the condition, checked on the game's thread, holds; fails after the timeout. */
	public static void waitUntil(BooleanSupplier condition, float seconds) throws Exception
	{
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while(Gdx.app == null || !onGame(() -> condition.getAsBoolean()))
		{
			if(System.currentTimeMillis() > end)
				throw new AssertionError("timed out after " + seconds + " s");
			Thread.sleep(50);
		}
	}

	/** Waits for n more frames of the game. */
	public static void frames(int n) throws Exception
	{
		long end = onGame(() -> Gdx.graphics.getFrameId()) + n;
		waitUntil(() -> Gdx.graphics.getFrameId() >= end, 30);
	}

	/** A tap with the pointer at (x, y) of the 480x800 screen, as the window's input hands it on. */
	public static void tap(int x, int y) throws Exception
	{
		onGame(() -> Gdx.input.getInputProcessor().touchDown(x, y, 0, 0));
		frames(3);
		onGame(() -> Gdx.input.getInputProcessor().touchUp(x, y, 0, 0));
		frames(3);
	}

	/** Holds a key (a com.badlogic.gdx.Input.Keys code) down for the given number of frames. */
	public static void key(int keycode, int held) throws Exception
	{
		onGame(() -> Gdx.input.getInputProcessor().keyDown(keycode));
		frames(held);
		onGame(() -> Gdx.input.getInputProcessor().keyUp(keycode));
		frames(3);
	}

	/** What the game has printed on System.out since start. */
	public static String printed()
	{
		synchronized(out) { return out.toString(); }
	}
}
