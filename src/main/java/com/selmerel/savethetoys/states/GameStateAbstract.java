/*
 * Runs one play session of a Box2D shooter on top of B2FlxState. create builds the static
 * LayerManager layers, HUD controls, effect pools, the player tray, the walls and the sensors,
 * then registers contact handlers by category-bit pairs. loadJSON and loadCacheJSON read stage
 * files that fill the timer sequence with enemy waves, item drops and signs, and that build the
 * item pools. gameStarted becomes true only when the ReadyDisplay started by resetGame finishes;
 * from then on, update drives pausing, aiming, shooting, the win and time-up checks and the clock
 * each frame. Value changes go through the EventSource singleton, whose observers include
 * GameManager and the HUD, and the handlers read GameManager's static fields back.
 */
package com.selmerel.savethetoys.states;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.IntArray;
import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.JsonHelper;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Music;
import com.selmerel.savethetoys.bullets.BulletAbstract;
import com.selmerel.savethetoys.cache.ItemCache;
import com.selmerel.savethetoys.collision.BulletSensor;
import com.selmerel.savethetoys.collision.EnemySensor;
import com.selmerel.savethetoys.collision.Entity;
import com.selmerel.savethetoys.effects.BombExplosion;
import com.selmerel.savethetoys.effects.EffectAbstract;
import com.selmerel.savethetoys.effects.Explosion1;
import com.selmerel.savethetoys.effects.StarsParticle;
import com.selmerel.savethetoys.enemies.EnemyAbstract;
import com.selmerel.savethetoys.enemies.IEnemy;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.items.ItemAbstract;
import com.selmerel.savethetoys.items.money.DiamondLarge;
import com.selmerel.savethetoys.items.money.GemLarge;
import com.selmerel.savethetoys.items.special.Bomb;
import com.selmerel.savethetoys.managers.EventSource;
import com.selmerel.savethetoys.managers.GameManager;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;
import com.selmerel.savethetoys.plugins.FlxTimerPlus;
import com.selmerel.savethetoys.plugins.FlxTimerPlusManager;
import com.selmerel.savethetoys.plugins.FlxTimerSequence;
import com.selmerel.savethetoys.plugins.IFlxTimerPlus;
import com.selmerel.savethetoys.social.SwarmConsts;
import com.selmerel.savethetoys.social.SwarmData;
import com.selmerel.savethetoys.tray.Tray;
import com.selmerel.savethetoys.ui.dynamic.LockOn;
import com.selmerel.savethetoys.ui.dynamic.PauseMenu;
import com.selmerel.savethetoys.ui.dynamic.ResultMenu;
import com.selmerel.savethetoys.ui.hud.ButtonLeft;
import com.selmerel.savethetoys.ui.hud.ButtonRight;
import com.selmerel.savethetoys.ui.hud.ControlButton;
import com.selmerel.savethetoys.ui.hud.DefendButton;
import com.selmerel.savethetoys.ui.hud.HUD;
import com.selmerel.savethetoys.ui.hud.ShootArea;
import com.selmerel.savethetoys.ui.hud.TargetButton;
import com.selmerel.savethetoys.ui.signs.ReadyDisplay;
import com.selmerel.savethetoys.ui.signs.Sign;
import com.selmerel.savethetoys.ui.signs.SignFactory;
import com.selmerel.savethetoys.ui.signs.TextPopup;
import com.selmerel.savethetoys.wall.Wall;
import com.selmerel.savethetoys.weapons.WeaponAbstract;

import java.io.Reader;

import org.flixel.FlxEmitter;
import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxPoint;
import org.flixel.event.IFlxButton;
import org.flixel.plugin.tweens.TweenPlugin;
import org.flxbox2d.B2FlxB;
import org.flxbox2d.B2FlxState;
import org.flxbox2d.collision.shapes.B2FlxShape;
import org.flxbox2d.events.IB2FlxListener;
import org.flxbox2d.plugin.ExplosionPlugin;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public abstract class GameStateAbstract extends B2FlxState implements IGameState
{
	/**
	 * Filled by loadJSON with batches of stage timers; gameOver stops it, so no further waves,
	 * drops or signs fire after the game ends.
	 */
	protected FlxTimerSequence sequence;
	
	protected Tray player;
	protected ShootArea shootArea;
	
	protected ControlButton btnLeft;
	protected ControlButton btnRight;
	protected DefendButton btnDefend;
	protected TargetButton btnPrevTarget;
	protected TargetButton btnNextTarget;
	protected PauseMenu pauseMenu;
	protected ResultMenu resultMenu;
	
	protected LockOn lockOn;
	protected ReadyDisplay ready;
	protected Sign statusSign;
	protected Sign warningSign;
	protected Sign messageSign;
	
	protected EnemySensor enemySensor;
	protected BulletSensor bulletSensor;
	
	/**
	 * Used only by itemCallback to blast a radius around a caught bomb on the items layer.
	 */
	private ExplosionPlugin _explosion;
	private FlxGroup _textPopup;
	protected FlxGroup explosions;
	/**
	 * Pool of two; when both are busy, a bomb's side explosion is not shown.
	 */
	private FlxGroup _bombExplosions;
	private FlxEmitter _playerEmitter;
	
	protected Wall leftWall;
	protected Wall rightWall;
	
	/**
	 * Set on each end path (the win track for victory and time-up, the game-over track when the
	 * last life is lost) and played by showResultMenu.
	 */
	protected String resultMusic;
	/**
	 * gameStarted stays false until the ready countdown's END callback, and while it is false
	 * update only advances the base state so the countdown can play. gameFinished is set by
	 * gameOver and blocks scoring, pausing, wall movement and repeated end checks.
	 */
	protected boolean gameStarted;
	protected boolean gameFinished;
	
	/**
	 * Scratch value reused by itemCallback to place the popup: 0 for slot 0, screen width minus
	 * 200 otherwise.
	 */
	private float _popupX;
	protected StringBuilder sBuffer;
	protected String TIMEUP = "TIME'S UP";
	protected String GAME_DEFEATED = "VICTORY";
	protected String GAME_OVER = "GAME OVER";
	
	protected EventSource eventSource;
	
	/**
	 * Builds the whole scene once. The subclass hooks run first, and setGameType runs before the
	 * gameType check near the end. The Tray is created after the HUD buttons it is given, and
	 * resetGame is cleared at the end so later openDoors calls use normal gate opening.
	 */
	@Override
	public void create()
	{
		super.create();
		
		sendPageView();
		setGameType();
		setAssetFile();
		
		gameFinished = false;
		gameStarted = false;
		sBuffer = new StringBuilder();
		
		add(sequence = new FlxTimerSequence());
		
		// FlxGroup draws its members in insertion order, so this order is the draw order:
		// backgrounds at the bottom, HUD and the result layer on top.
		LayerManager.reset();
		add(LayerManager.lyrBackground1);
		add(LayerManager.lyrBackground2);
		
		add(LayerManager.lyrBosses);
		add(LayerManager.lyrBossEffect);
		add(LayerManager.lyrPlayer);
		add(LayerManager.lyrBossBullets);
		add(LayerManager.lyrBossesFront);
		add(LayerManager.lyrBullets);
		add(LayerManager.lyrEnemies);
		add(LayerManager.lyrEnemies2);
		add(LayerManager.lyrSolid);
		add(LayerManager.lyrItems);
		add(LayerManager.lyrWeapons);
		add(LayerManager.lyrEffects);
		add(LayerManager.lyrForground);
		add(LayerManager.lyrHUD);
		add(LayerManager.lyrResult);
		
		// Observers are attached to the singleton here and removed in destroy; resetAll clears
		// values left from an earlier session.
		eventSource = EventSource.getInstance();
		eventSource.addObserver(GameManager.getInstance());
		eventSource.addObserver(HUD.getInst());
		eventSource.resetAll();
		
		// Both walls are placed at y 640; the right one sits 36 pixels from the right edge, and
		// its extra true argument marks the mirrored side.
		LayerManager.lyrSolid.add(leftWall = new Wall(0, 640));
		LayerManager.lyrSolid.add(rightWall = new Wall(FlxG.width - 36, 640, true));
		
		// Both sensors receive entries only through the sensor contact handlers registered below
		// for ARCADE and INVASION.
		add(enemySensor = new EnemySensor(241, 270));
		add(bulletSensor = new BulletSensor(241, 270));
		
		// A touch anywhere in the top 542 pixels fires shoot through onDown, and update also polls
		// ShootArea.status to switch to manual aim.
		shootArea = new ShootArea(0, 0, FlxG.width, 542);
		shootArea.onDown = shoot;
		LayerManager.lyrHUD.add(shootArea);
		
		LayerManager.lyrHUD.add(btnLeft = new ButtonLeft(0, FlxG.height - 120));
		LayerManager.lyrHUD.add(btnRight = new ButtonRight(FlxG.width - 128, FlxG.height - 120));
		
		LayerManager.lyrHUD.add(btnDefend = new DefendButton(FlxG.width * 0.5f - 64, FlxG.height - 120, defence));
		
		LayerManager.lyrHUD.add(btnPrevTarget = new TargetButton(20, FlxG.height - 220, "PREV TARGET", prevTarget));
		LayerManager.lyrHUD.add(btnNextTarget = new TargetButton(FlxG.width - 100, FlxG.height - 220, "NEXT TARGET", nextTarget));
		LayerManager.lyrHUD.add(lockOn = new LockOn(200, 200));
		
		lockOn.hide();
		
		LayerManager.lyrHUD.add(HUD.getInst());
		LayerManager.lyrHUD.add(pauseMenu = new PauseMenu());
		
		setBackground();
		
		LayerManager.lyrForground.add(ready = new ReadyDisplay(0, 300));
		LayerManager.lyrForground.add(warningSign = SignFactory.createWarningSign(0, 200));
		LayerManager.lyrForground.add(messageSign = SignFactory.createSign(0, 200, ""));
		LayerManager.lyrForground.add(statusSign = SignFactory.createSign(0, 200, ""));
		
		_explosion = new ExplosionPlugin();
		
		_textPopup = new FlxGroup();
		
		// Pool of five; showPopupText takes the first free popup and drops the text when all five
		// are busy.
		for (int i = 0; i < 5; i++)
		{
			_textPopup.add(new TextPopup(0, 0));
		}
		LayerManager.lyrEffects.add(_textPopup);
		
		IntArray colors = new IntArray(new int[]{
				0xFF0090E9,
				0xFF00F2ED,
				0xFF00F225,
				0xFFFFF237,
				0xFFFF0012,
		});
		
		explosions = new FlxGroup();
		
		// Each of the 30 pooled explosions gets one of the five colours uniformly: FlxG.random()
		// in [0,1) times 5, truncated, so 0.73 gives 3.65 and index 3.
		for (int i = 0; i < 30; i++)
		{
			explosions.add(new Explosion1(colors.get((int)(FlxG.random()*colors.size))));
		}
		LayerManager.lyrEffects.add(explosions);
		// The colours are only needed while the pool is built, so the array is emptied once every
		// explosion holds its colour.
		colors.clear();
		
		_bombExplosions = new FlxGroup(2);
		
		for (int i = 0; i < 2; i++)
		{
			_bombExplosions.add(new BombExplosion());
		}
		LayerManager.lyrEffects.add(_bombExplosions);
		
		// Star burst fired by checkPlayer when the player dies, spread over a 256 by 32 area in
		// the lower middle, with particles drifting sideways up to 50 px/s and vertically between
		// 10 and -70 px/s.
		_playerEmitter = new FlxEmitter(FlxG.width*0.5f - 128, FlxG.height - 200, 20);
		_playerEmitter.particleClass = StarsParticle.class;
		_playerEmitter.makeParticles(Assets.get("effect_particles_player"), 50, 20, true, 0.5f);
		_playerEmitter.setSize(256, 32);
		_playerEmitter.setXSpeed(-50, 50);
		_playerEmitter.setYSpeed(10, -70);
		_playerEmitter.setRotation(-360, 360);
		
		LayerManager.lyrEffects.add(_playerEmitter);
		
		LayerManager.lyrPlayer.add(player = new Tray(112, 600, btnLeft, btnRight));
		
		// Handlers are keyed by category-bit pairs. They cast 64 to EnemyAbstract, 128 to Entity,
		// and the category 32 shape (the first shape in onHitEnemy and onHitSolidBegin) to
		// BulletAbstract, so shapes in those categories must be of those types. Category 32
		// against 1, 64 and 128 also gets pre- and post-solve handlers that turn collision
		// response off and back on.
		B2FlxB.contact.onBeginContact(4, 64, onHitPlayer);
		B2FlxB.contact.onBeginContact(4, 128, onHitPlayer);
		B2FlxB.contact.onBeginContact(32, 64, onHitEnemy);
		B2FlxB.contact.onBeginContact(32, 128, onHitEnemy);
		B2FlxB.contact.onBeginContact(32, 1, onHitSolidBegin);
		B2FlxB.contact.onPreSolve(32, 1, onHitSolidPre);
		B2FlxB.contact.onPreSolve(32, 64, onHitSolidPre);
		B2FlxB.contact.onPreSolve(32, 128, onHitSolidPre);
		B2FlxB.contact.onPostSolve(32, 1, onHitSolidPost);
		B2FlxB.contact.onPostSolve(32, 64, onHitSolidPost);
		B2FlxB.contact.onPostSolve(32, 128, onHitSolidPost);
		B2FlxB.contact.onBeginContact(2, 512, onHitEffectBegin);
		B2FlxB.contact.onEndContact(2, 512, onHitEffectEnd);
		
		// Targeting sensors are fed only in ARCADE and INVASION; in other modes these handlers add
		// nothing, so auto aim finds no sensor target.
		if (GameManager.gameType == GameManager.ARCADE || GameManager.gameType == GameManager.INVASION)
		{
			B2FlxB.contact.onBeginContact(1024, 64, onEnemySensorBegin);
			B2FlxB.contact.onEndContact(1024, 64, onEnemySensorEnd);
			
			B2FlxB.contact.onBeginContact(2048, 128, onBulletSensorBegin);
			B2FlxB.contact.onEndContact(2048, 128, onBulletSensorEnd);
		}
		
		GameManager.resetGame = false;
		// Ads stay hidden during play and are shown again by showResultMenu.
		GimmeGems.actionResolver.showAds(false);
		Assets.disposeGarbage();
		FlxG.flash(0xFF000000, 0.4f);
	}
	
	/**
	 * Each frame runs in one of three modes. Before the start, only the base update runs. A
	 * pending reset request is consumed and handled in a frame of its own, with no base update.
	 * Otherwise the full gameplay step runs; while paused, only the pause menu updates, so members
	 * driven by super.update, timers included, stay frozen.
	 */
	@Override
	public void update()
	{
		if (!gameStarted)
		{
			super.update();
		}
		else if (GameManager.requestReset)
		{
			GameManager.requestReset = false;
			resetGame();
		}
		else
		{
			// toggle pause
			if ((FlxG.keys.justPressed("P") || FlxG.keys.justPressed("MENU") || FlxG.keys.justPressed("BACK")) && !gameFinished)
			{
				// The toggle is ignored once gameFinished is set, so the result screen cannot be
				// paused.
				FlxG.paused = !FlxG.paused;
				if (FlxG.paused) pauseMenu.show();
				else if (!FlxG.paused) pauseMenu.hide();
			}
			
			// ablePause becomes true only in startGame; until then, a set pause flag does not stop
			// the else branch from running gameplay.
			if (FlxG.paused && GameManager.ablePause)
			{
				if (!pauseMenu.visible) pauseMenu.show();
				pauseMenu.update();
			}
			else{
				// Desktop shortcuts: SPACE drops any focused enemy and flips defend mode, and Q
				// and W cycle targets like the on-screen target buttons.
				if (!FlxG.mobile)
				{
					if (FlxG.keys.justPressed("SPACE"))
					{
						enemySensor.removeFocus();
						btnDefend.toggle();
					}
					
					if (FlxG.keys.justPressed("Q"))
					{
						prevTarget();
					}
					
					if (FlxG.keys.justPressed("W"))
					{
						nextTarget();
					}
				}

				// Checked every frame. Once money reaches the stage's moveWalls threshold from
				// loadJSON, moveWalls starts the engine of each wall whose isOpen is set.
				if (GameManager.money >= GameManager.moveWalls && !gameFinished) moveWalls();

				// weaponStatus 0 is manual aim, 1 aims at the first sensor target, and 2 aims at
				// the focused enemy. This first block acts on the status left by the previous
				// frame, and the block after it recomputes the status for the next frame.
				if (player.alive) {
					if (player.weaponStatus == 1 && EnemyAbstract.focusOn.size == 0){
						autoWeapons();
					}
					else if (player.weaponStatus == 2 && EnemyAbstract.focusOn.size > 0 && EnemyAbstract.focusOn.get(0).alive){
						// Focus aiming turns defend off, so later prev/next input goes back to the
						// enemy sensor.
						btnDefend.setOn(false);
						focusWeapons();
					}
					else if (player.weaponStatus == 0){
						lockOn.hide();
					}
					
					// A PRESSED ShootArea takes priority over a focused enemy, and a focused enemy
					// takes priority over auto aim.
					if (ShootArea.status == ShootArea.PRESSED){
						player.weaponStatus = 0;
					}
					else if (EnemyAbstract.focusOn.size > 0){
						enemySensor.removeTarget();
						bulletSensor.removeTarget();
						player.weaponStatus = 2;
					}
					else {
						player.weaponStatus = 1;
					}
				}
				else if (!player.alive){
					lockOn.hide();
				}

				// Runs once per game, because gameOver sets gameFinished and the condition
				// excludes it. Item drops are switched off only while player.stop runs and
				// restored right after.
				if (GameManager.levelDefeated && !gameFinished){
					statusSign.setMessage(GAME_DEFEATED);
					statusSign.start(2);

					EnemyAbstract.allowItemDrop = false;
					player.stop();
					EnemyAbstract.allowItemDrop = true;

					resultMusic = "music/win.ogg";
					gameOver();
				}

				// While maxed, the combo drains by comboDepleteSpeed each frame; in the frame it
				// stops being maxed, the combo is reset.
				if (GameManager.comboMaxed){
					eventSource.depleteCombo(GameManager.comboDepleteSpeed);
					HUD.getInst().setMaxCombo();
					if (!GameManager.comboMaxed){
						eventSource.resetCombo();
					}
				}

				// Applies only when the stage has the clock enabled. Time is clamped to 0 before
				// the sign shows, and the win track is chosen as for victory.
				if (GameManager.time <= 0 && !gameFinished && GameManager.timeEnabled){
					eventSource.setTime(0);
					statusSign.setMessage(TIMEUP);
					statusSign.start(2);

					resultMusic = "music/win.ogg";
					gameOver();
				}

				// The clock ticks only while the game runs, so the remaining time stays frozen on
				// the result screen.
				if (!gameFinished) eventSource.updateTime();

				super.update();
			}
		}
	}
	
	/**
	 * Called from the ready countdown's END callback. Music starts only when it is enabled and
	 * nothing is already playing, so a running track is not restarted; pausing is allowed from
	 * here on.
	 */
	@Override
	public void startGame()
	{
		if (Save.musicEnabled && (FlxG.music == null || !FlxG.music.active))
			FlxG.playMusic(Music.currentBackgroundMusic, Save.musicVolume);

		GameManager.ablePause = true;
	}
	
	/**
	 * Order matters here. GameManager.resetGame is set before openDoors, so the gates are
	 * force-opened. gameStarted is cleared, so update does nothing but the base update until the
	 * countdown ends. Gameplay layers are killed with item drops switched off, controls
	 * re-enabled, the player revived, and tracked values reset to GameManager's maximums or zero.
	 */
	@Override
	public void resetGame()
	{
		GimmeGems.actionResolver.showAds(false);
		GameManager.resetGame = true;
		
		// Tweens from the previous game are stopped before the scene is reset.
		TweenPlugin.manager.killAll();
		gameFinished = false;
		gameStarted = false;
		
		stopWalls();
		openDoors();
		
		EnemyAbstract.allowItemDrop = false;
		LayerManager.lyrItems.callAll("kill");
		LayerManager.lyrEnemies.callAll("kill");
		LayerManager.lyrEnemies2.callAll("kill");
		LayerManager.lyrBullets.callAll("kill");
		LayerManager.lyrBossBullets.callAll("kill");
		LayerManager.lyrEffects.callAll("kill");
		LayerManager.lyrBossEffect.callAll("kill");
		LayerManager.lyrBosses.callAll("kill");
		LayerManager.lyrBossesFront.callAll("kill");
		EnemyAbstract.allowItemDrop = true;
		
		player.weaponStatus = 1;
		
		removeLockOn();
		lockOn.hide();
		
		shootArea.active = true;
		btnLeft.active =  btnRight.active =  btnPrevTarget.active = btnNextTarget.active = btnDefend.active = true;
		
		player.resume();
		player.revive();
		
		eventSource.resetGame();
		eventSource.setHealth(GameManager.maxHealth);
		eventSource.setEnergy(GameManager.maxEnergy);
		eventSource.setTime(GameManager.maxTime);
		eventSource.setPoints(0);
		eventSource.setMoney(0);
		eventSource.resetCombo();
		eventSource.resetStopWatch();
		
		HUD.getInst().toggleScore(true);
		
		FlxG.flash(0xFF000000, 0.2f);
		
		FlxG.paused = false;
		
		// This passes the startGame callback field, not the method; when the countdown tween ends,
		// the callback sets gameStarted and calls startGame().
		ready.start(startGame);
	}
	
	/**
	 * gameFinished is set before closeDoors so the walls lock instead of just closing; then the
	 * controls, the player, the walls and the timer sequence stop. The GAME OVER sign shows only
	 * when health and life are both used up, while the victory and time-up paths show their own
	 * sign before calling. calculateResult runs last.
	 */
	@Override
	public void gameOver()
	{
		// Music is stopped only when enabled, and FlxG.music is nulled so that startGame plays the
		// background track again after a reset.
		if (Save.musicEnabled) {
			FlxG.music.stop();
			FlxG.music = null;
		}

		gameFinished = true;
		shootArea.active = false;
		btnLeft.active = btnRight.active = btnLeft.active = btnNextTarget.active = btnPrevTarget.active = btnDefend.active = false;
		player.stop();
		stopWalls();
		closeDoors();
		warningSign.toggleVisible(false);
		messageSign.toggleVisible(false);
		eventSource.resetCombo();
		
		if (sequence != null) sequence.stop();
		
		if (GameManager.health <= 0 && GameManager.life <= 0){
			statusSign.setMessage(GAME_OVER);
			statusSign.start();

			resultMusic = "music/game_over.ogg";
		}
		
		calculateResult();
	}
	
	/**
	 * Empty, overridable hook called as the last step of gameOver.
	 */
	@Override
	public void calculateResult(){
	}
	
	/**
	 * On mobile only, saves the progress counter of each achievement not yet unlocked to cloud
	 * data as a decimal string; unlocked ones are skipped.
	 */
	@Override
	public void unlockAchievements()
	{
		if (FlxG.mobile)
		{
			if (!SwarmData.UNLOCKED_BOMBA.isUnlocked)
			{
				SwarmData.saveCloudData(SwarmData.CLOUD_BOMBS, Integer.toString(SwarmData.AMOUNT_OF_BOMBS.progress));
			}
			
			if (!SwarmData.UNLOCKED_BULLET_FOR_BREAKFAST.isUnlocked)
			{
				SwarmData.saveCloudData(SwarmData.CLOUD_BULLETS, Integer.toString(SwarmData.KILLS_BULLETS.progress));
			}
			
			if (!SwarmData.UNLOCKED_QUEEN_OF_DIAMONDS.isUnlocked)
			{
				SwarmData.saveCloudData(SwarmData.CLOUD_DIAMONDS, Integer.toString(SwarmData.AMOUNT_OF_DIAMONDS.progress));
			}
			
			if (!SwarmData.UNLOCKED_GEM_KING.isUnlocked)
			{
				SwarmData.saveCloudData(SwarmData.CLOUD_GEMS, Integer.toString(SwarmData.AMOUNT_OF_GEMS.progress));
			}
			
			if (!SwarmData.UNLOCKED_MAY_I_HAVE_SOME_MORE.isUnlocked)
			{
				SwarmData.saveCloudData(SwarmData.CLOUD_ENEMIES, Integer.toString(SwarmData.KILLS_ENEMIES.progress));
			}
		}
	}
	
	/**
	 * Each call updates the menu and plays resultMusic; show(3) runs only while the menu is
	 * hidden.
	 */
	public void showResultMenu()
	{
		if (!resultMenu.visible) resultMenu.show(3);
		resultMenu.update();
		if (Save.musicEnabled) FlxG.play(resultMusic, Save.musicVolume, false, true);
		GimmeGems.actionResolver.showAds(true);
	}

	/**
	 * Reached from the on-screen defend button through the defence listener; the SPACE path in
	 * update toggles the same button directly.
	 */
	protected void defence()
	{
		btnDefend.toggle();
	}
	
	protected void removeLockOn()
	{
		enemySensor.removeFocus();
		bulletSensor.removeFocus();
	}
	
	// pointers to iterate enemies on the enemy sensor
	
	private void prevTarget()
	{
		// The defend state picks the sensor. When off, the cursor cycles enemies on enemySensor;
		// when on, it cycles bullets on bulletSensor. nextTarget mirrors this.
		if (!btnDefend.getOn())
		{
			enemySensor.getPrevEnemy();  // get prev enemy from sensor
		}
		else
		{
			bulletSensor.getPrevEnemy(); // get prev bullet on sensor
		}
	}
	
	private void nextTarget()
	{
		if (!btnDefend.getOn())
		{
			enemySensor.getNextEnemy();	// get next enemy from sensor
		}
		else
		{
			bulletSensor.getNextEnemy(); // get next bullet on sensor
		}
	}
	 // player weapon will follow the first target on the enemy/bullet sensor
		private void autoWeapons()
		{
			// Takes the first entry of enemySensor, or of bulletSensor when defend is on. With no
			// entry, the lock-on marker hides and nothing fires. Otherwise each attached weapon
			// turns toward the point and shoot runs, so auto mode fires every frame a target
			// exists.
			FlxPoint p;
			if (!btnDefend.getOn()) {
				p = enemySensor.getFirstEnemy();
				if (p == null){
					lockOn.hide();
					return;
				}
			}
			else {
				p = bulletSensor.getFirstEnemy();
				if (p == null){
					lockOn.hide();
					return;
				}
			}

			lockOn.follow(p);
			lockOn.show();

			// The null checks skip empty slots, because item pickups attach weapons one slot at a
			// time.
			if (player.weapons[1] != null) player.weapons[1].move(p);	// move player[1] (center) target to the target
			if (player.weapons[0] != null) player.weapons[0].move(p);	// move player[0] (left) target to the target
			if (player.weapons[2] != null) player.weapons[2].move(p);	// move player[2] (right) target to the target

			shoot();
		}
		
		// player weapon will follow focused target on the enemy/bullet sensor
		private void focusWeapons()
		{
			// The caller has already checked that focusOn holds an entry and that the first entry
			// is alive; only that entry is aimed at.
			FlxPoint p = EnemyAbstract.focusOn.get(0).getMidpoint();	// get the first enemy
			
			lockOn.follow(p);	// follow locked-on target
			lockOn.show();		// show locked on sign

			if (player.weapons[1] != null) player.weapons[1].move(p);	// move player[1] (center) target to the target
			if (player.weapons[0] != null) player.weapons[0].move(p);	// move player[0] (left) target to the target
			if (player.weapons[2] != null) player.weapons[2].move(p);	// move player[2] (right) target to the target

			shoot();
		}

		/**
		 * The center weapon fires whenever it is attached, even at zero energy. Only the side
		 * weapons are gated by energy and charged. Their costs are summed and subtracted in one
		 * call, so 1.5 from the left plus 1.5 from the right removes 3 energy, unless
		 * infiniteEnergy is on.
		 */
		private void shoot()
		{
			if (player.alive)	// only shoot when player is alive
			{
				if (player.weapons[1] != null) player.shoot();	// only shoot when center weapon is attached
				
				if (GameManager.energy <= 0) return;	// don't shoot when player's energy reached 0

				float totalEnergy = 0; // consume total energy
				totalEnergy += player.shoot(0);	// energy used by left weapon
				totalEnergy += player.shoot(2);	// energy used by right weapon
				
				if (!GameManager.infiniteEnergy)
				{
					eventSource.addEnergy(-totalEnergy);
				}
			}
		}
	
	/**
	 * Called after every player hit. Once health reaches zero in a live game, health is zeroed,
	 * the player dies with a star burst and one life is taken. The game ends when life drops to
	 * -1; otherwise the player revives at once at full health. So life 1 going to 0 revives, and
	 * life 0 going to -1 ends the game.
	 */
	protected void checkPlayer()
	{
		if (GameManager.health <= 0 && !gameFinished && player.alive)
		{
			eventSource.addHealth(-GameManager.health);
			player.kill();
			_playerEmitter.start(true, 2.5f);
			eventSource.addLife(-1);
			
			if (GameManager.life <= -1) {
				resultMusic = "music/game_over.ogg";
				gameOver();
			}
			else player.revive(GameManager.maxHealth);
		}
	}

	// call timers from JSON file
	
	public void loadJSON(CharSequence jsonFile)
	{
		// Any parse, lookup or cast failure stops loading at that point and is logged; whatever
		// was already applied to GameManager, the player and the sequence stays in effect.
		try (Reader reader = Gdx.files.internal(jsonFile.toString()).reader())
		{
			// json-simple parses integers as Long, hence the Long casts before narrowing. Stage
			// must be present, while music and Weapons may be absent.
			JSONObject json = (JSONObject)JSONValue.parse(reader);
			
			JSONObject jsonObj = (JSONObject)json.get("Stage");
			GameManager.time = ((Long)(jsonObj.get("time"))).floatValue();
			GameManager.moveWalls = ((Long)(jsonObj.get("moveWalls"))).intValue();
			GameManager.itemDrops = ((Long)(jsonObj.get("itemDrops"))).intValue();
			eventSource.setTime(GameManager.time);
			JsonHelper.createBackground(jsonObj.get("background").toString());
			
			if (jsonObj.get("music") != null)
			{
				Music.currentBackgroundMusic = Music.getMusic(jsonObj.get("music").toString());
			}
			
			if (json.get("Weapons") != null)
			{
				// All three slot groups are built from the same Weapons array, so they have equal
				// length and matching order; the loop below relies on that when it adds each
				// weapon's bullets by index.
				LayerManager.lyrWeapons.add(player.weaponsLeft = JsonHelper.createWeapons((JSONArray)json.get("Weapons")));
				LayerManager.lyrWeapons.add(player.weaponsCenter = JsonHelper.createWeapons((JSONArray)json.get("Weapons")));
				LayerManager.lyrWeapons.add(player.weaponsRight = JsonHelper.createWeapons((JSONArray)json.get("Weapons")));
				
				player.attachAllWeapons();
				player.killAllWeapons();
				
				for (int i = 0; i < player.weaponsLeft.length; i++)
				{
					LayerManager.lyrBullets.add(((WeaponAbstract)player.weaponsLeft.members.get(i)).bullets);
					LayerManager.lyrBullets.add(((WeaponAbstract)player.weaponsCenter.members.get(i)).bullets);
					LayerManager.lyrBullets.add(((WeaponAbstract)player.weaponsRight.members.get(i)).bullets);
				}
			}
		
			// Timers is an array of batches. Each inner array becomes one FlxTimerPlus array for
			// sequence.addTimers, and each timer's category chooses its callback.
			JSONArray jsonArray = (JSONArray)json.get("Timers");
			
			FlxGroup objectTimeGroup;
			JSONArray timeArray;
			JSONObject timerObj;
			int i, j, k;
			for (i = 0, j = jsonArray.size(); i < j; i++)
			{
				timeArray = (JSONArray)jsonArray.get(i);
				FlxTimerPlus timers[] = new FlxTimerPlus[timeArray.size()];
				
				for (k = 0; k < timeArray.size(); k++)
				{
					timerObj = (JSONObject)timeArray.get(k);
					
					FlxTimerPlus timer = JsonHelper.createTimer(timerObj);
					timers[k] = timer;
					
					String category = timerObj.get("category").toString();
					
					if (category.equals("items"))
					{
						// An items timer gets one dropItemByTime callback per item group, so two
						// groups give two drops when it fires.
						int[][] itemGroups = JsonHelper.createItemsClass((JSONArray)timerObj.get("items"));
						
						for (int l = 0; l < itemGroups.length; l++)
						{
							int[] itemGroup = itemGroups[l];
							JsonHelper.addTimerCallback(timerObj, timer, dropItemByTime, new Object[]{ itemGroup });
						}
					}
					else if (category.equals("item"))
					{
						int[] itemGroup = JsonHelper.createItemClass(timerObj);
						JsonHelper.addTimerCallback(timerObj, timer, dropItemByTime, new Object[]{ itemGroup });
					}
					else if (category.equals("enemy"))
					{
						// Enemy and boss groups are built here and added to their layer, and
						// invasionEnemyByTime revives the group's dead members when the timer
						// fires. Bosses also receive the shared explosions pool.
						objectTimeGroup = JsonHelper.createEnemies(timerObj, itemCallback);
						JsonHelper.addTimerCallback(timerObj, timer, invasionEnemyByTime, objectTimeGroup);
						LayerManager.lyrEnemies.add(objectTimeGroup);
					}
					else if (category.equals("boss"))
					{
						objectTimeGroup = JsonHelper.createEnemies(timerObj, itemCallback, explosions);
						JsonHelper.addTimerCallback(timerObj, timer, invasionEnemyByTime, objectTimeGroup);
						LayerManager.lyrBosses.add(objectTimeGroup);
					}
					else if (category.equals("warning"))
					{
						timer.onComplete(showWarningByTime);
					}
					else if (category.equals("message"))
					{
						String message = timerObj.get("message").toString();
						timer.onComplete(showMessageByTime, message);
					}
					else
					{
						// Error is not an Exception, so an unknown category escapes the catch
						// below and propagates out of loadJSON instead of being logged.
						throw new Error(category + " missing?");
					}
				}
				sequence.addTimers(timers);
				
				// jsonArray was already taken out of json, so clearing the parsed data here does
				// not stop later batches from being read.
				json.clear();
				timeArray.clear();
			}
		}
		catch (Exception e)
		{
			FlxG.log("Stage " + jsonFile + " not fully loaded: " + e);
		}
	}
	
	/**
	 * Builds the item pools from the optional Items array, each one wired to itemCallback and
	 * placed on the items layer. A failure is logged and loading stops at that point.
	 */
	public void loadCacheJSON(CharSequence jsonFile)
	{
		try (Reader reader = Gdx.files.internal(jsonFile.toString()).reader())
		{
			JSONObject json = (JSONObject)JSONValue.parse(reader);
			
			if (json.get("Items") != null) JsonHelper.createItemCache((JSONArray)json.get("Items"), itemCallback, LayerManager.lyrItems);
		}
		catch (Exception e)
		{
			FlxG.log("Item cache " + jsonFile + " not fully loaded: " + e);
		}
	}
	
	/**
	 * args[0] must be an int[] holding {cache group, max count, drop chance}. The drop count is
	 * the max, capped by how many pooled items are dead: 8 dead with a max of 3 drops 3, and 2
	 * dead with a max of 3 drops 2. Each item gets the chance before it falls, and a group with no
	 * cache does nothing.
	 */
	public IFlxTimerPlus dropItemByTime = new IFlxTimerPlus()
	{
		@Override
		public void onCallback(Object... args)
		{
			int[] itemGroup = (int[])args[0];
			FlxGroup g = ItemCache.getItemGroup(itemGroup[0]);
			
			if (g != null)
			{
				int l = g.countDead();
				if (l > itemGroup[1]) l = itemGroup[1];
				
				for (int i = 0; i < l; i++)
				{
					ItemAbstract item = (ItemAbstract)g.getFirstAvailable();
					if (item != null)
					{
						item.chance = itemGroup[2];
						item.fall();
					}
				}
			}
		}
	};
	
	/**
	 * args[0] is the group built in loadJSON; every member that is dead when the timer fires is
	 * reset at 0,0.
	 */
	public IFlxTimerPlus invasionEnemyByTime = new IFlxTimerPlus()
	{
		
		@Override
		public void onCallback(Object... args)
		{
			FlxGroup g = (FlxGroup)args[0];
			int l = g.countDead();
			
			for (int i = 0; i < l; i++)
			{
				IEnemy enemy = (IEnemy)g.getFirstAvailable();
				if (enemy != null) enemy.reset(0, 0);
			}
		}
	};
	
	public IFlxTimerPlus showWarningByTime = new IFlxTimerPlus()
	{
		
		@Override
		public void onCallback(Object... args)
		{
			warningSign.start();
		}
	};
	
	/**
	 * The text is bound per timer in loadJSON and arrives as args[0].
	 */
	public IFlxTimerPlus showMessageByTime = new IFlxTimerPlus()
	{
		
		@Override
		public void onCallback(Object... args)
		{
			messageSign.setMessage((String)args[0]);
			messageSign.start();
		}
	};
	
	protected void itemFallDown(ItemAbstract item)
	{
		
	}
	
	/**
	 * Combo gains are ignored while the combo is maxed and after the game ends.
	 */
	protected void checkCombo(float amount)
	{
		if (!GameManager.comboMaxed && !gameFinished)
		{
			eventSource.addCombo(amount);
		}
	}
	
	/**
	 * Points are scaled by scoreMultiplier, so 50 with a multiplier of 2 adds 100; nothing is
	 * added after the game ends.
	 */
	protected void checkScore(int amount)
	{
		if (!gameFinished) eventSource.addPoints(GameManager.scoreMultiplier * amount);
	}
	
	/**
	 * Takes a free popup from the pool of five; if none is free, the text is not shown.
	 */
	@Override
	public void showPopupText(float x, float y, CharSequence text, int color, int size)
	{
		TextPopup p = (TextPopup)_textPopup.getFirstAvailable();
		if (p != null) p.reset(x, y, text, color);
	}
	
	// collision handler for the player
	
	public IB2FlxListener onHitPlayer = new IB2FlxListener()
	{
		
		// sprite2 is the shape that hit the player. An enemy (64) has its dropItem flag cleared,
		// and a type 0 enemy is also killed and may explode. A type 0 bullet (128) is hurt by its
		// own health and may explode. Enemy damage counts only while the game runs, and
		// checkPlayer decides death afterwards.
		@Override
		public void onContact(B2FlxShape sprite1, B2FlxShape sprite2, Contact contact, Manifold oldManifold,
				ContactImpulse impulse)
		{
			if (sprite2.categoryBits == 64)
			{
				EnemyAbstract enemy = (EnemyAbstract)sprite2;
				enemy.dropItem = false;
				
				if (enemy.type == 0)
				{
					enemy.kill();
					
					if (enemy.explodeOnHitPlayer)
					{
						enemy.explode(explosions);
					}
				}
				
				if (!gameFinished)
				{
					eventSource.addHealth(-enemy.damage);
					GameManager.damageReceived += enemy.damage;
				}
			}
			else if (sprite2.categoryBits == 128)
			{
				Entity bullet = (Entity)sprite2;
				
				if (!gameFinished) eventSource.addHealth(-bullet.damage);
				GameManager.damageReceived += bullet.damage;
				if (bullet.type == 0)
				{
					bullet.hurt(bullet.health, contact.getWorldManifold().getPoints()[0]);
					
					if (bullet.explodeOnHitPlayer)
					{
						bullet.explode(explosions);
					}
				}
			}
			checkPlayer();
		}
	};
	
	public IB2FlxListener onHitEnemy = new IB2FlxListener()
	{
		
		// Against a live enemy that is neither ghost nor immortal, bullet and enemy hurt each
		// other, and each impact scores 1 and adds 0.5 combo. The kill block also runs for
		// contacts with an already dead enemy, so pointsGiven ensures kill points, combo and the
		// kill count are granted only once.
		@Override
		public void onContact(B2FlxShape sprite1, B2FlxShape sprite2, Contact contact, Manifold oldManifold,
				ContactImpulse impulse)
		{
			if (sprite2.categoryBits == 64)
			{
				BulletAbstract bullet = (BulletAbstract)sprite1;
				EnemyAbstract enemy = (EnemyAbstract)sprite2;
				
				if (!enemy.ghost && !enemy.immortal && enemy.alive)
				{
					bullet.hurt(enemy.health, contact.getWorldManifold().getPoints()[0]); // enemy damages the bullet
					enemy.hurt(bullet.damage, contact.getWorldManifold().getPoints()[1]); // bullet damages the enemy
					checkScore(1); // always add score from bullet impact
					checkCombo(0.5f); // always add combo from bullet impact
				}
				
				if (!enemy.alive)
				{
					if (!gameFinished && !enemy.pointsGiven)
					{
						checkScore(enemy.points);
						enemy.pointsGiven = true;
						checkCombo(enemy.combo);
						
						GameManager.kills++;
						
						if (FlxG.mobile && !SwarmData.UNLOCKED_MAY_I_HAVE_SOME_MORE.isUnlocked)
						{
							SwarmData.KILLS_ENEMIES.progress++;
							if (SwarmData.KILLS_ENEMIES.progress >= SwarmData.MAY_I_HAVE_SOME_MORE)
							{
								SwarmData.unlockAchievement(SwarmConsts.Achievement.MAY_I_HAVE_SOME_MORE_ID, SwarmData.UNLOCKED_MAY_I_HAVE_SOME_MORE);
							}
						}
					}
					
					if (enemy.explodeOnHitBullet)
					{
						enemy.explode(explosions);
					}
				}
			}
			else if (sprite2.categoryBits == 128)
			{
				BulletAbstract bullet = (BulletAbstract)sprite1;
				Entity enemyBullet = (Entity)sprite2;
				
				// Both bullets trade damage at the first contact point; destroying an enemy bullet
				// gives its combo but no score.
				bullet.hurt(enemyBullet.health, contact.getWorldManifold().getPoints()[0]);
				enemyBullet.hurt(bullet.damage, contact.getWorldManifold().getPoints()[0]);
				
				if (!enemyBullet.alive)
				{
					if (!gameFinished)
					{
						checkCombo(enemyBullet.combo);
						
						if (FlxG.mobile && !SwarmData.UNLOCKED_BULLET_FOR_BREAKFAST.isUnlocked)
						{
							SwarmData.KILLS_BULLETS.progress++;
							if (SwarmData.KILLS_BULLETS.progress >= SwarmData.BULLET_FOR_BREAKFAST)
							{
								SwarmData.unlockAchievement(SwarmConsts.Achievement.BULLETS_FOR_BREAKFAST_ID, SwarmData.UNLOCKED_BULLET_FOR_BREAKFAST);
							}
						}
					}
					
					if (enemyBullet.explodeOnHitBullet)
					{
						enemyBullet.explode(explosions);
					}
				}
			}
		}
	};
	
	// bullets hitting the walls
	
	public IB2FlxListener onHitSolidBegin = new IB2FlxListener()
	{
		
		// Kills the bullet at the first contact point when it meets a category 1 shape.
		@Override
		public void onContact(B2FlxShape sprite1, B2FlxShape sprite2, Contact contact, Manifold oldManifold,
				ContactImpulse impulse)
		{
			((BulletAbstract)sprite1).kill(contact.getWorldManifold().getPoints()[0]);
		}
	};
	
	/**
	 * Disabling the contact in pre-solve leaves the bullet with no collision response against
	 * category 1 shapes, enemies or enemy bullets; damage is handled in the begin-contact
	 * handlers. onHitSolidPost sets the flag back.
	 */
	public IB2FlxListener onHitSolidPre = new IB2FlxListener()
	{
		
		@Override
		public void onContact(B2FlxShape sprite1, B2FlxShape sprite2, Contact contact, Manifold oldManifold,
				ContactImpulse impulse)
		{
			contact.setEnabled(false);
		}
	};
	
	public IB2FlxListener onHitSolidPost = new IB2FlxListener()
	{
		
		@Override
		public void onContact(B2FlxShape sprite1, B2FlxShape sprite2, Contact contact, Manifold oldManifold,
				ContactImpulse impulse)
		{
			contact.setEnabled(true);
		}
	};
	
	/**
	 * The begin and end handlers are paired, so an effect holds a category 2 shape only while the
	 * two touch.
	 */
	public IB2FlxListener onHitEffectBegin = new IB2FlxListener()
	{
		
		@Override
		public void onContact(B2FlxShape sprite1, B2FlxShape sprite2, Contact contact, Manifold oldManifold,
				ContactImpulse impulse)
		{
			((EffectAbstract)sprite2).add(sprite1);
		}
	};
	
	public IB2FlxListener onHitEffectEnd = new IB2FlxListener()
	{
		
		@Override
		public void onContact(B2FlxShape sprite1, B2FlxShape sprite2, Contact contact, Manifold oldManifold,
				ContactImpulse impulse)
		{
			((EffectAbstract)sprite2).remove(sprite1);
		}
	};
	
	// enemies enter the sensor area
	
	public IB2FlxListener onEnemySensorBegin = new IB2FlxListener()
	{
		
		// Enemies with screenDamage set or focusAble cleared never enter the target list; the end
		// handler filters on screenDamage only.
		@Override
		public void onContact(B2FlxShape sprite1, B2FlxShape sprite2, Contact contact, Manifold oldManifold,
				ContactImpulse impulse)
		{
			// skip enemies that damage the screen
			// additional filters set for the enemy sensor
			if (!((Entity)sprite2).screenDamage && ((Entity)sprite2).focusAble)
			{
				// add sprite to the enemy/bullet sensor
				enemySensor.add(sprite2);
			}
		}
	};
	
	// enemies exit the sensor area
	
	public IB2FlxListener onEnemySensorEnd = new IB2FlxListener()
	{
		
		@Override
		public void onContact(B2FlxShape sprite1, B2FlxShape sprite2, Contact contact, Manifold oldManifold,
				ContactImpulse impulse)
		{
			// skip enemies that damage the screen
			if (!((Entity)sprite2).screenDamage)
			{
				// remove sprite from the enemy/bullet sensor
				enemySensor.remove(sprite2);
			}
		}
		
	};
	
	// bullets enter the sensor area
	
	public IB2FlxListener onBulletSensorBegin = new IB2FlxListener()
	{
		
		// Uses the same filters as the enemy sensor, applied to enemy bullets feeding bulletSensor
		// for defend mode.
		@Override
		public void onContact(B2FlxShape sprite1, B2FlxShape sprite2, Contact contact, Manifold oldManifold,
				ContactImpulse impulse)
		{
			// skip enemies that damage the screen
			// additional filters set for the enemy sensor
			if (!((Entity)sprite2).screenDamage && ((Entity)sprite2).focusAble)
			{
				// add sprite to the enemy/bullet sensor
				bulletSensor.add(sprite2);
			}
		}
	};
	
	// bullets exit the sensor area
	
	public IB2FlxListener onBulletSensorEnd = new IB2FlxListener()
	{
		
		@Override
		public void onContact(B2FlxShape sprite1, B2FlxShape sprite2, Contact contact, Manifold oldManifold,
				ContactImpulse impulse)
		{
			// skip enemies that damage the screen
			if (!((Entity)sprite2).screenDamage)
			{
				// remove sprite from the enemy/bullet sensor
				bulletSensor.remove(sprite2);
			}
		}
	};
	
	/**
	 * Called each frame from update once money reaches the threshold; only walls whose isOpen is
	 * set are sent startEngine.
	 */
	@Override
	public void moveWalls()
	{
		if (leftWall.isOpen) leftWall.startEngine();
		if (rightWall.isOpen) rightWall.startEngine();
	}
	
	@Override
	public void stopWalls()
	{
		leftWall.stopEngine();
		rightWall.stopEngine();
	}
	
	@Override
	public void stopLeftWall()
	{
		leftWall.stopEngine();
	}
	
	@Override
	public void stopRightWall()
	{
		rightWall.stopEngine();
	}
	
	/**
	 * After the game ends the doors lock, otherwise they only close; gameOver sets gameFinished
	 * first so that it gets the lock.
	 */
	@Override
	public void closeDoors()
	{
		if (gameFinished)
		{
			leftWall.lockDoors();
			rightWall.lockDoors();
		}
		else
		{
			leftWall.closeGate();
			rightWall.closeGate();
		}
	}
	
	/**
	 * During a reset (GameManager.resetGame true) the gates are force-opened; otherwise they open
	 * normally.
	 */
	@Override
	public void openDoors()
	{
		if (GameManager.resetGame)
		{
			leftWall.forceOpenGate();
			rightWall.forceOpenGate();
		}
		else
		{
			leftWall.openGate();
			rightWall.openGate();
		}
	}
	
	@Override
	public void openLeftDoor()
	{
		leftWall.openGate();
	}
	
	@Override
	public void openRightDoor()
	{
		rightWall.openGate();
	}
	
	@Override
	public void closeLeftDoor()
	{
		leftWall.closeGate();
	}
	
	@Override
	public void closeRightDoor()
	{
		rightWall.closeGate();
	}
	
	/**
	 * pos tells where the item was caught: 0 and 2 collect it on the left or right side, and 1
	 * passes it to the itemFallDown hook. Items arriving after death or after the game ends are
	 * ignored.
	 */
	public IItem itemCallback = new IItem()
	{
		
		@Override
		public void onCallback(ItemAbstract item, int pos)
		{
			if (!player.alive || gameFinished)
			{
				
			}
			else
			{
				switch (pos)
				{
					case 0:
						// fall through
					case 2:
					{
						// Each non-zero or true field applies its own effect, so one item can
						// combine points, health, energy, time, money, boosts and combo.
						if (item.points != 0) checkScore(item.points);
						if (item.health != 0) eventSource.addHealth(item.health);
						if (item.energy != 0) eventSource.addEnergy(item.energy);
						if (item.time != 0) eventSource.addTime(item.time);
						if (item.money != 0) eventSource.addMoney(item.money);
						if (item.doubleDamage) eventSource.setDoubleDamage(true);
						if (item.doubleMoney) eventSource.setDoubleMoney(true);
						if (item.infiniteEnergy) eventSource.setInfiniteEnergy(true);
						if (item.combo != 0) checkCombo(item.combo);
						
						if (item.notify != "")
						{
							_popupX = 0;
							if (pos != 0) _popupX = FlxG.width - 200;
							showPopupText(_popupX, FlxG.height - 315, item.notify, item.colorText, item.sizeText);
						}
						
						// A bomb shows a side explosion, blasts around the item on the items layer
						// and closes the door on the side it was caught; pos 2 closes the right
						// door.
						if (item.bomb)
						{
							BombExplosion exp = (BombExplosion)_bombExplosions.getFirstAvailable();
							if (exp != null) exp.show(pos);
							_explosion.create(item.x, item.y, 150, 5, LayerManager.lyrItems);
							
							if (!gameFinished)
							{
								if (pos == 0)
								{
									closeLeftDoor();
								}
								else
								{
									closeRightDoor();
								}
							}
						}
						
						if (item.weapon)
						{
							// The weapon goes into the slot that matches pos, so a side catch
							// fills the left (0) or right (2) slot.
							player.attachWeapon(item.weaponType, pos);
						}
						
						// Mobile achievement counters advance only until their achievement
						// unlocks.
						if (FlxG.mobile)
						{
							if (item instanceof Bomb && !SwarmData.UNLOCKED_BOMBA.isUnlocked)
							{
								SwarmData.AMOUNT_OF_BOMBS.progress++;
								if (SwarmData.AMOUNT_OF_BOMBS.progress >= SwarmData.BOMBA)
								{
									SwarmData.unlockAchievement(SwarmConsts.Achievement.BOMBA_ID, SwarmData.UNLOCKED_BOMBA);
								}
							}
							
							if (item instanceof DiamondLarge && !SwarmData.UNLOCKED_QUEEN_OF_DIAMONDS.isUnlocked)
							{
								SwarmData.AMOUNT_OF_DIAMONDS.progress++;
								if (SwarmData.AMOUNT_OF_DIAMONDS.progress >= SwarmData.QUEEN_OF_DIAMONDS)
								{
									SwarmData.unlockAchievement(SwarmConsts.Achievement.QUEEN_OF_DIAMONDS_ID, SwarmData.UNLOCKED_QUEEN_OF_DIAMONDS);
								}
							}
							
							if (item instanceof GemLarge && !SwarmData.UNLOCKED_GEM_KING.isUnlocked)
							{
								SwarmData.AMOUNT_OF_GEMS.progress++;
								if (SwarmData.AMOUNT_OF_GEMS.progress >= SwarmData.GEM_KING)
								{
									SwarmData.unlockAchievement(SwarmConsts.Achievement.GEM_KING_ID, SwarmData.UNLOCKED_GEM_KING);
								}
							}
						}
					}
						;
						break;
					case 1:
					{
						itemFallDown(item);
					}
						break;
				}
			}
		}
	};
	
	/**
	 * Items leave the items layer before the cache is killed. The static layers are detached
	 * before super.destroy and cleared after it. Then timers and tweens are cleared, music is
	 * stopped, the texture atlases are released, and every reference, the listener fields
	 * included, is nulled.
	 */
	@Override
	public void destroy()
	{
		ItemCache.removeFromLayer(LayerManager.lyrItems);
		ItemCache.killCache();
		LayerManager.removeFromState();
		super.destroy();
		LayerManager.clear();
		
		((FlxTimerPlusManager)FlxG.getPlugin(FlxTimerPlusManager.class)).clear();
		((TweenPlugin)FlxG.getPlugin(TweenPlugin.class)).clear();
		
		resultMusic = null;
		
		if (FlxG.music != null)
		{
			FlxG.music.stop();
			FlxG.music = null;
		}
		Music.currentBackgroundMusic = null;
		
		FlxG.disposeTextureAtlas(Assets.PACK);
		if (Assets.pauseIsPacked)
		{
			FlxG.disposeTextureAtlas("atlas/Pause.txt");
			Assets.pauseIsPacked = false;
		}
		
		eventSource.removeAllObservers();
		eventSource.destroy();
		eventSource = null;
		pauseMenu = null;
		resultMenu = null;
		
		shootArea = null;
		btnLeft = null;
		btnRight = null;
		btnNextTarget = null;
		btnPrevTarget = null;
		btnDefend = null;
		
		lockOn = null;
		ready = null;
		statusSign = null;
		warningSign = null;
		messageSign = null;
		
		enemySensor = null;
		bulletSensor = null;
		
		_explosion = null;
		_textPopup = null;
		explosions = null;
		_bombExplosions = null;
		_playerEmitter = null;
		
		player = null;
		leftWall = null;
		rightWall = null;
		
		sequence = null;
		
		onHitPlayer = null;
		onHitEnemy = null;
		onHitSolidBegin = null;
		onHitSolidPre = null;
		onHitSolidPost = null;
		onHitEffectBegin = null;
		onHitEffectEnd = null;
		
		onEnemySensorBegin = null;
		onEnemySensorEnd = null;
		onBulletSensorBegin = null;
		onBulletSensorEnd = null;
		
		startGame = null;
		shoot = null;
		defence = null;
		nextTarget = null;
		prevTarget = null;
		sBuffer = null;
	}
	
	/**
	 * Only the END event starts play; ready is killed so the countdown display leaves the scene.
	 */
	protected TweenCallback startGame = new TweenCallback()
	{
		@Override
		public void onEvent( int type, BaseTween<?> source )
		{
			if ( type == TweenCallback.END )
			{
				gameStarted = true;
				ready.kill();
				startGame();
			}
		}
	};
	
	/**
	 * Wraps the private methods so HUD widgets can call them; destroy nulls these wrappers.
	 */
	private IFlxButton shoot = new IFlxButton()
	{
		
		@Override
		public void callback()
		{
			GameStateAbstract.this.shoot();
		}
	};
	
	private IFlxButton defence = new IFlxButton()
	{
		
		@Override
		public void callback()
		{
			GameStateAbstract.this.defence();
		}
	};
	
	private IFlxButton prevTarget = new IFlxButton()
	{
		
		@Override
		public void callback()
		{
			GameStateAbstract.this.prevTarget();
		}
	};
	
	private IFlxButton nextTarget = new IFlxButton()
	{
		
		@Override
		public void callback()
		{
			GameStateAbstract.this.nextTarget();
		}
	};
	
	public abstract void sendPageView();
	
	public abstract void setAssetFile();
	
	public abstract void setBackground();
	
	public abstract void setGameType();
}
