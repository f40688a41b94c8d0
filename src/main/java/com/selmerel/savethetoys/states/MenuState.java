/*
 * Main menu screen of the game. It builds the shared layer stack, two walls and falling items as a
 * backdrop, and three groups of menu buttons that slide in and out with tweens. The main group
 * shows first. Play slides in the game-type group, and when arcade progress is saved, Arcade
 * slides in a Continue/New Game group. _currentGroup and the two-slot _prevGroup record which
 * group is on screen and which to return to, and the back callback walks that record backwards.
 * The buttons that leave the menu play a sound, lock all buttons and switch state, and all but
 * Leaderboards fade to black first; destroy tears down the shared layers, item cache, tweens and
 * music.
 */
package com.selmerel.savethetoys.states;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.cache.ItemCache;
import com.selmerel.savethetoys.decor.BackgroundFactory;
import com.selmerel.savethetoys.events.IPopup;
import com.selmerel.savethetoys.items.ItemAbstract;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;
import com.selmerel.savethetoys.ui.hud.BackButton;
import com.selmerel.savethetoys.ui.hud.MenuButton;
import com.selmerel.savethetoys.ui.hud.MenuButtonSmall;
import com.selmerel.savethetoys.ui.hud.Popup;
import com.selmerel.savethetoys.wall.Wall;
import com.swarmconnect.Swarm;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxSprite;
import org.flixel.event.IFlxButton;
import org.flixel.event.IFlxCamera;
import org.flixel.plugin.tweens.TweenPlugin;
import org.flixel.plugin.tweens.TweenSprite;
import org.flxbox2d.B2FlxState;
import org.flxbox2d.common.math.B2FlxMath;

public class MenuState extends B2FlxState {
	
	/**
	 * Slot 0 holds the main group once game types have been shown. Slot 1 holds the game-type
	 * group while the arcade group is shown and is null otherwise, which is how back knows how
	 * deep the menu is.
	 */
	private Array<FlxGroup> _prevGroup;
	private FlxGroup arcadeButtons;
	private FlxGroup gametypeButtons;
	private FlxGroup mainButtons;
	private BackButton backButton;
	private MenuButtonSmall helpButton;
	private FlxGroup _currentGroup;
	private Popup _popUpArcade;
	private Popup _popUpExit;
	private boolean _exit;
	/**
	 * x for a centred button: half the screen width less 138. Groups waiting off screen sit at
	 * FlxG.width instead.
	 */
	protected final float CENTER = FlxG.width*0.5f-138;
	
	public MenuState() {
		_exit = false;
	}
	
	/**
	 * Shared by both popups: it locks every menu button while a popup is open and unlocks them all
	 * when it is cancelled.
	 */
	IPopup onPopup = new IPopup() {

		@Override
		public void onShow() {
			disableAllButtons();
		}

		@Override
		public void onCancel() {
			enableAllButtons();
		}
	};
	
	IFlxButton showArcadePopup = new IFlxButton() {
		@Override
		public void callback() {
			// _popUpArcade is built only when arcade save data was found, which is also the only
			// case in which this callback is given to a button.
			_popUpArcade.show();
		}
	};
	
	IFlxButton showExitPopup = new IFlxButton() {
		@Override
		public void callback() {
			_popUpExit.show();
		}
	};
	
	IFlxButton showGameTypes = new IFlxButton() {
		@Override
		public void callback() {
			// The main group slides left and fades out while the game types slide in from the
			// right edge to CENTER, each button starting 0.15 s after the one before.
			moveButtons(-276, 0, mainButtons);
			moveButtons(CENTER, 1, gametypeButtons,
				new IMenu() {
					@Override
					public void onComplete() {
						// This runs once for each game-type button as it finishes, so the state is
						// already set when the first one arrives.
						_currentGroup = gametypeButtons;
						_prevGroup.set(0,mainButtons);
					}
				});
			
			// The tween targets the back button's own x, so it does not move; it only times its
			// appearance, showing it after the 1 s delay plus 0.55 s.
			Tween.to(backButton, TweenSprite.X, 0.55f)
			.target(backButton.x)
			.delay(1f)
			.setCallbackTriggers(TweenCallback.COMPLETE)
			.setCallback(new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					if(type == TweenCallback.COMPLETE) {
						backButton.show();
					}
				}
			})
			.start(TweenPlugin.manager);
			
		}
	};
	
	IFlxButton gotoHelp = new IFlxButton() {
		@Override
		public void callback() {
			playStartSound();
			// Buttons are locked before the 0.4 s fade so a second tap cannot start another switch
			// during the fade.
			disableAllButtons();
			FlxG.fade(0xFF000000, 0.4f, new IFlxCamera() {
				@Override
				public void callback() {
					FlxG.switchState(new HelpState());
				}
			});
		}
	};
	
	IFlxButton gotoOptions = new IFlxButton() {
		@Override
		public void callback() {
			playStartSound();
			disableAllButtons();
			FlxG.fade(0xFF000000, 0.4f, new IFlxCamera() {
				@Override
				public void callback() {
					FlxG.switchState(new OptionState());
				}
			});
		}
	};
	
	IFlxButton quitGame = new IFlxButton() {
		@Override
		public void callback() {
			FlxG.fade(0xFF000000, 0.75f, new IFlxCamera() {
				@Override
				public void callback() {
					// Set before exiting so destroy disposes the texture atlas, which it keeps on
					// any other state switch.
					_exit = true;
					Gdx.app.exit();
				}
			});
		}
	};
	
	IFlxButton showArcade = new IFlxButton() {
		@Override
		public void callback() {
			// Hidden during the slide and shown again by the completion callback once the arcade
			// group is in place.
			backButton.hide();
			moveButtons(-276, 0, gametypeButtons);
			moveButtons(CENTER, 1, arcadeButtons,
				new IMenu() {
					@Override
					public void onComplete() {
						backButton.show();
						_currentGroup = arcadeButtons;
						// Game types are remembered in slot 1, while slot 0 still holds the main
						// group.
						_prevGroup.set(1,gametypeButtons);
					}
				});
		}
	};
	
	IFlxButton startClassic = new IFlxButton() {
		@Override
		public void callback() {
			playStartSound();
			disableAllButtons();
			FlxG.fade(0xFF000000, 0.4f, new IFlxCamera() {
				@Override
				public void callback() {
					FlxG.switchState(new PreloaderState(new ClassicPlayState()));
				}
			});
		}
	};	
	
	IFlxButton startNoDrops = new IFlxButton() {
		@Override
		public void callback() {
			playStartSound();
			disableAllButtons();
			FlxG.fade(0xFF000000, 0.4f, new IFlxCamera() {
				@Override
				public void callback() {
					FlxG.switchState(new PreloaderState(new NoDropsPlayState()));
				}
			});
		}
	};
	
	IFlxButton startTimeAttack = new IFlxButton() {
		@Override
		public void callback() {
			playStartSound();
			disableAllButtons();
			FlxG.fade(0xFF000000, 0.4f, new IFlxCamera() {
				@Override
				public void callback() {
					FlxG.switchState(new PreloaderState(new TimeAttackPlayState()));
				}
			});
		}
	};
	
	IFlxButton startInvasion = new IFlxButton() {
		@Override
		public void callback() {
			playStartSound();
			disableAllButtons();
			FlxG.fade(0xFF000000, 0.4f, new IFlxCamera() {
				@Override
				public void callback() {
					FlxG.switchState(new PreloaderState(new InvasionPlayState()));
				}
			});
		}
	};
	
	IFlxButton startContinueArcade = new IFlxButton() {
		@Override
		public void callback() {
			playStartSound();
			disableAllButtons();
			FlxG.fade(0xFF000000, 0.4f, new IFlxCamera() {
				@Override
				public void callback() {
					// The Continue entry passes false, whereas the New Game path uses the
					// no-argument constructor.
					FlxG.switchState(new PreloaderState(new ArcadePlayState(false)));
				}
			});
		}
	};
	
	IFlxButton startNewArcade = new IFlxButton() {
		@Override
		public void callback() {
			playStartSound();
			disableAllButtons();
			FlxG.fade(0xFF000000, 0.4f, new IFlxCamera() {
				@Override
				public void callback() {
					FlxG.switchState(new PreloaderState(new ArcadePlayState()));
				}
			});
		}
	};
	
	IFlxButton gotoHighScore = new IFlxButton() {
		@Override
		public void callback() {
			// Shows Swarm's leaderboards only on mobile with Swarm initialised and logged in.
			// Otherwise it opens the local lists.
			playStartSound();
			if(FlxG.mobile && Swarm.isInitialized() && Swarm.isLoggedIn()) {
				if(FlxG.mobile) Swarm.showLeaderboards();	
			} else {
				// Unlike the other switches this one has no fade, so the buttons are locked just
				// before the immediate switch.
				disableAllButtons();
				FlxG.switchState(new HighScoreState());
			}
		}
	};
	
	IFlxButton gotoCredits = new IFlxButton() {
		@Override
		public void callback() {
			playStartSound();
			disableAllButtons();
			FlxG.fade(0xFF000000, 0.4f, new IFlxCamera() {
				@Override
				public void callback() {
					FlxG.switchState(new CreditsState());
				}
			});	
		}
	};
	
	IFlxButton back = new IFlxButton() {
		@Override
		public void callback() {
			backButton.playSound();
			backButton.hide();
			// The visible group leaves to the right edge, where groups wait before sliding in, so
			// it can come back later.
			moveButtons(FlxG.width, 0, _currentGroup);
			// A filled slot 1 means the arcade group is showing, so the game types return, become
			// current and the slot is cleared.
			if(_prevGroup.get(1)!=null) {
				moveButtons(CENTER, 1, _prevGroup.get(1),
					new IMenu() {
						@Override
						public void onComplete() {
							backButton.show();
						}
					});
				_currentGroup = _prevGroup.get(1);
				_prevGroup.set(1,null);
			} else {
				// Game types were showing, so the main group from slot 0 returns and the back
				// button stays hidden.
				moveButtons(CENTER, 1, _prevGroup.get(0));
			}
		}
	};
	
	@Override
	public void create() {		
		super.create();
		
		Assets.setPackName("atlas/Main.txt");
		// Two null slots are added so that set(0) and set(1) in the callbacks and get(1) in back
		// always find an index.
		_prevGroup = new Array<FlxGroup>(2);
		_prevGroup.add(null);
		_prevGroup.add(null);
		// Without a save to read, Arcade starts a new game, as the save's own default does.
		Integer[] arcadeSave = { 1, 0, 3 };
		
		// Preferences are loaded here, before Save.musicEnabled is read at the end of create.
		if(Save.open()) {
			Save.loadPreferences();
			arcadeSave = Save.getArcadeSave();
			Save.close();
		}
		
		// Layers are added in a fixed order, which is their drawing order. The menu puts its
		// backdrop, items and buttons on the layers it needs.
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
		
		BackgroundFactory.createBackgroundStripes();
		
		LayerManager.lyrBackground2.add(new FlxSprite(FlxG.width/2-166, 110, Assets.get("logo")));
		Wall leftWall = new Wall(0, 640);
		LayerManager.lyrSolid.add(leftWall);
		leftWall.startEngine();
		// The second wall sits 32 pixels in from the right edge and is flipped by the true flag.
		Wall rightWall = new Wall(FlxG.width-32, 640, true);
		LayerManager.lyrSolid.add(rightWall);
		rightWall.startEngine();
		
		// The cache is attached to the item layer before createItems takes items from it.
		ItemCache.addToLayer(LayerManager.lyrItems);
		ItemCache.reloadCache(null);
		
		// Fixed counts of some item codes, plus one code picked at random from a range on each
		// later call, make the falling backdrop differ between visits.
		createItems(14,7);
		createItems(15,7);
		createItems(16,3);
		createItems(17,3);
		createItems(18,3);
		createItems(25,2);
		createItems(26,2);
		createItems(27,2);
		createItems((int)B2FlxMath.randomRange(19,21), 1);
		createItems((int)B2FlxMath.randomRange(19,21), 1);
		createItems((int)B2FlxMath.randomRange(28,30),1);
		createItems((int)B2FlxMath.randomRange(28,30),1);
		createItems((int)B2FlxMath.randomRange(22,24),1);
		createItems((int)B2FlxMath.randomRange(22,24),1);
		createItems((int)B2FlxMath.randomRange(31,33),1);

		// Starts hidden because the main group needs no back step.
		backButton = new BackButton(17, FlxG.height - 157,back);
		backButton.hide();
		LayerManager.lyrHUD.add(backButton);
		LayerManager.lyrHUD.add(helpButton=new MenuButtonSmall(12,12,"Help",gotoHelp));
		// --------------------------------------------------
		final float y = 320f;

		mainButtons = new FlxGroup();
		// All five buttons share x and a base y; createButton stacks them by how many the group
		// already holds.
		createButton(CENTER,  y, mainButtons, "Play", showGameTypes);
		createButton(CENTER,  y, mainButtons, "Leaderboards", gotoHighScore);
		createButton(CENTER,  y, mainButtons, "Credits", gotoCredits);
		createButton(CENTER,  y, mainButtons, "Options", gotoOptions);
		createButton(CENTER,  y, mainButtons, "Quit", showExitPopup);
		LayerManager.lyrHUD.add(mainButtons);

		_popUpExit = new Popup(37, 274,onPopup);
		_popUpExit.setTitle("Quit game");
		_popUpExit.setInfo("Are you sure you want to quit?");
		_popUpExit.cancelButton.label.setText("No");
		_popUpExit.addComponent(26,184,  new MenuButtonSmall(0,0, "Yes", quitGame));
		add(_popUpExit);
		// --------------------------------------------------
		gametypeButtons = new FlxGroup();
		createButton(FlxG.width, y, gametypeButtons, "Classic", startClassic);
		createButton(FlxG.width, y, gametypeButtons, "No Drops", startNoDrops);
		createButton(FlxG.width, y, gametypeButtons, "Time Attack", startTimeAttack);
		// An arcadeSave[0] of 1 means there is no arcade game to continue, so Arcade starts a new
		// game at once. Any other value leads to the Continue/New Game group.
		if(arcadeSave[0]==1) {
			createButton(FlxG.width, y, gametypeButtons, "Arcade", startNewArcade);
		} else {
			createButton(FlxG.width, y, gametypeButtons, "Arcade", showArcade);
		}
		createButton(FlxG.width, y, gametypeButtons, "Invasion", startInvasion);
		LayerManager.lyrHUD.add(gametypeButtons);
		// --------------------------------------------------
		arcadeButtons = new FlxGroup();
		// The arcade group and its overwrite warning are built only in that case. Otherwise the
		// group stays empty and _popUpArcade stays null.
		if(arcadeSave[0]!=1) {
			createButton(FlxG.width, y, arcadeButtons, "Continue", startContinueArcade);
			createButton(FlxG.width, y, arcadeButtons, "New Game", showArcadePopup);
			add(_popUpArcade = new Popup(37, 274,onPopup));
			_popUpArcade.setTitle("Warning!");
			_popUpArcade.setInfo("Save Data found. The Save Data will be erased if you start a new game?");
			_popUpArcade.addComponent(26,184,  new MenuButtonSmall(0,0, "Yes", startNewArcade));
		}
		LayerManager.lyrHUD.add(arcadeButtons);
		// --------------------------------------------------
		
		_currentGroup = mainButtons;
		
		if(Save.musicEnabled) FlxG.playMusic("music/main_theme.ogg");
		FlxG.flash(0xFF000000, 0.4f );
		
		GimmeGems.actionResolver.showAds(true);
		
		Assets.disposeGarbage();
		System.gc();
	}
	
	/**
	 * Adds items to scene on create state.
	 * @param itemCode
	 * @param amount
	 */
	private void createItems(int itemCode, int amount) {
		// Takes up to amount free items for itemCode from the pool. If the pool runs out,
		// getFirstAvailable gives null and fewer items fall.
		FlxGroup g = ItemCache.getItemGroup(itemCode);
		for(int i=0; i<amount; i++) {
			ItemAbstract item = (ItemAbstract)g.getFirstAvailable();
			if(item!=null) {
				item.chance = -1;
				item.fall();
			}
		}
	}
	
	/**
	 * Disables all buttons.
	 */
	public void disableAllButtons() {
		// arcadeButtons may be empty, in which case its loop does nothing.
		disableButtons(arcadeButtons);
		disableButtons(gametypeButtons);
		disableButtons(mainButtons);
		backButton.disable();
		helpButton.disable();
	}

	/**
	 * Enables all buttons.
	 */
	public void enableAllButtons() {
		enableButtons(arcadeButtons);
		enableButtons(gametypeButtons);
		enableButtons(mainButtons);
		backButton.enable();
		helpButton.enable();
	}
	
	public void createButton(float x, float y, FlxGroup buttons, String label, 
			IFlxButton callback, boolean locked) {
		// Each new button goes 81 pixels (66 plus 15) below the previous one. With y at 320, the
		// third button (l 2) lands at 320 + 132 + 30 = 482.
		int l = buttons.length;
		buttons.add(new MenuButton(x, l * 66 + y + l * 15,
				label, callback, locked));
	}

	public void createButton(float x, float y, FlxGroup buttons, String label, 
			IFlxButton callback) {
		createButton(x,y,buttons,label,callback,false);
	}

	public void disableButtons(FlxGroup group) {
		// Every member is cast to MenuButton, so these groups must hold only menu buttons; locking
		// and disabling happen together.
		for (int i = 0; i < group.length; i++) {
			((MenuButton)group.members.get(i)).setLocked(true);
			((MenuButton)group.members.get(i)).disable();
		}
	}

	public void enableButtons(FlxGroup group) {
		for (int i = 0; i < group.length; i++) {
			((MenuButton)group.members.get(i)).setLocked(false);
			((MenuButton)group.members.get(i)).enable();
		}
	}
	
	/**
	 * Slides and fades the buttons of a group.
	 * @param x
	 * @param alpha
	 * @param group
	 * @param callback
	 */
	public void moveButtons(float x, float alpha, FlxGroup group, final IMenu callback) {
		// Button i starts after 0.1 s plus 0.15 s times i. With five buttons, the last starts at
		// 0.7 s and ends its 0.55 s slide at 1.25 s.
		float delay=0;
		for (int i = 0; i < group.length; i++) {	
			delay = 0.15f * i;
			final MenuButton button = (MenuButton)group.members.get(i);
			Timeline.createParallel()
			.delay(0.1f)
			.push(Tween.to(button, TweenSprite.X, 0.55f)
					.target(x)
					.delay(delay))
			.push(Tween.to(button, TweenSprite.ALPHA, 0.4f)
					.target(alpha)
					.delay(delay))
			.setCallbackTriggers(TweenCallback.BEGIN | TweenCallback.COMPLETE)
			.setCallback(new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					// Each button is disabled while it moves and enabled when it is done, even
					// when it ends off screen at alpha 0. The callback runs once for every button,
					// not once for the group.
					switch (type) {
					case TweenCallback.BEGIN:
						button.disable();
						break;
					case TweenCallback.COMPLETE:
						button.enable();
						if(callback!=null) {
							callback.onComplete();
						}
						break;
					}
				}
			})
			.start(TweenPlugin.manager);
		}
	}
	
	public void moveButtons(float x, float alpha, FlxGroup group) {
		moveButtons(x, alpha, group, null);
	}
	
	private void playStartSound() {
		// Plays only when sound is enabled in the saved settings.
		if(Save.soundEnabled)Sound.SndSelect.play(true);
	}
		
	@Override
	public void destroy() {
		// The cache is detached from the item layer before it is killed, and the shared layers
		// leave the state before super.destroy.
		ItemCache.removeFromLayer(LayerManager.lyrItems);
		ItemCache.killCache();
		LayerManager.removeFromState();
		super.destroy();
		// Layers are cleared and running tweens dropped, so no slide callback fires after the
		// state is gone.
		LayerManager.clear();
		((TweenPlugin)FlxG.getPlugin(TweenPlugin.class)).clear();
		// Music is stopped only when it is enabled, the same condition under which create started
		// it.
		if(Save.musicEnabled && FlxG.music!=null) {
			FlxG.music.stop();
			FlxG.music= null;
		}
		if(_exit) FlxG.disposeTextureAtlas(Assets.PACK);
		
		// References are dropped so these objects can be collected by the gc call below.
		backButton = null;
		mainButtons = null;
		gametypeButtons = null;
		_currentGroup = null;
		_prevGroup.clear();
		_prevGroup = null;
		arcadeButtons = null;
		_popUpArcade = null;
		
		showGameTypes = null;
		gotoOptions = null;
		quitGame = null;
		showArcade = null;
		startClassic = null;
		startNoDrops = null;
		startTimeAttack = null;
		startInvasion = null;
		startContinueArcade = null;
		startNewArcade = null;
		gotoHighScore = null;
		gotoCredits = null;
		gotoHelp = null;
		back = null;
		helpButton = null;
		System.gc();
	}
}
