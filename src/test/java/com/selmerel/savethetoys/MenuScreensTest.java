package com.selmerel.savethetoys;

import static com.selmerel.savethetoys.GameRunner.onGame;
import static com.selmerel.savethetoys.GameRunner.shown;
import static com.selmerel.savethetoys.GameRunner.tap;
import static com.selmerel.savethetoys.GameRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import com.selmerel.savethetoys.desktop.DesktopActionResolver;
import com.selmerel.savethetoys.items.ItemAbstract;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;
import com.selmerel.savethetoys.states.CreditsState;
import com.selmerel.savethetoys.states.HelpState;
import com.selmerel.savethetoys.states.MenuState;
import com.selmerel.savethetoys.states.OptionState;
import com.selmerel.savethetoys.ui.signs.Sign;
import com.selmerel.savethetoys.ui.signs.SignFactory;

import org.flixel.FlxBasic;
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
	static final int BACK_X = 52, BACK_Y = 678;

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
		GameRunner.thread.join(10000);
		assertFalse(GameRunner.thread.isAlive());
	}
}
