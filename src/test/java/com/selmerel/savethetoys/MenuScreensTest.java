/*
 * Starts the real game once and runs the screen tests in name order against it, each one returning
 * to the menu for the next. Input is taps at screen coordinates through GameRunner. Results are
 * read on the game thread from the HUD texts, Save's fields, a state's private fields or rendered
 * pixels. The last test quits the game, so it has to stay last by name.
 */
package com.selmerel.savethetoys;

import static com.selmerel.savethetoys.GameRunner.onGame;
import static com.selmerel.savethetoys.GameRunner.shown;
import static com.selmerel.savethetoys.GameRunner.tap;
import static com.selmerel.savethetoys.GameRunner.touch;
import static com.selmerel.savethetoys.GameRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Array;
import com.selmerel.savethetoys.decor.BackgroundRepeat;
import com.selmerel.savethetoys.desktop.DesktopActionResolver;
import com.selmerel.savethetoys.items.ItemAbstract;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;
import com.selmerel.savethetoys.states.CreditsState;
import com.selmerel.savethetoys.states.HelpState;
import com.selmerel.savethetoys.states.MenuState;
import com.selmerel.savethetoys.states.OptionState;
import com.selmerel.savethetoys.ui.hud.BackButton;
import com.selmerel.savethetoys.ui.hud.ShootArea;
import com.selmerel.savethetoys.ui.signs.Sign;
import com.selmerel.savethetoys.ui.signs.SignFactory;

import org.flixel.FlxBasic;
import org.flixel.FlxCamera;
import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxText;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The main menu and its own screens, driven by taps as a player does. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuScreensTest
{
	// Centres of the main menu's buttons: Play, Leaderboards, Credits, Options, Quit.
	static final int X = 240, PLAY = 353, CREDITS = 515, OPTIONS = 596, QUIT = 677;
	/**
	 * BACK_X, BACK_Y is the back button's centre on the options, help and credits screens; RED and
	 * BLUE are RGBA8888 colours.
	 */
	static final int BACK_X = 52, BACK_Y = 678, RED = 0xff0000ff, BLUE = 0x0000ffff;

	@BeforeClass
	public static void startGame() throws Exception
	{
		GimmeGems.actionResolver = new DesktopActionResolver();
		GameRunner.start(new GimmeGems());
		menu();
	}

	static void menu() throws Exception
	{
		waitUntil(() -> FlxG.getState() instanceof MenuState, 30);
		// The buttons take input once the menu's fade-in is over.
		GameRunner.frames(40);
	}

	@Test
	public void a_startLeadsThroughSplashAndTitleToTheMenu() throws Exception
	{
		// This line can only come from the desktop resolver's print, so it shows the way to the
		// menu asked for ads.
		assertTrue(GameRunner.printed().contains("showAds true"));
		String labels = onGame(() -> shown(LayerManager.lyrHUD));
		for(String name : new String[] {"Help", "Play", "Leaderboards", "Credits", "Options", "Quit"})
			assertTrue(labels, labels.contains(name + "|"));
		// The decoration items fall.
		float y = onGame(() -> itemYs());
		GameRunner.frames(10);
		assertTrue(onGame(() -> itemYs()) > y);
	}

	static float itemYs()
	{
		float sum = 0;
		// Each member of the items layer is a pool; only live ItemAbstract members count, so dead
		// pooled ones add nothing.
		for(FlxBasic pool : LayerManager.lyrItems.members)
			if(pool instanceof FlxGroup)
				for(FlxBasic b : ((FlxGroup) pool).members)
					if(b instanceof ItemAbstract && b.alive)
						sum += ((ItemAbstract) b).y;
		return sum;
	}

	@Test
	public void b_optionsChangeAtOnceAndAreSavedOnBack() throws Exception
	{
		tap(X, OPTIONS);
		waitUntil(() -> FlxG.getState() instanceof OptionState, 10);
		GameRunner.frames(30);
		// The Sound toggle sits at y 293 and Music at 374; each tap changes Save's field at once,
		// before any Back.
		tap(X, 293);
		assertFalse(Save.soundEnabled);
		tap(X, 374);
		assertFalse(Save.musicEnabled);
		assertTrue(onGame(() -> shown(LayerManager.lyrHUD)).contains("Sound OFF|Music OFF|"));
		tap(BACK_X, BACK_Y);
		menu();
		// Read back from the preferences as the next start does.
		Save.soundEnabled = Save.musicEnabled = true;
		assertTrue(onGame(() -> Save.open()));
		onGame(() -> { Save.loadPreferences(); Save.close(); return null; });
		assertFalse(Save.soundEnabled);
		assertFalse(Save.musicEnabled);
	}

	@Test
	public void c_helpFlipsItsTwoPagesOnATapAndGoesBack() throws Exception
	{
		tap(75, 40);
		waitUntil(() -> FlxG.getState() instanceof HelpState, 10);
		GameRunner.frames(30);
		FlxGroup page1 = page("page1"), page2 = page("page2");
		assertTrue(page1.visible && !page2.visible);
		tap(300, 400);
		assertTrue(!page1.visible && page2.visible);
		tap(300, 400);
		assertTrue(page1.visible && !page2.visible);
		tap(BACK_X, BACK_Y);
		menu();
	}

	static FlxGroup page(String name) throws Exception
	{
		// The pages are private fields of HelpState, read from the current state by reflection.
		Field f = HelpState.class.getDeclaredField(name);
		f.setAccessible(true);
		return (FlxGroup) f.get(FlxG.getState());
	}

	@Test
	public void d_creditsShowTheListAndGoBack() throws Exception
	{
		tap(X, CREDITS);
		waitUntil(() -> FlxG.getState() instanceof CreditsState, 10);
		GameRunner.frames(30);
		tap(BACK_X, BACK_Y);
		menu();
	}

	@Test
	public void e_aTextLaidOutAfterASignHasPlayedIsItsNormalHeight() throws Exception
	{
		// The Options title's font and size, which a sign's texts share.
		Callable<Float> title = () -> new FlxText(0, 0, 480, "Options").setFormat("fonts/BradBunR.ttf", 60, 0xFFFFFF).height;
		float normal = onGame(title);
		onGame(() -> { ((Sign) FlxG.getState().add(SignFactory.createSign(0, 200, "WARNING"))).start(); return null; });
		GameRunner.frames(40);
		assertEquals(normal, onGame(title), 0);
	}

	@Test
	public void e_bARepeatingBackgroundTilesItsTextureOverItsArea() throws Exception
	{
		String colors = onGame(() ->
		{
			// Two pixels, red then blue, over an area of four.
			Pixmap two = new Pixmap(2, 1, Format.RGBA8888);
			two.drawPixel(0, 0, RED);
			two.drawPixel(1, 0, BLUE);
			PixmapIO.writePNG(Gdx.files.local("target/two.png"), two);
			// This is a 4 by 1 area over a 2 pixel texture. Tiled, it reads RBRB, while a stretch
			// would read RRBB.
			BackgroundRepeat bg = new BackgroundRepeat("target/two.png", 4, 1);
			FrameBuffer fb = new FrameBuffer(Format.RGBA8888, 4, 1, false);
			// The batch's projection is copied so it can be restored; the new one maps the 4 by 1
			// buffer pixel for pixel, y down.
			Matrix4 projection = FlxG.batch.getProjectionMatrix().cpy();
			fb.begin();
			FlxG.batch.setProjectionMatrix(new Matrix4().setToOrtho2D(0, 1, 4, -1));
			FlxG.batch.begin();
			bg.renderSprite();
			FlxG.batch.end();
			Pixmap read = Pixmap.createFromFrameBuffer(0, 0, 4, 1);
			fb.end();
			FlxG.batch.setProjectionMatrix(projection);
			// Each pixel as R or B, whichever channel is the stronger.
			String c = "";
			for(int i = 0; i < 4; i++)
				c += (read.getPixel(i, 0) >>> 24) > (read.getPixel(i, 0) >>> 8 & 0xff) ? "R" : "B";
			fb.dispose();
			read.dispose();
			two.dispose();
			return c;
		});
		assertEquals("RBRB", colors);
	}

	@Test
	public void e_cABackButtonShownBeforeAnyHideTakesATap() throws Exception
	{
		// A one-element array, because the lambda can capture only an effectively final variable.
		boolean[] pressed = { false };
		BackButton back = onGame(() ->
		{
			BackButton b = new BackButton(200, 150, () -> pressed[0] = true);
			b.show();
			return (BackButton) FlxG.getState().add(b);
		});
		// The tap lands 35 px right of and below the button's corner at (200, 150).
		tap(235, 185);
		// The button is removed before the assert, so a failure does not leave it on the menu.
		onGame(() -> FlxG.getState().remove(back));
		assertTrue(pressed[0]);
	}

	@Test
	public void e_dTheShootAreaTakesAPressSeenOnlyThroughALaterCamera() throws Exception
	{
		// Fixed on screen at x 400, it sits under x 100 to 160 as the second camera, scrolled
		// 300 px left, sees the screen.
		ShootArea area = onGame(() ->
		{
			ShootArea a = new ShootArea(400, 150, 60, 60);
			a.scrollFactor.x = 0;
			FlxCamera second = new FlxCamera(0, 0, FlxG.width, FlxG.height);
			second.scroll.x = -300;
			a.cameras = new Array<FlxCamera>(new FlxCamera[] { FlxG.camera, second });
			return (ShootArea) FlxG.getState().add(a);
		});
		// x 130 is inside 100 to 160 but far from 400 to 460, so only the second camera can see
		// the press on the area. y 180 lies in 150 to 210.
		touch(130, 180, true);
		GameRunner.frames(3);
		int status = ShootArea.status;
		touch(130, 180, false);
		GameRunner.frames(3);
		onGame(() -> FlxG.getState().remove(area));
		assertEquals(ShootArea.PRESSED, status);
	}

	@Test
	public void f_quitAsksYesOrNo() throws Exception
	{
		tap(X, QUIT);
		// The popup's buttons take input once it has faded in.
		GameRunner.frames(20);
		String labels = onGame(() -> shown(FlxG.getState()));
		assertTrue(labels, labels.contains("No|") && labels.contains("Yes|"));
		tap(354, 486);
		tap(X, OPTIONS);
		// No closed the popup and the menu works again.
		waitUntil(() -> FlxG.getState() instanceof OptionState, 10);
		tap(BACK_X, BACK_Y);
		menu();
		tap(X, QUIT);
		GameRunner.frames(20);
		tap(126, 486);
		// Yes ends the application, and its thread then returns; join waits up to 10 s for it.
		GameRunner.thread.join(10000);
		assertFalse(GameRunner.thread.isAlive());
	}
}
