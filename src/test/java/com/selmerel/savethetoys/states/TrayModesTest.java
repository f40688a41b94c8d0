/*
 * Plays Classic, No Drops and Time Attack from the main menu to their results, opens PlayState,
 * Balance and fresh Classic rounds directly, then checks the item, gate, combo and wheel joint
 * rules. The game is started once, and the tests run in name order, sharing s. For example, b
 * replays a's round and c pauses that same round. The menu path passes through PreloaderState,
 * while open switches straight to a state. send puts pooled items into motion the way a tipped
 * item moves, and LevelModesTest uses it too. quiet stops a Classic round's own drops so that only
 * sent items count.
 */
package com.selmerel.savethetoys.states;

import static com.selmerel.savethetoys.GameRunner.frames;
import static com.selmerel.savethetoys.GameRunner.key;
import static com.selmerel.savethetoys.GameRunner.onGame;
import static com.selmerel.savethetoys.GameRunner.shown;
import static com.selmerel.savethetoys.GameRunner.tap;
import static com.selmerel.savethetoys.GameRunner.touch;
import static com.selmerel.savethetoys.GameRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.WheelJointDef;
import com.selmerel.savethetoys.GameRunner;
import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.cache.ItemCache;
import com.selmerel.savethetoys.desktop.DesktopActionResolver;
import com.selmerel.savethetoys.items.ItemAbstract;
import com.selmerel.savethetoys.managers.EventSource;
import com.selmerel.savethetoys.managers.GameManager;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.ui.hud.ComboDisplay;
import com.selmerel.savethetoys.ui.hud.StopWatchDisplay;

import org.flixel.FlxBasic;
import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxSprite;
import org.flixel.FlxState;
import org.flxbox2d.B2FlxB;
import org.flxbox2d.collision.shapes.B2FlxBox;
import org.flxbox2d.dynamics.joints.B2FlxWheelJoint;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The tray modes played from the main menu to their results, then the rules their rounds rest on. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TrayModesTest
{
	// Menu buttons (x 102, y 320 + 81 i, 276x66), result buttons (y 458, 126x56), pause buttons.
	static final int X = 240, ROW0 = 353, ROW = 81, RESULT_Y = 486, REPLAY_X = 110, MENU_X = 240;
	/**
	 * The round under test. play, begin, open and d set it, and n reuses the round m opened.
	 */
	static GameStateAbstract s;

	@BeforeClass
	public static void startGame() throws Exception
	{
		GimmeGems.actionResolver = new DesktopActionResolver();
		GameRunner.start(new GimmeGems());
	}

	/** Menu > Play > the mode in the given row, as a player taps it; returns once the round has begun. */
	static void play(int row, String instruction) throws Exception
	{
		// Each mode is reached by tapping Play (y 353), then the mode's row, and the loading
		// screen must appear before the round does.
		waitUntil(() -> FlxG.getState() instanceof MenuState, 30);
		frames(40);
		tap(X, ROW0);
		frames(80);
		tap(X, ROW0 + ROW * row);
		waitUntil(() -> FlxG.getState() instanceof PreloaderState, 10);
		assertTrue(onGame(() -> shown(FlxG.getState())).contains("Loading..."));
		waitUntil(() -> FlxG.getState() instanceof GameStateAbstract, 10);
		begin(instruction);
	}

	static void begin(String instruction) throws Exception
	{
		s = (GameStateAbstract) FlxG.getState();
		// The ready popup must show the mode's instruction before the round starts.
		assertTrue(onGame(() -> shown(s.ready)).contains(instruction));
		waitUntil(() -> s.gameStarted, 15);
	}

	/** Opens a round straight through FlxG.switchState, as a caller does. */
	static void open(FlxState state, String instruction) throws Exception
	{
		// The switch runs inside onGame, and the wait then compares against the exact object.
		onGame(() -> { FlxG.switchState(state); return null; });
		waitUntil(() -> FlxG.getState() == state, 10);
		begin(instruction);
	}

	/** Waits for the round's end and its result popup; returns what the popup shows. */
	static String result(String sign) throws Exception
	{
		// The popup is read after the extra frames below.
		waitUntil(() -> s.gameFinished, 10);
		assertTrue(onGame(() -> shown(s.statusSign)).contains(sign));
		// The popup fades in 3 s after the end.
		frames(180);
		return onGame(() -> shown(s.resultMenu));
	}

	/** Puts a pooled item at (x, y) moving at (vx, vy) m/s, as an item tipped off the tray moves. */
	static ItemAbstract send(FlxGroup pool, float x, float y, float vx, float vy) throws Exception
	{
		return onGame(() ->
		{
			// Positions are in pixels and velocities in metres per second on the body. send(coin1,
			// 4, 560, -8, 0) moves a coin out through the left hole.
			ItemAbstract item = (ItemAbstract) pool.getFirstAvailable();
			item.reset(x, y);
			item.body.setLinearVelocity(vx, vy);
			return item;
		});
	}

	/** Stops the round's own drops and clears the items, as its reset does, so only sent items move. */
	static void quiet() throws Exception
	{
		// The cast to ClassicPlayState also covers NoDropsPlayState, which test i quiets.
		onGame(() -> { ((ClassicPlayState) s).mainTimer.stop(); LayerManager.lyrItems.callAll("kill"); return null; });
		frames(5);
	}

	@Test
	public void a_classicTipsItemsIntoTheHolesUntilTimesUp() throws Exception
	{
		// Row 0, at y 353, opens Classic with its 120 s clock, shown with a colon in the HUD.
		play(0, "Collect as many items as possible before time runs out!");
		assertTrue(onGame(() -> shown(LayerManager.lyrHUD)).contains(":"));
		// Holding LEFT tilts the tray until an item goes out of a hole and scores.
		onGame(() -> Gdx.input.getInputProcessor().keyDown(Keys.LEFT));
		waitUntil(() -> GameManager.points > 0, 40);
		onGame(() -> Gdx.input.getInputProcessor().keyUp(Keys.LEFT));
		assertTrue(GameManager.combo > 0);
		// RIGHT WHEEL, the bottom-right button, held down.
		int points = GameManager.points;
		// The button is held until the wheel has tipped out another scoring item.
		touch(416, 740, true);
		waitUntil(() -> GameManager.points > points, 40);
		touch(416, 740, false);
		// Level 2 at 2000 points brings bombs and clocks.
		onGame(() -> { EventSource.getInstance().addPoints(2000); return null; });
		waitUntil(() -> ItemCache.bomb.countLiving() > 0 && ItemCache.time0.countLiving() > 0, 10);
		// Setting 1 s left ends the round by time within moments.
		onGame(() -> { EventSource.getInstance().setTime(1); return null; });
		String shown = result("TIME'S UP");
		assertTrue(shown, shown.startsWith("Final score: " + GameManager.points + "|Play time: 00:"));
		assertTrue(shown, shown.endsWith("|Replay|Menu|Highscore|"));
	}

	@Test
	public void b_replayStartsTheRoundAgainInPlace() throws Exception
	{
		// Replay resets points, the 120 s clock and the combo in the same state, then runs the
		// ready phase again.
		tap(REPLAY_X, RESULT_Y);
		waitUntil(() -> !s.gameFinished, 5);
		assertEquals(0, GameManager.points);
		assertEquals(120f, GameManager.time, 0.1f);
		assertEquals(0f, GameManager.combo, 0f);
		assertFalse(s.resultMenu.visible);
		// Time below 119 shows the clock running again after the ready phase.
		waitUntil(() -> s.gameStarted && GameManager.time < 119, 15);
	}

	@Test
	public void c_pauseContinuesRestartsAndLeaves() throws Exception
	{
		onGame(() -> { EventSource.getInstance().addPoints(500); return null; });
		// While paused, the clock must not move over the 20 frames below.
		key(Keys.P, 2);
		assertTrue(FlxG.paused && s.pauseMenu.visible);
		float time = GameManager.time;
		frames(20);
		assertEquals(time, GameManager.time, 0f);
		// Pause buttons sit 81 px apart: Continue at y 253, Restart at 334 and Main Menu at 415.
		tap(X, 253);
		assertFalse(FlxG.paused || s.pauseMenu.visible);
		waitUntil(() -> GameManager.time < time, 5);
		key(Keys.P, 2);
		frames(20);
		// Restart drops the 500 points and resets the clock to 120 s.
		tap(X, 334);
		assertEquals(0, GameManager.points);
		assertEquals(120f, GameManager.time, 0.1f);
		waitUntil(() -> s.gameStarted, 15);
		key(Keys.P, 2);
		frames(20);
		// y 415, Main Menu, ends at the menu for d.
		tap(X, 415);
		waitUntil(() -> FlxG.getState() instanceof MenuState, 5);
	}

	@Test
	public void d_playStateRunsItsTestStage() throws Exception
	{
		onGame(() -> { FlxG.switchState(new PlayState()); return null; });
		waitUntil(() -> FlxG.getState() instanceof PlayState, 10);
		s = (GameStateAbstract) FlxG.getState();
		// The test stage fills all three weapon slots.
		assertTrue(s.player.weapons[0] != null && s.player.weapons[1] != null && s.player.weapons[2] != null);
		// The gatlings aim at the stage's enemies and boss by themselves and score on hits.
		waitUntil(() -> GameManager.points > 0, 40);
		assertTrue(LayerManager.lyrBosses.countLiving() > 0);
		assertFalse(s.gameFinished);
		// Pause > Main Menu (no Restart in this game type).
		key(Keys.P, 2);
		frames(20);
		// With no Restart row, Main Menu moves up to y 334.
		tap(X, 334);
		waitUntil(() -> FlxG.getState() instanceof MenuState, 5);
	}

	@Test
	public void e_noDropsEndsWhenTheDropsLeftReachZero() throws Exception
	{
		// Row 1, at y 434, opens No Drops.
		play(1, "not allowed to drop more\nthan 2000 items!");
		// A drops-left counter and no clock.
		String hud = onGame(() -> shown(LayerManager.lyrHUD));
		assertTrue(hud, hud.contains("drops left|") && hud.contains("|2000|") && !hud.contains(":"));
		// The counter must fall below 2000 by the round's own drops before the rest are forced.
		waitUntil(() -> !shown(LayerManager.lyrHUD).contains("|2000|"), 30);
		// The rest fall off the bottom through the items' own call.
		ItemAbstract coin = (ItemAbstract) ItemCache.coin0.members.get(0);
		// Every DOWN call counts one drop, so 2000 calls take the counter to 0, whatever it had
		// reached.
		onGame(() -> { for(int i = 0; i < 2000; i++) s.itemCallback.onCallback(coin, ItemAbstract.DOWN); return null; });
		String shown = result("NO DROPS LEFT");
		// The counter sits after the wheel buttons, in a slot the removed turret buttons left.
		assertTrue(onGame(() -> shown(LayerManager.lyrHUD)).contains("WHEEL|0|"));
		assertTrue(shown, shown.startsWith("Final score: " + GameManager.points + "|Play time: 00:"));
		// The middle button, Menu, returns to the main menu for f.
		tap(MENU_X, RESULT_Y);
	}

	@Test
	public void f_timeAttackClearsAt250000PointsWithTheTime() throws Exception
	{
		// Row 2, at y 515, opens Time Attack.
		play(2, "Score 250.000 points as fast as possible!");
		assertTrue(onGame(() -> shown(LayerManager.lyrHUD)).contains("time|"));
		// mm:ss strings compare in time order, so this waits until more than 2 s have passed.
		waitUntil(() -> StopWatchDisplay.getTime().compareTo("00:02") > 0, 10);
		onGame(() -> { EventSource.getInstance().addPoints(250000); return null; });
		String shown = result("CLEAR!");
		assertTrue(shown, shown.startsWith("Your Time: " + StopWatchDisplay.getTime() + "|"));
		// The clock stops at the clear, so the popup's time matches the stopwatch, and it is still
		// under 10 s.
		assertTrue(StopWatchDisplay.getTime().startsWith("00:0"));
	}

	@Test
	public void g_balanceDropsLargeBombsThatCanBeDragged() throws Exception
	{
		open(new BalanceState(), "don't drop the big bomb");
		waitUntil(() -> ItemCache.bombLarge.countLiving() > 0, 10);
		// The bomb is taken once and followed through its body.
		ItemAbstract bomb = (ItemAbstract) ItemCache.bombLarge.getFirstAlive();
		// Held at its body's centre and pulled up to y 150, it stays there while held, then falls.
		for(int i = 0; i <= 10; i++)
		{
			Vector2 p = onGame(() -> bomb.body.getPosition().cpy().scl(32));
			// Eleven steps from the bomb's height to y 150, each from its current position. A bomb
			// at y 450 is held at 450, 420 and so on down to 150.
			touch((int) p.x, (int) (p.y + (150 - p.y) * i / 10), true);
			frames(2);
		}
		frames(30);
		// Held still for 30 frames, it stays within 30 px of y 150.
		assertEquals(150, onGame(() -> bomb.body.getPosition().y) * 32, 30);
		touch(240, 150, false);
		frames(30);
		// Released, it falls below y 200.
		assertTrue(onGame(() -> bomb.body.getPosition().y) * 32 > 200);
	}

	@Test
	public void h_sideExitsAreCollectedTimesTheMultiplierAndAMaxedComboDrainsBack() throws Exception
	{
		open(new ClassicPlayState(), "Collect");
		quiet();
		// A maxed combo raises the multiplier to 12.
		onGame(() -> { s.checkCombo(GameManager.COMBOMAX); return null; });
		assertTrue(GameManager.comboMaxed);
		assertEquals(12, GameManager.scoreMultiplier);
		ItemAbstract coin = send(ItemCache.coin1, 4, 560, -8, 0);
		waitUntil(() -> GameManager.points > 0, 5);
		// A coin through the left hole scores 12 times its points.
		assertEquals(12 * coin.points, GameManager.points);
		// A clock out of the right hole adds its time and pops up its text.
		float time = GameManager.time;
		send(ItemCache.time1, 440, 560, 8, 0);
		// More than 2 s added shows the clock's 3 s, and the combo starts to drain below COMBOMAX.
		waitUntil(() -> GameManager.time > time + 2, 5);
		assertTrue(onGame(() -> shown(LayerManager.lyrEffects)).contains("+3 SEC|"));
		assertTrue(GameManager.combo < GameManager.COMBOMAX);
		// Once drained, comboMaxed turns off, the multiplier falls to 1 and the combo to 0.
		waitUntil(() -> !GameManager.comboMaxed, 30);
		assertEquals(1, GameManager.scoreMultiplier);
		assertEquals(0f, GameManager.combo, 0f);
		send(ItemCache.coin1, 4, 560, -8, 0);
		waitUntil(() -> GameManager.points > 12 * coin.points, 5);
		// 12 coins' worth plus one at multiplier 1 makes 13, and the combo refills by the coin's
		// own combo.
		assertEquals(13 * coin.points, GameManager.points);
		assertEquals(coin.combo, GameManager.combo, 0f);
	}

	@Test
	public void i_aBottomExitIsADropButABombsIsNot() throws Exception
	{
		open(new NoDropsPlayState(), "Collect");
		quiet();
		// A coin leaving the bottom at (240, 760) counts as a drop, taking the counter from 2000
		// to 1999.
		send(ItemCache.coin0, 240, 760, 0, 8);
		waitUntil(() -> shown(LayerManager.lyrHUD).contains("|1999|"), 5);
		// A bomb through the bottom leaves the counter at 1999.
		send(ItemCache.bomb, 240, 760, 0, 8);
		frames(30);
		assertTrue(onGame(() -> shown(LayerManager.lyrHUD)).contains("|1999|"));
	}

	@Test
	public void j_aBombThroughAHoleClosesThatGateFor4Seconds() throws Exception
	{
		open(new ClassicPlayState(), "Collect");
		quiet();
		// A bomb through the left hole closes the left gate and scores nothing.
		send(ItemCache.bomb, 4, 560, -8, 0);
		waitUntil(() -> !s.leftWall.isOpen, 5);
		float closed = GameManager.playTime;
		assertTrue(s.rightWall.isOpen);
		assertEquals(0, GameManager.points);
		send(ItemCache.bomb, 440, 560, 8, 0);
		waitUntil(() -> !s.rightWall.isOpen, 5);
		waitUntil(() -> s.leftWall.isOpen, 10);
		// The left gate reopens gateCloseTime after it closed, measured on the round's playTime.
		assertEquals(GameManager.gateCloseTime, GameManager.playTime - closed, 0.1f);
	}

	@Test
	public void k_aLifeIsLostAtHealth0AndTheGameIsOverBelowLife0() throws Exception
	{
		open(new ClassicPlayState(), "Collect");
		// The hit handler's own steps: the damage, then the player check.
		onGame(() -> { EventSource.getInstance().addHealth(-GameManager.health); s.checkPlayer(); return null; });
		assertEquals(0, GameManager.life);
		assertFalse(s.player.alive || s.gameFinished);
		waitUntil(() -> s.player.alive, 5);
		// The respawn restores full health.
		assertEquals(GameManager.maxHealth, GameManager.health, 0f);
		onGame(() -> { EventSource.getInstance().addHealth(-GameManager.health); s.checkPlayer(); return null; });
		// A second loss takes life to -1, which ends the round with no score.
		assertEquals(-1, GameManager.life);
		assertTrue(result("GAME OVER").startsWith("Final score: 0|"));
	}

	@Test
	public void m_anItemWhoseLifeEndsWithAChanceLeftFallsAgainAndItsNextUseHasItsChanceBack() throws Exception
	{
		open(new ClassicPlayState(), "Collect");
		quiet();
		ItemAbstract coin = onGame(() ->
		{
			ItemAbstract c = (ItemAbstract) ItemCache.coin0.getFirstAvailable();
			// One chance means one fall from the top again before the item is gone.
			c.chance = 1;
			c.reset(240, 500);
			return c;
		});
		// Its life ends, it flickers 2 s, then its one chance drops it from the top again.
		expire(coin);
		waitUntil(() -> coin.alive, 5);
		// The item falls again from near the top.
		assertTrue(coin.y < 100);
		// No chance left: the second end is for good.
		expire(coin);
		// 150 frames outlast the 2 s flicker before the item is checked.
		frames(150);
		assertFalse(coin.exists);
		// A reset gives the chance back, so the next expiry drops it again.
		onGame(() -> { coin.reset(240, 500); return null; });
		expire(coin);
		waitUntil(() -> coin.alive, 5);
	}

	/** Runs the item's lifespan out and waits for its flicker to begin. */
	static void expire(ItemAbstract item) throws Exception
	{
		// _currentTime is private, so setting it to 100 by reflection runs any lifespan out.
		Field time = ItemAbstract.class.getDeclaredField("_currentTime");
		time.setAccessible(true);
		onGame(() -> { time.setFloat(item, 100); return null; });
		waitUntil(() -> !item.alive, 5);
	}

	@Test
	public void n_aGateOpenedWhileItsCloseFadeWaitsIsDrawnOpen() throws Exception
	{
		// Sprite 0 of the left wall is the gate drawn over the hole.
		FlxSprite gate = (FlxSprite) s.leftWall.members.get(0);
		onGame(() -> { s.leftWall.closeGate(); return null; });
		frames(5);
		onGame(() -> { s.leftWall.openGate(); return null; });
		frames(60);
		// An alpha of 0 shows the gate drawn open after its close fade had been waiting.
		assertEquals(0, gate.getAlpha(), 0.01f);
	}

	@Test
	public void o_aComboMeterDrainedEmptyTakesTheNextPoints() throws Exception
	{
		ComboDisplay combo = onGame(() ->
		{
			// Past its maximum the first meter is full; the second fills half and drains empty.
			ComboDisplay c = new ComboDisplay(0, 0);
			// Each meter fills up to its own threshold, and the overflow goes to the next one.
			c.addCombo(GameManager.COMBO1 + 1);
			c.addCombo(GameManager.COMBO2 / 2);
			c.depleteCombo(GameManager.COMBO2 / 2);
			c.addCombo(GameManager.COMBO2 / 2);
			return c;
		});
		// The first meter full, the second half full again (9 of 18 px) and the third still empty.
		assertEquals(9, ((FlxSprite) combo.members.get(1)).scale.y, 0.01f);
		// Member 1 is the second meter, at 9 of its 18 px, and member 2, the third, is still
		// empty.
		assertEquals(0, ((FlxSprite) combo.members.get(2)).scale.y, 0);
	}

	/**
	 * The tray rides a wheel joint without a spring, which Box2D builds in reused memory: what that
	 * memory held, here the NaN lever arms of a freed joint, must not reach the tray or the ground.
	 */
	@Test
	public void l_aWheelJointWithoutASpringIgnoresWhatItsMemoryHeld() throws Exception
	{
		// A one-element array carries the joint out of the first onGame into the second.
		Joint[] freed = new Joint[1];
		onGame(() ->
		{
			BodyDef def = new BodyDef();
			def.type = BodyType.DynamicBody;
			// Both bodies sit at (1, -5) and are destroyed before the tray is built.
			def.position.set(1, -5);
			WheelJointDef spring = new WheelJointDef();
			spring.bodyA = B2FlxB.world.createBody(def);
			spring.bodyB = B2FlxB.world.createBody(def);
			// The NaN axis gives this joint NaN lever arms in the memory that is freed below.
			spring.localAxisA.set(Float.NaN, Float.NaN);
			// A frequency of 1 gives this joint a spring, unlike the tray's.
			spring.frequencyHz = 1;
			return freed[0] = B2FlxB.world.createJoint(spring);
		});
		// Two frames let the world step the spring joint before it is freed.
		frames(2);
		B2FlxBox tray = onGame(() ->
		{
			// Destroying both bodies also destroys the joint attached to them, freeing its memory
			// for the next joint.
			B2FlxB.world.destroyBody(freed[0].getBodyA());
			B2FlxB.world.destroyBody(freed[0].getBodyB());
			B2FlxBox box = new B2FlxBox(200, 100, 64, 16).create();
			// The new wheel joint has no spring, since frequency and damping are both 0, which is
			// how the tray's joint is built.
			new B2FlxWheelJoint(box, null).setAxis(new Vector2(0, -1)).setFrequencyHz(0).setDampingRatio(0).create();
			return box;
		});
		frames(3);
		// Summing the tray's and the ground's y makes a NaN in either one show in the result.
		float y = onGame(() -> tray.body.getPosition().y + B2FlxB.ground.getPosition().y);
		// The box is dropped before the assertion, so it leaves the world even when the check
		// fails.
		onGame(() -> { tray.dropBody(); return null; });
		assertFalse(Float.isNaN(y));
	}
}
