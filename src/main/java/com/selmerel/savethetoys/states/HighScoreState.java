/*
 * Shows saved high-score tables for five game modes, one table at a time, with a column of mode
 * buttons and a back button. create() reads every table from the save into its own group of
 * invisible texts, then slides in the table for the mode given to the constructor. Each switch
 * tweens the current table out and the chosen one in, disables all mode buttons, and starts a
 * one-second countdown in update(). When the countdown ends, every button except the shown mode's
 * is enabled again. The back button fades to black and returns to the main menu.
 */
package com.selmerel.savethetoys.states;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;
import com.selmerel.savethetoys.ui.hud.BackButton;
import com.selmerel.savethetoys.ui.hud.MenuButtonSmall;

import java.text.DecimalFormat;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxText;
import org.flixel.event.IFlxButton;
import org.flixel.event.IFlxCamera;
import org.flixel.plugin.tweens.TweenPlugin;
import org.flixel.plugin.tweens.TweenSprite;

/**
 * Highscore state.
 */
public class HighScoreState extends MenuStateAbstract {

    // Consts
    public static final int CLASSIC = 0;
    /**
     * These values, together with CLASSIC (0), are the game types that the switch in create() maps
     * to a table and a button.
     */
    public static final int ARCADE = 1;
    public static final int NODROP = 2;
    public static final int INVASION = 3;
    public static final int TIMEATTACK = 4;

    // Members
    private FlxGroup _buttons;
    private MenuButtonSmall _classicButton;
    private MenuButtonSmall _arcadeButton;
    private MenuButtonSmall _nodropButton;
    private MenuButtonSmall _invasionButton;
    private MenuButtonSmall _timeattackButton;
    // Empty until create() reads the save, and empty for good when the save does not open.
    private FlxGroup _classicScores = new FlxGroup();
    private FlxGroup _arcadeScores = new FlxGroup();
    private FlxGroup _nodropScores = new FlxGroup();
    private FlxGroup _invasionScores = new FlxGroup();
    private FlxGroup _timeattackScores = new FlxGroup();
    private BackButton _backButton;
    /**
     * The table currently shown, which the next switch hides. It starts as an empty group, so the
     * first hide tweens nothing.
     */
    private FlxGroup _currentView = new FlxGroup();
    /**
     * The button left disabled when the countdown ends, meaning the button of the table being
     * shown.
     */
    private MenuButtonSmall _disableButton;
    /**
     * Picks the table shown first. A value outside 0 to 4 leaves every table hidden and
     * _disableButton null.
     */
    private int _gameType;
    /**
     * Seconds left before the buttons are re-enabled. Zero or below means no countdown is running.
     */
    private float _delayCounter;
    private DecimalFormat df;

    public HighScoreState(int gameType) {
        this._gameType = gameType;
    }

    public HighScoreState() {
        this(CLASSIC);
    }

    @Override
    public void create() {
        super.create();

        //Format Number without decimal places
        df = new DecimalFormat("#");

        // Buttons
        _buttons = new FlxGroup();
        // The buttons must exist before any scores are built, because createScores calls
        // moveScores, which walks _buttons to disable them.
        LayerManager.lyrHUD.add(_buttons);

        _classicButton = createButton(10, 50, _buttons, "Classic", showClassic);
        _nodropButton = createButton(10, 50, _buttons, "No Drops", showNoDrops);
        _timeattackButton = createButton(10, 50, _buttons, "Time Atk", showTimeAttack);
        _arcadeButton = createButton(10, 50, _buttons, "Arcade", showArcade);
        _invasionButton = createButton(10, 50, _buttons, "Invasion", showInvasion);

        // If the save does not open, the groups stay empty; the switch below then shows nothing
        // but still disables the buttons for a second.
        if (Save.open()) {
            // Classic Scores
            _classicScores = createScores(Save.getScores(Save.HIGHSCORE_CLASSIC));
            add(_classicScores);

            // Arcade Scores
            _arcadeScores = createScores(Save.getScores(Save.HIGHSCORE_ARCADE));
            add(_arcadeScores);

            // No Drops Scores
            _nodropScores = createScores(Save.getScores(Save.HIGHSCORE_NODROPS));
            add(_nodropScores);

            // Invasion Scores
            _invasionScores = createScores(Save.getScores(Save.HIGHSCORE_INVASION));
            add(_invasionScores);

            // Time Attack Scores
            _timeattackScores = createTimeAttackScores(Save.getScores(Save.HIGHSCORE_TIMEATTACK));
            add(_timeattackScores);

            Save.close();
        }

        switch (_gameType) {
            case CLASSIC:
                _classicScores.visible = true;
                _disableButton = _classicButton;
                moveScores(160, 1, _classicScores);
                break;

            case ARCADE:
                _arcadeScores.visible = true;
                moveScores(160, 1, _arcadeScores);
                _disableButton = _arcadeButton;
                break;

            case NODROP:
                _nodropScores.visible = true;
                moveScores(160, 1, _nodropScores);
                _disableButton = _nodropButton;
                break;

            case INVASION:
                _invasionScores.visible = true;
                moveScores(160, 1, _invasionScores);
                _disableButton = _invasionButton;
                break;

            case TIMEATTACK:
                _timeattackScores.visible = true;
                moveScores(160, 1, _timeattackScores);
                _disableButton = _timeattackButton;
                break;
        }

        // Back Button
        _backButton = new BackButton(17, FlxG.height - 127, back);
        LayerManager.lyrHUD.add(_backButton);
    }

    /**
     * Stacks buttons 81 pixels apart (66 plus 15) starting at y. For example, the fifth button,
     * Invasion at index 4, sits at 4 * 81 + 50 = 374. The button order here is not the order of
     * the game-type constants.
     */
    public MenuButtonSmall createButton(float x, float y, FlxGroup buttons, String label, IFlxButton callback) {
        int l = buttons.length;
        MenuButtonSmall b = new MenuButtonSmall(x, l * 66 + y + l * 15, label, callback);
        b.label.setSize(34);
        b.label.offset.y = -14;
        buttons.add(b);
        return b;
    }

    public FlxGroup createScores(Float[] scores) {
        FlxGroup group = new FlxGroup();

        for (int i = 0; i < scores.length; i++) {
            // Each score is a right-aligned text 300 pixels wide, with rows 40 pixels apart
            // starting at 60; for example, the third score is at y 140.
            FlxText text = new FlxText(160, i * 40 + 60, 300, df.format(scores[i])).setFormat("fonts/BradBunR.ttf", 30, 0xffffff, "right", 0xBF000000);
            group.add(text);
            // Each text starts invisible. moveScores then tweens the texts added so far to x 0
            // with alpha 0, and the table slides in from there when shown.
            text.setAlpha(0);
            moveScores(0, 0, group);
        }

        return group;
    }

    /**
     * Works like createScores, but Float.toString keeps the fraction, so 12.5 prints as "12.5"
     * rather than being rounded.
     */
    public FlxGroup createTimeAttackScores(Float[] scores) {
        FlxGroup group = new FlxGroup();

        for (int i = 0; i < scores.length; i++) {
            FlxText text = new FlxText(160, i * 40 + 60, 300, Float.toString(scores[i])).setFormat("fonts/BradBunR.ttf", 30, 0xffffff, "right", 0xBF000000);
            group.add(text);
            text.setAlpha(0);
            moveScores(0, 0, group);
        }

        return group;
    }

    /**
     * Starts one parallel x-and-alpha tween per text in the group and disables every mode button.
     * It then restarts the one-second countdown that update() uses to re-enable them.
     */
    public void moveScores(float x, float alpha, final FlxGroup group) {
        // Disable buttons
        disableButtons();

        int l = group.length;
        _delayCounter = 1;

        // Tween each score text of the group to the given x and alpha
        for (int i = 0; i < l; i++) {
            // Each text starts 0.05 seconds after the previous one. With 13 texts, the last alpha
            // tween ends at 12 * 0.05 + 0.4 = 1 second, which matches the countdown.
            float delay = i * 0.05f;
            final FlxText text = (FlxText) group.members.get(i);

            // The first tween targets x over 0.25 s and the second targets alpha over 0.4 s. When
            // a shown text's pair completes, the group becomes _currentView.
            Timeline.createParallel()
                    .push(Tween.to(text, TweenSprite.X, 0.25f).target(x).delay(delay))
                    .push(Tween.to(text, TweenSprite.ALPHA, 0.4f).target(alpha).delay(delay))
                    .setCallbackTriggers(TweenCallback.COMPLETE)
                    .setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int type, BaseTween<?> source) {
                            switch (type) {
                                case TweenCallback.COMPLETE:
                                    // Only a showing move (alpha above zero) makes the group
                                    // current, and only once one of its texts finishes. An empty
                                    // group therefore never becomes current.
                                    if (alpha > 0) {
                                        _currentView = group;
                                    }
                                    break;
                            }
                        }
                    })
                    .start(TweenPlugin.manager);
        }
    }

    // Event Handlers
    IFlxButton showClassic = new IFlxButton() {
        @Override
        public void callback() {
            // Set before the tweens start, so this mode's button is the one that stays disabled
            // when the countdown ends.
            _disableButton = _classicButton;
            moveScores(0, 0, _currentView); // Hide!
            moveScores(160, 1, _classicScores); // Show
        }
    };

    IFlxButton showArcade = new IFlxButton() {
        @Override
        public void callback() {
            _disableButton = _arcadeButton;
            moveScores(0, 0, _currentView); // Hide!
            moveScores(160, 1, _arcadeScores); // Show
        }
    };

    IFlxButton showNoDrops = new IFlxButton() {
        @Override
        public void callback() {
            _disableButton = _nodropButton;
            moveScores(0, 0, _currentView); // Hide!
            moveScores(160, 1, _nodropScores); // Show
        }
    };

    IFlxButton showInvasion = new IFlxButton() {
        @Override
        public void callback() {
            _disableButton = _invasionButton;
            moveScores(0, 0, _currentView); // Hide!
            moveScores(160, 1, _invasionScores); // Show
        }
    };

    IFlxButton showTimeAttack = new IFlxButton() {
        @Override
        public void callback() {
            _disableButton = _timeattackButton;
            moveScores(0, 0, _currentView); // Hide!
            moveScores(160, 1, _timeattackScores); // Show
        }
    };

    IFlxButton showLocal = new IFlxButton() {
        @Override
        public void callback() {
        }
    };

    /**
     * Enables every button except the given one, then disables it. The button must not be null.
     */
    private void toggleButtons(MenuButtonSmall button) {
        MenuButtonSmall b;

        for (int i = 0; i < _buttons.length; i++) {
            b = (MenuButtonSmall) _buttons.members.get(i);

            if (!b.equals(button)) {
                b.enable();
            }
        }
        button.disable();
    }

    private void disableButtons() {
        MenuButtonSmall b;

        for (int i = 0; i < _buttons.length; i++) {
            b = (MenuButtonSmall) _buttons.members.get(i);
            b.disable();
        }
    }

    IFlxButton back = new IFlxButton() {
        @Override
        public void callback() {
            // Hiding the back button before the 0.2 second fade keeps it from being pressed again.
            _backButton.hide();
            FlxG.fade(0xff000000, 0.2f, new IFlxCamera() {
                @Override
                public void callback() {
                    FlxG.switchState(new MenuState());
                }

            });
        }
    };

    @Override
    public void update() {
        // Counts down by frame time before the parent update. When the counter crosses zero, the
        // buttons are re-enabled once.
        if (_delayCounter > 0) {
            _delayCounter -= FlxG.elapsed;

            if (_delayCounter <= 0) {
                toggleButtons(_disableButton);
            }
        }

        super.update();
    }

    @Override
    public void destroy() {
        super.destroy();

        _backButton = null;

        _classicButton = null;
        _arcadeButton = null;
        _nodropButton = null;
        _invasionButton = null;
        _timeattackButton = null;

        _buttons = null;

        _classicScores = null;
        _arcadeScores = null;
        _nodropScores = null;

        _currentView = null;
        _disableButton = null;

        System.gc();
    }
}
