/*
 * Runs the real game once and checks the local high-score lists in name order. The first test
 * plays a round of each mode to its result and reads the kept score back from the preferences
 * file. Later tests open HighScoreState from a result and from the menu, fake a signed-in phone
 * against the Swarm classes, trace Save.setScore's placing rules, and show a short list after a
 * long one. Rounds start and end through TrayModesTest.open and result, with points and time put
 * in through EventSource.
 */
package com.selmerel.savethetoys.states;

import static com.selmerel.savethetoys.GameRunner.frames;
import static com.selmerel.savethetoys.GameRunner.onGame;
import static com.selmerel.savethetoys.GameRunner.tap;
import static com.selmerel.savethetoys.GameRunner.waitUntil;
import static com.selmerel.savethetoys.states.TrayModesTest.open;
import static com.selmerel.savethetoys.states.TrayModesTest.result;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3FileHandle;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.utils.Json;
import com.selmerel.savethetoys.GameRunner;
import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.cache.ItemCache;
import com.selmerel.savethetoys.desktop.DesktopActionResolver;
import com.selmerel.savethetoys.items.ItemAbstract;
import com.selmerel.savethetoys.managers.EventSource;
import com.selmerel.savethetoys.managers.GameManager;
import com.selmerel.savethetoys.persistence.Save;
import com.selmerel.savethetoys.social.SwarmConsts;
import com.selmerel.savethetoys.social.SwarmData;
import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmAchievement;
import com.swarmconnect.SwarmLeaderboard;

import org.flixel.FlxBasic;
import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxSave;
import org.flixel.FlxText;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Each mode's local top-15 list: written by its rounds, shown from the menu and the results, and the Swarm path on a signed-in phone. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HighScoresTest
{
	static int classic, arcade;
	static float time;

	@BeforeClass
	public static void startGame() throws Exception
	{
		GimmeGems.actionResolver = new DesktopActionResolver();
		GameRunner.start(new GimmeGems());
		waitUntil(() -> FlxG.getState() instanceof MenuState, 30);
	}

	/** A list as a restarted game reads it: from the save's file on disk. */
	static Float[] saved(String list)
	{
		// A separate Preferences object loads the file the game writes, so the value comes from
		// disk; each list is kept as a JSON array of floats.
		Lwjgl3Preferences p = new Lwjgl3Preferences(new Lwjgl3FileHandle(new File("target/prefs/GimmeGems"), FileType.Local));
		return new Json().fromJson(Float[].class, p.getString(list));
	}

	/** The texts of the list HighScoreState shows (faded in). */
	static String list()
	{
		String t = "";
		// Only texts more than half faded in count, so the rows of a list that is fading out are
		// left out.
		for(FlxBasic g : FlxG.getState().members)
			if(g instanceof FlxGroup)
				for(FlxBasic m : ((FlxGroup) g).members)
					if(m instanceof FlxText && ((FlxText) m).getAlpha() > 0.5f)
						t += ((FlxText) m).getText() + "|";
		return t;
	}

	static void highScores() throws Exception
	{
		waitUntil(() -> FlxG.getState() instanceof HighScoreState, 10);
		frames(80);
	}

	@Test
	public void a_eachModesFinishedRoundPutsItsScoreInItsListOnDisk() throws Exception
	{
		open(new ClassicPlayState(), "Collect");
		onGame(() -> { EventSource.getInstance().addPoints(1234); EventSource.getInstance().setTime(1); return null; });
		result("TIME'S UP");
		classic = GameManager.points;
		assertEquals(classic, saved(Save.HIGHSCORE_CLASSIC)[0], 0);
		open(new NoDropsPlayState(), "Collect");
		ItemAbstract coin = (ItemAbstract) ItemCache.coin0.members.get(0);
		// The same pooled coin is reported as dropped 2000 times to use up the round's drops.
		onGame(() -> { EventSource.getInstance().addPoints(500); for(int i = 0; i < 2000; i++) TrayModesTest.s.itemCallback.onCallback(coin, ItemAbstract.DOWN); return null; });
		result("NO DROPS LEFT");
		assertEquals(GameManager.points, saved(Save.HIGHSCORE_NODROPS)[0], 0);
		open(new TimeAttackPlayState(), "Score");
		frames(30);
		// 250000 points clears Time Attack; the playTime at that moment is the score kept.
		onGame(() -> { EventSource.getInstance().addPoints(250000); return null; });
		result("CLEAR!");
		time = saved(Save.HIGHSCORE_TIMEATTACK)[0];
		assertEquals(GameManager.playTime, time, 0.01f);
		assertTrue(time > 0);
		open(new ArcadePlayState(), "");
		// Lives are set to 0 and health is brought to 0 by subtracting all of it. Then checkPlayer
		// runs at once to reach game over.
		onGame(() -> { EventSource.getInstance().setLife(0); EventSource.getInstance().addHealth(-GameManager.health); TrayModesTest.s.checkPlayer(); return null; });
		result("GAME OVER");
		arcade = GameManager.points;
		assertEquals(arcade, saved(Save.HIGHSCORE_ARCADE)[0], 0);
	}

	@Test
	public void b_aResultsHighscoreAndTheMenusLeaderboardsShowTheListsEachButtonItsOwnAndBackReturns() throws Exception
	{
		// Arcade's game-over result: Retry, Highscore, Quit.
		tap(240, 486);
		highScores();
		// The list opens on Arcade from this result; its second row is 0, an empty slot.
		assertTrue(list(), list().startsWith(arcade + "|0|"));
		tap(52, 708);
		waitUntil(() -> FlxG.getState() instanceof MenuState, 10);
		frames(40);
		tap(240, 434);
		highScores();
		assertTrue(list(), list().startsWith(classic + "|0|"));
		// The Time Atk button, third of the column at x 10, y 50 + 81 i.
		tap(73, 240);
		frames(80);
		// Time Attack rows print as floats, so an empty row reads 0.0 where the point lists read
		// 0.
		assertTrue(list(), list().startsWith(time + "|0.0|"));
		tap(52, 708);
		waitUntil(() -> FlxG.getState() instanceof MenuState, 10);
	}

	@Test
	public void c_aSignedInPhoneSubmitsTheRoundUnlocksItsAchievementAndReadsItsCloudProgressBack() throws Exception
	{
		// Flags on FlxG and the Swarm classes make the game act as a signed-in phone; the 12 seeds
		// the progress for the cloud round trip.
		onGame(() -> { FlxG.mobile = Swarm.initialized = Swarm.loggedIn = true; SwarmData.AMOUNT_OF_BOMBS.progress = 12; return null; });
		try
		{
			open(new TimeAttackPlayState(), "Score");
			frames(30);
			onGame(() -> { EventSource.getInstance().addPoints(250000); return null; });
			result("CLEAR!");
			assertEquals(SwarmConsts.Leaderboard.TIME_ATTACK_ID, SwarmLeaderboard.submittedId);
			assertEquals(GameManager.playTime, SwarmLeaderboard.submittedScore, 0.01f);
			boolean[] unlocked = { false };
			// The assert right after relies on this callback running before isUnlocked returns.
			SwarmAchievement.isUnlocked(SwarmConsts.Achievement.ILL_BE_RICH_IN_NO_TIME_ID, new SwarmAchievement.AchievementUnlockedCB()
			{
				@Override
				public void achievementUnlocked(boolean u, java.util.Date date)
				{
					unlocked[0] = u;
				}
			});
			assertTrue(unlocked[0]);
			// The round saved the progress to the cloud; the game's start reads it back.
			onGame(() -> { SwarmData.AMOUNT_OF_BOMBS.progress = 0; SwarmData.init(); return null; });
			assertEquals(12, SwarmData.AMOUNT_OF_BOMBS.progress);
		}
		finally
		{
			onGame(() -> { FlxG.mobile = Swarm.initialized = Swarm.loggedIn = false; return null; });
		}
	}

	@Test
	public void d_aScoreGoesInPlaceAboveItsEqualsDroppingTheLastAndTheBestTimeIsFirst() throws Exception
	{
		String c = Save.HIGHSCORE_CLASSIC, t = Save.HIGHSCORE_TIMEATTACK;
		Save.open();
		Save.reset();
		assertEquals(0, Save.setScore(c, 0));
		// Trace: 0 does not place on the empty list. Then 5 gives [5], 9 gives [9, 5] and 3 is
		// third. A second 5 goes above the first at place 2: [9, 5, 5, 3].
		assertEquals(1, Save.setScore(c, 5));
		assertEquals(1, Save.setScore(c, 9));
		assertEquals(3, Save.setScore(c, 3));
		assertEquals(2, Save.setScore(c, 5));
		// Eleven 4s fill the list to 15 with 3 last. Then 2 does not place, and 10 takes first,
		// pushing the 3 out.
		for(int i = 0; i < 11; i++)
			Save.setScore(c, 4);
		// Full: a lower score does not place; a higher one drops the last.
		assertEquals(0, Save.setScore(c, 2));
		assertEquals(1, Save.setScore(c, 10));
		Float[] scores = new Float[15];
		Arrays.fill(scores, 4f);
		System.arraycopy(new Float[] { 10f, 9f, 5f, 5f }, 0, scores, 0, 4);
		assertArrayEquals(scores, Save.getScores(c));
		// Times: the lowest first, the empty zeros last.
		assertEquals(1, Save.setScore(t, 60.5f));
		assertEquals(1, Save.setScore(t, 42.25f));
		assertEquals(3, Save.setScore(t, 90f));
		assertEquals(2, Save.setScore(t, 60.5f));
		// Eleven 50s fill the list to 15 with 90 last. Then 95 does not place, and 1 takes first,
		// pushing the 90 out.
		for(int i = 0; i < 11; i++)
			Save.setScore(t, 50f);
		assertEquals(0, Save.setScore(t, 95f));
		assertEquals(1, Save.setScore(t, 1f));
		Arrays.fill(scores, 50f);
		System.arraycopy(new Float[] { 60.5f, 60.5f }, 0, scores, 13, 2);
		System.arraycopy(new Float[] { 1f, 42.25f }, 0, scores, 0, 2);
		assertArrayEquals(scores, Save.getScores(t));
		Save.close();
	}

	@Test
	public void e_aShorterListShownAfterALongerOneIsHiddenByTheNextSwitch() throws Exception
	{
		// An Arcade list of 3 rows, as a save written with a shorter list holds it.
		onGame(() ->
		{
			FlxSave save = new FlxSave();
			// The save is bound under the name the game saves to, so this three-row list replaces
			// Arcade's in the same file.
			save.bind("GimmeGems");
			save.data.put(Save.HIGHSCORE_ARCADE, new Float[] { 3f, 2f, 1f });
			return save.flush();
		});
		onGame(() -> { FlxG.switchState(new HighScoreState()); return null; });
		highScores();
		// The Arcade and No Drops buttons, fourth and second of the column.
		tap(73, 321);
		frames(80);
		assertEquals("3|2|1|", list());
		tap(73, 159);
		frames(80);
		String noDrops = "";
		for(Float score : saved(Save.HIGHSCORE_NODROPS))
			noDrops += new DecimalFormat("#").format(score) + "|";
		assertEquals(noDrops, list());
		tap(52, 708);
		waitUntil(() -> FlxG.getState() instanceof MenuState, 10);
	}
}
