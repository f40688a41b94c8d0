/*
 * Plays Invasion and Arcade from the main menu to their results, then opens each shipped level
 * file directly to check the rules the rounds rest on. The game is started once, and the tests run
 * in name order, sharing the static round s and the score fields. Each test starts where the one
 * before left off: b taps Replay on a's result popup, d continues from the save that c's Quit/Save
 * wrote, and h uses the clear from g. The helpers walk LayerManager's layers recursively to find
 * enemies, bosses and free bullets. stage(n) writes an Arcade save and switches to a fresh state
 * without going through the menu.
 */
package com.selmerel.savethetoys.states;

import static com.selmerel.savethetoys.GameRunner.frames;
import static com.selmerel.savethetoys.GameRunner.key;
import static com.selmerel.savethetoys.GameRunner.onGame;
import static com.selmerel.savethetoys.GameRunner.shown;
import static com.selmerel.savethetoys.GameRunner.tap;
import static com.selmerel.savethetoys.GameRunner.touch;
import static com.selmerel.savethetoys.GameRunner.waitUntil;
import static com.selmerel.savethetoys.states.TrayModesTest.send;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.GameRunner;
import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.bullets.BulletAbstract;
import com.selmerel.savethetoys.bullets.EnemyBulletAbstract;
import com.selmerel.savethetoys.cache.ItemCache;
import com.selmerel.savethetoys.collision.SensorAbstract;
import com.selmerel.savethetoys.desktop.DesktopActionResolver;
import com.selmerel.savethetoys.effects.EnemyExplosion;
import com.selmerel.savethetoys.effects.ExplosionAbstract;
import com.selmerel.savethetoys.enemies.EnemyAbstract;
import com.selmerel.savethetoys.enemies.IEnemy;
import com.selmerel.savethetoys.enemies.bosses.pirateship.Cannon;
import com.selmerel.savethetoys.enemies.bosses.zeppelin.MineHolder;
import com.selmerel.savethetoys.enemies.type3.Jet;
import com.selmerel.savethetoys.items.ItemAbstract;
import com.selmerel.savethetoys.managers.EventSource;
import com.selmerel.savethetoys.managers.GameManager;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;
import com.selmerel.savethetoys.tray.Tray;
import com.selmerel.savethetoys.weapons.Gatling;
import com.selmerel.savethetoys.weapons.ShootingStar;
import com.selmerel.savethetoys.weapons.Vulcan;
import com.selmerel.savethetoys.weapons.WeaponAbstract;

import org.flixel.FlxBasic;
import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxObject;
import org.flixel.FlxState;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Invasion and Arcade played from the main menu through their level files, then the rules they rest on. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LevelModesTest
{
	// Menu rows (x 102, y 320 + 81 i, 276x66); result buttons at y 458 (126x56), left, middle, right.
	static final int ROW0 = 353, ROW = 81, RESULT_Y = 486, LEFT = 110, MIDDLE = 240, RIGHT = 370;
	/**
	 * The round under test. begun and stage set it, and later tests read it without opening a
	 * round of their own.
	 */
	static GameStateAbstract s;
	/**
	 * The score and lives left by c's stage 1 clear. d checks that Continue brings them back.
	 */
	static int cleared, lives;

	@BeforeClass
	public static void startGame() throws Exception
	{
		GimmeGems.actionResolver = new DesktopActionResolver();
		GameRunner.start(new GimmeGems());
	}

	/** Menu > Play > the given rows, as a player taps them; returns once the round has begun. */
	static void menu(int... rows) throws Exception
	{
		// Each call starts at the main menu. Row 0 is tapped first (Play), then each given row,
		// with frames between so every submenu has appeared before it is tapped. For example,
		// menu(3, 0) taps y 353 (Play), y 596 (Arcade), then y 353 (Continue).
		waitUntil(() -> FlxG.getState() instanceof MenuState, 30);
		frames(40);
		tap(240, ROW0);
		for(int row : rows)
		{
			frames(80);
			tap(240, ROW0 + ROW * row);
		}
		// The round's state is only built once the last tap lands, so the wait comes before begun
		// reads it.
		waitUntil(() -> FlxG.getState() instanceof GameStateAbstract, 10);
		begun();
	}

	static void begun() throws Exception
	{
		s = (GameStateAbstract) FlxG.getState();
		// gameStarted turns true only after the ready phase, so callers get a round that is
		// already running.
		waitUntil(() -> s.gameStarted, 15);
	}

	/** Waits for the round's end with the sign and its result popup; returns what the popup shows. */
	static String result(String sign) throws Exception
	{
		// The status sign must name the expected end before the popup is read.
		waitUntil(() -> s.gameFinished, 15);
		assertTrue(onGame(() -> shown(s.statusSign)).contains(sign));
		// These frames give the popup time to appear before its text is taken.
		frames(200);
		return onGame(() -> shown(s.resultMenu));
	}

	/** The first enemy in g (and its groups) that passes the test. */
	static EnemyAbstract find(FlxGroup g, java.util.function.Predicate<EnemyAbstract> test)
	{
		for(FlxBasic m : g.members)
		{
			// Nested groups are searched depth first, in member order, so the result is the first
			// match in drawing order.
			EnemyAbstract e = m instanceof FlxGroup ? find((FlxGroup) m, test) : m instanceof EnemyAbstract && test.test((EnemyAbstract) m) ? (EnemyAbstract) m : null;
			if(e != null)
				return e;
		}
		return null;
	}

	/** The first of the stage's enemies, or else of its boss's parts, that passes the test. */
	static EnemyAbstract anywhere(java.util.function.Predicate<EnemyAbstract> test)
	{
		EnemyAbstract e = find(LayerManager.lyrEnemies, test);
		// Plain enemies come first. The bosses' parts are searched only when no enemy passes.
		return e != null ? e : find(LayerManager.lyrBosses, test);
	}

	static EnemyAbstract target()
	{
		// A tap target must be alive, focusable, held by the enemy sensor and between y 60 and
		// 400, so that a tap on its centre lands on a sensed target inside the playfield.
		return find(LayerManager.lyrEnemies, e -> e.alive && e.focusAble && e.y > 60 && e.y < 400 && s.enemySensor.objects.contains(e, true));
	}

	/** The alive part of the stage's boss whose death, as its file marks, ends the stage. */
	static EnemyAbstract boss()
	{
		// The boss layer is searched first, then the front boss layer, since a boss's killing part
		// may sit in either.
		EnemyAbstract b = find(LayerManager.lyrBosses, e -> e.endGameByKill && e.alive);
		return b != null ? b : find(LayerManager.lyrBossesFront, e -> e.endGameByKill && e.alive);
	}

	/** Waits for the stage's boss from its timers and kills it through its own hurt, as bullets do. */
	static void killBoss() throws Exception
	{
		waitUntil(() -> boss() != null, 40);
		// Hurting by the full health goes through the same hurt path a bullet takes, so the kill's
		// own end-of-stage handling runs.
		onGame(() -> { EnemyAbstract b = boss(); b.hurt(b.health, new Vector2()); return null; });
	}

	/** Fires a pooled enemy bullet straight down onto the tray's left part; returns its damage. */
	static float shootTray() throws Exception
	{
		return onGame(() ->
		{
			// Ordinary enemy bullets come first; boss bullets are used only when none of those is
			// free.
			BulletAbstract b = bullet(LayerManager.lyrBullets);
			b = b != null ? b : bullet(LayerManager.lyrBossBullets);
			// Starting at (140, 560) heading down, the bullet falls onto the tray's left part.
			b.move(140, 560, BulletAbstract.DIRECTION_90);
			return b.damage;
		});
	}

	static BulletAbstract bullet(FlxGroup g)
	{
		for(FlxBasic m : g.members)
		{
			// Only enemy bullets that don't exist, that is free ones in their pool, are taken, so
			// no bullet already in flight is moved.
			BulletAbstract b = m instanceof FlxGroup ? bullet((FlxGroup) m) : m instanceof EnemyBulletAbstract && !m.exists ? (BulletAbstract) m : null;
			if(b != null)
				return b;
		}
		return null;
	}

	/** The index of the enemy sensor's current target. */
	static int current() throws Exception
	{
		// _current is private to SensorAbstract, so it is read by reflection.
		Field f = SensorAbstract.class.getDeclaredField("_current");
		f.setAccessible(true);
		return f.getInt(s.enemySensor);
	}

	@Test
	public void a_invasionFromTheMenuEndsInVictoryWithTheBonusInTheScore() throws Exception
	{
		// Row 4 of the Play menu, at y 677, opens Invasion.
		menu(4);
		assertTrue(s instanceof InvasionPlayState);
		for(WeaponAbstract w : s.player.weapons)
			assertTrue(w instanceof Gatling && w.alive);
		// Holding the shoot area aims and fires.
		touch(240, 300, true);
		frames(30);
		// Holding the touch for 30 frames gives the centre weapon time to fire at least one
		// bullet.
		assertTrue(s.player.weapons[1].bullets.countLiving() > 0);
		touch(240, 300, false);
		waitUntil(() -> shown(s.messageSign).contains("INVASION!"), 10);
		// A tap on a sensed enemy of the file's first timers locks on; W and Q step through the sensed targets.
		for(int i = 0; i < 5 && EnemyAbstract.focusOn.size == 0; i++)
		{
			// Up to five tries, because a target can leave the sensor or the band between the read
			// and the tap. More than one sensed object is needed so that W and Q have a target to
			// step to.
			waitUntil(() -> s.enemySensor.objects.size > 1 && target() != null, 20);
			EnemyAbstract e = onGame(() -> target());
			tap((int) (e.x + e.width / 2), (int) (e.y + e.height / 2));
		}
		assertEquals(1, EnemyAbstract.focusOn.size);
		// W drops the lock and moves the sensor on to index 1; Q steps it back to 0.
		key(Keys.W, 2);
		assertEquals(0, EnemyAbstract.focusOn.size);
		assertEquals(1, current());
		key(Keys.Q, 2);
		assertEquals(0, current());
		// Space toggles the defend button on, and a second press turns it off.
		key(Keys.SPACE, 2);
		assertTrue(s.btnDefend.getOn());
		key(Keys.SPACE, 2);
		assertFalse(s.btnDefend.getOn());
		waitUntil(() -> ItemCache.energy0.countLiving() > 0, 15);
		waitUntil(() -> shown(s.warningSign).contains("WARNING"), 20);
		killBoss();
		String shown = result("VICTORY");
		// Both bonuses are added to the final score. For example, health 80 and 12 kills give
		// bonuses of 8000 and 120, so the points are at least 8120.
		int health = (int) (GameManager.health * 100), kills = GameManager.kills * 10;
		assertTrue(GameManager.points >= health + kills);
		// shown joins the popup's texts with | and keeps the line break inside the bonus text.
		assertEquals("Final score: " + GameManager.points + "|Health bonus: " + health + "\nKill bonus: " + kills + "|Replay|Menu|Highscore|", shown);
		Save.open();
		// The first Invasion highscore equals this round's score. The save is opened for the read
		// and closed after it.
		assertEquals(GameManager.points, Save.getScores(Save.HIGHSCORE_INVASION)[0], 0);
		Save.close();
	}

	@Test
	public void b_anEnemyBulletHurtsTheTrayAndOneDeathEndsTheInvasion() throws Exception
	{
		// The left result button is Replay. It restarts the round in the same state object, so s
		// stays valid and only gameStarted has to cycle.
		tap(LEFT, RESULT_Y);
		waitUntil(() -> !s.gameStarted, 5);
		begun();
		int received = GameManager.damageReceived;
		float health = GameManager.health, damage = shootTray();
		waitUntil(() -> GameManager.health < health, 5);
		// Health falls by exactly the bullet's damage, and damageReceived grows by that damage
		// truncated to an int.
		assertEquals(health - damage, GameManager.health, 0.01f);
		assertEquals(received + (int) damage, GameManager.damageReceived);
		// Setting health to one bullet's damage means the next shot leaves nothing, so the round
		// ends with a health bonus of 0.
		onGame(() -> { EventSource.getInstance().setHealth(damage); return null; });
		shootTray();
		assertTrue(result("GAME OVER").startsWith("Final score: " + GameManager.points + "|Health bonus: 0\n"));
		// The middle button, Menu, leaves the game at the main menu for c's own menu call.
		tap(MIDDLE, RESULT_Y);
	}

	@Test
	public void c_arcadeNewGameClearsStage1WithItsBonusesAndQuitsSaving() throws Exception
	{
		// Row 3, at y 596, opens Arcade. With no save past stage 1 it starts a new game.
		menu(3);
		assertTrue(s instanceof ArcadePlayState);
		assertTrue(onGame(() -> shown(LayerManager.lyrHUD)).contains("stage 1|"));
		assertEquals(3, GameManager.life);
		assertTrue(s.player.weapons[1] instanceof Gatling);
		// At 30 % health or less the rocket is launched, once for each of its 3 assists.
		onGame(() -> { EventSource.getInstance().addHealth(31 - GameManager.health); return null; });
		shootTray();
		waitUntil(() -> GameManager.assist == 2, 5);
		// 300000 points grant an extra life, so the 3 lives become 4.
		onGame(() -> { ((ArcadePlayState) s).checkScore(300000); return null; });
		assertEquals(4, GameManager.life);
		killBoss();
		String shown = result("VICTORY");
		// (?s) lets .* run across the popup's line breaks. A stage cleared with no death and with
		// 2 assists left shows bonuses of 2000 each here.
		assertTrue(shown, shown.matches("(?s)Score: " + GameManager.points + "\\|No death bonus: 2000\nAssist bonus: 2000\n.*\\|Continue\\|Quit/Save\\|"));
		cleared = GameManager.points;
		lives = GameManager.life;
		// The right button, Quit/Save, writes the Arcade save that d continues from.
		tap(RIGHT, RESULT_Y);
	}

	@Test
	public void d_arcadeContinueResumesTheSavedStageThenGameOverShowsTheFinalScore() throws Exception
	{
		// With a save past stage 1, Arcade opens Continue and New Game.
		menu(3, 0);
		// The HUD's stage 2 shows that Continue opened the stage after the saved clear, with c's
		// points and lives.
		assertTrue(onGame(() -> shown(LayerManager.lyrHUD)).contains("stage 2|"));
		assertEquals(cleared, GameManager.points);
		assertEquals(lives, GameManager.life);
		killBoss();
		result("VICTORY");
		cleared = GameManager.points;
		// Continue goes on to the next stage with the score.
		tap(LEFT, RESULT_Y);
		// Continue builds a new ArcadePlayState, so the wait also requires it to differ from the
		// old s.
		waitUntil(() -> FlxG.getState() instanceof ArcadePlayState && FlxG.getState() != s, 10);
		begun();
		assertTrue(onGame(() -> shown(LayerManager.lyrHUD)).contains("stage 3|"));
		assertEquals(cleared, GameManager.points);
		// With no lives left and 1 health, the next hit ends the game instead of costing a life.
		onGame(() -> { EventSource.getInstance().setLife(0); EventSource.getInstance().setHealth(1); return null; });
		shootTray();
		String shown = result("GAME OVER");
		// A game over without lives offers Retry, Highscore and Quit in place of Continue.
		assertTrue(shown, shown.startsWith("Final score: " + GameManager.points + "|") && shown.endsWith("|Retry|Highscore|Quit|"));
		// Retry starts a new game.
		tap(LEFT, RESULT_Y);
		waitUntil(() -> FlxG.getState() instanceof ArcadePlayState && FlxG.getState() != s, 10);
		begun();
		assertTrue(onGame(() -> shown(LayerManager.lyrHUD)).contains("stage 1|"));
		// Retry starts over at stage 1 with 0 points. e to h play this round.
		assertEquals(0, GameManager.points);
	}

	@Test
	public void e_aWeaponBoxTippedThroughAHoleMountsItsWeaponWhichFires() throws Exception
	{
		// Stage 1 drops a Shooting Star box (falling again up to 3 times); tilted left, the tray tips it
		// through the right hole.
		waitUntil(() -> ItemCache.starBox.countLiving() > 0, 10);
		// The key events go straight to the input processor, and holding LEFT tilts the tray until
		// the box has gone through.
		onGame(() -> Gdx.input.getInputProcessor().keyDown(Keys.LEFT));
		waitUntil(() -> s.player.weapons[2] instanceof ShootingStar && s.player.weapons[2].alive, 40);
		onGame(() -> Gdx.input.getInputProcessor().keyUp(Keys.LEFT));
		// Mounting the side weapon leaves the centre Gatling alive in slot 1.
		assertTrue(s.player.weapons[1] instanceof Gatling && s.player.weapons[1].alive);
		touch(240, 300, true);
		waitUntil(() -> s.player.weapons[2].bullets.countLiving() > 0, 5);
		touch(240, 300, false);
	}

	@Test
	public void f_aBulletsContactHurtsAnEnemyAndScores() throws Exception
	{
		// One of the stage's enemies, or once the guns have shot them all, a part of its boss.
		java.util.function.Predicate<EnemyAbstract> hittable = x -> x.alive && !x.ghost && !x.immortal && x.x > 0 && x.x + x.width < 480 && x.y > 60 && x.y < 400;
		// hittable keeps the target inside the 480 px width and between y 60 and 400, and rules
		// out ghosts and immortal parts, which a bullet couldn't hurt.
		waitUntil(() -> anywhere(hittable) != null, 40);
		int points = GameManager.points;
		// A one-element array lets the lambda that runs in onGame pass the health back out.
		float[] health = new float[1];
		// The bullet is put on the enemy's body, so that the next step meets it wherever the enemy flies.
		EnemyAbstract e = onGame(() ->
		{
			EnemyAbstract x = anywhere(hittable);
			health[0] = x.health;
			BulletAbstract b = (BulletAbstract) s.player.weapons[1].bullets.getFirstAvailable();
			// Body positions are in metres and are scaled by 32 to pixels. A body at (7.5, 9) puts
			// the bullet at (240, 288), heading up.
			b.move(x.body.getPosition().x * 32, x.body.getPosition().y * 32, -BulletAbstract.DIRECTION_90);
			return x;
		});
		// The score is read only after the hit has taken health off.
		waitUntil(() -> e.health < health[0], 5);
		assertTrue(GameManager.points > points);
	}

	@Test
	public void g_theBossDeathEndsTheStage() throws Exception
	{
		// An enemy's death leaves the stage running; the boss the file marks with endGame ends it.
		waitUntil(() -> anywhere(e -> e.alive && !e.endGameByKill) != null, 40);
		// Killing an enemy without the endGame mark must leave the round running for the 10 frames
		// below.
		onGame(() -> { EnemyAbstract e = anywhere(x -> x.alive && !x.endGameByKill); e.hurt(e.health, new Vector2()); return null; });
		frames(10);
		assertFalse(s.gameFinished);
		killBoss();
		// levelDefeated is set before the result sign is checked.
		waitUntil(() -> GameManager.levelDefeated, 5);
		result("VICTORY");
	}

	@Test
	public void h_theArcadeSaveIsWrittenOnAClearAndUsedUpByContinue() throws Exception
	{
		int points = GameManager.points, life = GameManager.life;
		Save.open();
		// The Arcade save holds {stage, points, lives}. After g's clear of stage 1 it names stage
		// 2.
		assertArrayEquals(new Integer[] { 2, points, life }, Save.getArcadeSave());
		Save.close();
		// The left button, Continue, reads the save and then resets it.
		tap(LEFT, RESULT_Y);
		waitUntil(() -> FlxG.getState() instanceof ArcadePlayState && FlxG.getState() != s, 10);
		begun();
		assertEquals(2, ArcadePlayState.currentStage);
		assertEquals(points, GameManager.points);
		Save.open();
		// Continue resets the save to a new game's {1, 0, 3}, so it can't be used twice.
		assertArrayEquals(new Integer[] { 1, 0, 3 }, Save.getArcadeSave());
		Save.close();
	}

	@Test
	public void i_eachShippedLevelFileBuildsItsTimersEnemiesAndWeapons() throws Exception
	{
		// n = 0 is Invasion, 1 to 10 are the Arcade stage files, and 11 is the test stage that
		// PlayState loads.
		for(int n = 0; n <= 11; n++)
		{
			String file = n == 0 ? "invasion/invasion.json" : n == 11 ? "stage1.json" : "arcade/stage" + n + ".json";
			stage(n);
			// The file is parsed again here, apart from the game, to count what it asks for.
			JSONObject json = (JSONObject) JSONValue.parse(Gdx.files.internal(file).reader());
			JSONArray timers = (JSONArray) json.get("Timers");
			int enemies = 0;
			// A timer with an enemy stands for count enemies, or one when count is missing. A
			// batch of {enemy, count 3}, {enemy} and an item timer gives 4.
			for(Object batch : timers)
				for(Object t : (JSONArray) batch)
					if(((JSONObject) t).get("enemy") != null)
						enemies += ((JSONObject) t).get("count") == null ? 1 : ((Number) ((JSONObject) t).get("count")).intValue();
			// The assertions name the file, so a failure shows which level broke.
			assertEquals(file, timers.size(), s.sequence.size());
			assertEquals(file, ((JSONArray) json.get("Weapons")).size(), s.player.weaponsCenter.length);
			assertTrue(file, LayerManager.lyrBackground1.length > 0);
			// Boss parts and grouped enemies are built as well, so the layers hold at least as
			// many IEnemy members as the timers ask for.
			int built = onGame(() -> count(LayerManager.lyrEnemies, IEnemy.class::isInstance) + count(LayerManager.lyrBosses, IEnemy.class::isInstance));
			assertTrue(file, built >= enemies);
		}
	}

	/** Opens Arcade's stage n as a saved run does; 0 opens Invasion and 11 the test stage. */
	static void stage(int n) throws Exception
	{
		// The save is written before the state is built, so an Arcade state opened next finds
		// stage n in it.
		FlxState state = onGame(() ->
		{
			Save.open();
			Save.setArcadeSave(n, 0, 3);
			Save.close();
			FlxState next = n == 0 ? new InvasionPlayState() : n == 11 ? new PlayState() : new ArcadePlayState(false);
			FlxG.switchState(next);
			return next;
		});
		// Comparing against the exact object waits for this switch, not for a state left over from
		// the previous one.
		waitUntil(() -> FlxG.getState() == state, 10);
		s = (GameStateAbstract) state;
	}

	@Test
	public void j_aDelayedExplosionPutsItsSplashAtItsCentre() throws Exception
	{
		stage(1);
		ExplosionAbstract e = onGame(() ->
		{
			ExplosionAbstract x = new EnemyExplosion();
			LayerManager.lyrEffects.add(x);
			// The delay is set before show, so the splash is placed only after the delay has run.
			x.delay = 0.1f;
			x.show(200, 300, 0);
			return x;
		});
		waitUntil(() -> !e.alive, 5);
		// The splash body's position in metres is scaled by 32 to compare it with the pixel centre
		// (200, 300).
		Vector2 splash = onGame(() -> e.splashDamage.body.getPosition().cpy().scl(32));
		assertEquals(200, splash.x, 0.5f);
		assertEquals(300, splash.y, 0.5f);
	}

	@Test
	public void k_aJetFliesAtItsColoursSpeedTowardsTheSideItFaces() throws Exception
	{
		// startSpeed is private to EnemyAbstract, so it is read by reflection.
		Field start = EnemyAbstract.class.getDeclaredField("startSpeed");
		start.setAccessible(true);
		// Each reset faces it left or right by FlxG.random(); this seed gives both, and left twice running.
		float[] speeds = onGame(() ->
		{
			EnemyAbstract jet = anywhere(x -> x instanceof Jet);
			// A fixed seed makes FlxG.random repeat, so the 12 resets face the same way on every
			// run.
			FlxG.globalSeed = 0.3f;
			float[] v = new float[12];
			for(int i = 0; i < v.length; i++)
			{
				jet.reset(0, 0);
				// The sign turns the speed into one towards the side faced. A start speed of -3.75
				// m/s facing left gives -32 * -3.75 = 120 px/s.
				v[i] = (jet.getFacing() == FlxObject.LEFT ? -32 : 32) * ((Vector2) start.get(jet)).x;
			}
			// Killing the jet afterwards takes it off (0, 0), where the resets left it.
			jet.kill();
			return v;
		});
		for(float v : speeds)
			assertTrue(Arrays.toString(speeds), v == 120 || v == 130);
	}

	@Test
	public void l_aWeaponBoxMountsOverItsSlotsKilledWeaponAndAVulcanWithNoFreeBulletChargesNothing() throws Exception
	{
		// The stage's load leaves a killed weapon, here a Vulcan, in each side slot.
		stage(1);
		// A box at (4, 560) moving left at 8 m/s leaves through the left hole, which serves slot
		// 0.
		send(ItemCache.vulcanBox, 4, 560, -8, 0);
		waitUntil(() -> s.player.weapons[0] instanceof Vulcan && s.player.weapons[0].alive, 5);
		frames(40);
		float energy = onGame(() ->
		{
			for(FlxBasic b : s.player.weapons[0].bullets.members)
				b.exists = true;
			// With every bullet marked existing, none is free, and shoot charges 0 energy.
			return s.player.shoot(Tray.LEFT);
		});
		assertEquals(0, energy, 0);
		// Stage 9's pools hold Gatlings alone: a Vulcan box leaves the slot as it was.
		stage(9);
		// The box is sent the same way. Once it has gone, slot 0 must still hold its dead Gatling.
		ItemAbstract box = send(ItemCache.vulcanBox, 4, 560, -8, 0);
		waitUntil(() -> !box.exists, 5);
		frames(5);
		assertTrue(s.player.weapons[0] instanceof Gatling && !s.player.weapons[0].alive);
	}

	@Test
	public void m_aZeppelinBossesMineHolderDropsItsOwnItems() throws Exception
	{
		// Stages 1 and 3 each bring a zeppelin boss with a MineHolder.
		for(int n : new int[] { 1, 3 })
		{
			stage(n);
			int dropped = onGame(() ->
			{
				EnemyAbstract holder = find(LayerManager.lyrBosses, e -> e instanceof MineHolder);
				// The holder is reset at (200, 200) so it is alive, and the living items are
				// counted before its death and after it.
				holder.reset(200, 200);
				java.util.function.Predicate<FlxBasic> falling = m -> m instanceof ItemAbstract && m.alive;
				int before = count(LayerManager.lyrItems, falling);
				holder.hurt(holder.health, new Vector2());
				return count(LayerManager.lyrItems, falling) - before;
			});
			assertTrue("stage " + n, dropped > 0);
		}
	}

	@Test
	public void n_aPirateShipCannonClosedAgainIsShieldedAndUnfocusable() throws Exception
	{
		// The stage's boss, the pirate ship, comes in with its cannons closed.
		stage(2);
		// The cannon is searched for only after the boss's timers have brought it in alive.
		waitUntil(() -> find(LayerManager.lyrBosses, e -> e instanceof Cannon && e.alive) != null, 40);
		Cannon c = onGame(() ->
		{
			Cannon x = (Cannon) find(LayerManager.lyrBosses, e -> e instanceof Cannon && e.alive);
			// open is called inside onGame and close in a later onGame, so the frames between them
			// let the open state take effect.
			x.open();
			return x;
		});
		waitUntil(() -> !c.immortal && c.focusAble, 5);
		onGame(() -> { c.close(); return null; });
		waitUntil(() -> c.immortal, 5);
		// Closed again, the cannon is immortal, ghost and unfocusable, as it was before it opened.
		assertTrue(c.ghost && !c.focusAble);
	}

	/** How many members of g, and of its groups that don't pass, pass the test. */
	static int count(FlxGroup g, java.util.function.Predicate<FlxBasic> test)
	{
		// A member that passes counts once and isn't searched further. Groups that don't pass are
		// searched recursively.
		int n = 0;
		for(FlxBasic m : g.members)
			n += test.test(m) ? 1 : m instanceof FlxGroup ? count((FlxGroup) m, test) : 0;
		return n;
	}
}
