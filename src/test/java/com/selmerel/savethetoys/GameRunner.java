package com.selmerel.savethetoys;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.ApplicationListener;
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
		Thread thread = new Thread(() ->
		{
			Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
			config.setWindowedMode(FlxG.width, FlxG.height);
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

	/** What the game has printed on System.out since start. */
	public static String printed()
	{
		synchronized(out) { return out.toString(); }
	}
}
