/*
 * Holds every sound effect the game plays as a public static FlxSound field, split into a group
 * for the whole game, a group for action mode and a group used only in arcade mode. Each load
 * method builds new FlxSound objects for one group from ogg files under sounds/, and each dispose
 * method destroys that same group. A group must therefore be loaded before it is disposed, or the
 * destroy calls dereference null fields. Arcade is a superset of action: loadArcade runs
 * loadAction first, and disposeArcade runs disposeAction first. The fields are shared global
 * state, so every caller sees whatever the last load or dispose left in them.
 */
package com.selmerel.savethetoys.assets;

import org.flixel.FlxSound;

/**
 * Store sound effects.
 */
public class Sound {
    /**
     * Effect sound that are use by entire game
     */
    public static FlxSound SndSelect,
                            SndCancel,
                            SndPauseIn,
                            SndPauseOut,
                            SndWarning,
                            Snd3, Snd2, Snd1,
                            SndGo,
                            SndGateOpen, SndGateClose,
                            SndExplosion3,
                            SndCombo,
                            SndCoin, SndDiamondSmall, SndDiamond, SndDiamondLarge, SndGemSmall, SndGem, SndGemLarge, SndConsume, SndClock;
    /**
     * Sound that are use in action mode
     */
    public static FlxSound SndBombDropLaunch,
                            SndFireBallLaunch,
                            SndGatlingLaunch,
                            SndStarLaunch,
                            SndIcicleLaunch,
                            SndVulcanLaunch,
                            SndLaserLaunch1, SndLaserLaunch2, SndLaserCharge, SndLaserGiant,
                            SndLightningLaunch,
                            SndSmallBulletLaunch,
                            SndTorpedo,
                            SndVulcanExplosion,
                            SndExplosionLarge, SndExplosion2,
                            SndThunder, SndBarrel, SndBombDrop, SndMeteor, SndMeteor2,
                            SndTeleport, SndTeleport2,
                            SndBubble,
                            SndThrow,
                            SndWind,
                            SndGravity,
                            SndFireCannon, SndGatlingGun, SndIceBow, SndLightningRod, SndShoothingStar, SndVulcanCannon,
                            SndDie;

    /**
     * Sound that are use only in arcade mode
     */
    public static FlxSound SndGhostLaugh1, SndGhostLaugh2, SndRocket, Snd1UP;

    /**
     * Load default sound that will be use by entire game
     */
    public static void loadDefault() {
        // Each field gets a new FlxSound, and the FlxSound that loadEmbedded returns is what the
        // field keeps. Every sound in this class is loaded with the same two false flags and the
        // same trailing 1. Calling this method again replaces each reference with a newly built
        // object.
        SndSelect = new FlxSound().loadEmbedded("sounds/select.ogg", false, false, 1);
        SndCancel = new FlxSound().loadEmbedded("sounds/select3.ogg", false, false, 1);
        SndPauseIn = new FlxSound().loadEmbedded("sounds/pausein.ogg", false, false, 1);
        SndPauseOut = new FlxSound().loadEmbedded("sounds/pauseout.ogg", false, false, 1);
        SndWarning = new FlxSound().loadEmbedded("sounds/warning.ogg", false, false, 1);
        Snd3 = new FlxSound().loadEmbedded("sounds/3.ogg", false, false, 1);
        Snd2 = new FlxSound().loadEmbedded("sounds/2.ogg", false, false, 1);
        Snd1 = new FlxSound().loadEmbedded("sounds/1.ogg", false, false, 1);
        SndGo = new FlxSound().loadEmbedded("sounds/go.ogg", false, false, 1);
        SndGateOpen = new FlxSound().loadEmbedded("sounds/gate_open.ogg", false, false, 1);
        SndGateClose = new FlxSound().loadEmbedded("sounds/gate_close.ogg", false, false, 1);
        SndExplosion3 = new FlxSound().loadEmbedded("sounds/explosion3.ogg", false, false, 1);
        SndCombo = new FlxSound().loadEmbedded("sounds/combo.ogg", false, false, 1);
        SndCoin = new FlxSound().loadEmbedded("sounds/coin.ogg", false, false, 1);
        SndDiamondSmall = new FlxSound().loadEmbedded("sounds/diamond_small.ogg", false, false, 1);
        SndDiamond = new FlxSound().loadEmbedded("sounds/diamond.ogg", false, false, 1);
        SndDiamondLarge = new FlxSound().loadEmbedded("sounds/diamond_large.ogg", false, false, 1);
        SndGemSmall = new FlxSound().loadEmbedded("sounds/gem_small.ogg", false, false, 1);
        SndGem = new FlxSound().loadEmbedded("sounds/gem.ogg", false, false, 1);
        SndGemLarge = new FlxSound().loadEmbedded("sounds/gem_large.ogg", false, false, 1);
        SndConsume = new FlxSound().loadEmbedded("sounds/consume.ogg", false, false, 1);
        SndClock = new FlxSound().loadEmbedded("sounds/clock.ogg", false, false, 1);
    }

    /**
     * Load sound that will be use by action mode
     */
    public static void loadAction() {
        // Fills only the action-mode group and leaves the shared group as it is, so loadDefault
        // still has to be called separately for those sounds.
        SndBombDropLaunch = new FlxSound().loadEmbedded("sounds/bomb_drop2.ogg", false, false, 1);
        SndFireBallLaunch = new FlxSound().loadEmbedded("sounds/fireball_launching.ogg", false, false, 1);
        SndGatlingLaunch = new FlxSound().loadEmbedded("sounds/gatling_launching3.ogg", false, false, 1);
        SndStarLaunch = new FlxSound().loadEmbedded("sounds/star_launching.ogg", false, false, 1);
        SndIcicleLaunch = new FlxSound().loadEmbedded("sounds/icicle_launching.ogg", false, false, 1);
        SndVulcanLaunch = new FlxSound().loadEmbedded("sounds/vulcan_launching.ogg", false, false, 1);
        SndLaserLaunch1 = new FlxSound().loadEmbedded("sounds/laser2.ogg", false, false, 1);
        SndLaserLaunch2 = new FlxSound().loadEmbedded("sounds/laser3.ogg", false, false, 1);
        SndLaserCharge = new FlxSound().loadEmbedded("sounds/laser_charge.ogg", false, false, 1);
        SndLaserGiant = new FlxSound().loadEmbedded("sounds/laser_giant.ogg", false, false, 1);
        SndLightningLaunch = new FlxSound().loadEmbedded("sounds/lightning.ogg", false, false, 1);
        SndSmallBulletLaunch = new FlxSound().loadEmbedded("sounds/small_bullet_launching.ogg", false, false, 1);
        SndTorpedo = new FlxSound().loadEmbedded("sounds/torpedo.ogg", false, false, 1);
        SndVulcanExplosion = new FlxSound().loadEmbedded("sounds/vulcan_explosion.ogg", false, false, 1);
        SndExplosionLarge = new FlxSound().loadEmbedded("sounds/explosion_large.ogg", false, false, 1);
        SndExplosion2 = new FlxSound().loadEmbedded("sounds/explosion2.ogg", false, false, 1);
        SndThunder = new FlxSound().loadEmbedded("sounds/thunder.ogg", false, false, 1);
        SndBarrel = new FlxSound().loadEmbedded("sounds/barrel.ogg", false, false, 1);
        // Loads the same bomb_drop2.ogg file as SndBombDropLaunch above, but as a separate
        // FlxSound, so each can be played and destroyed on its own.
        SndBombDrop = new FlxSound().loadEmbedded("sounds/bomb_drop2.ogg", false, false, 1);
        SndMeteor = new FlxSound().loadEmbedded("sounds/meteor.ogg", false, false, 1);
        SndMeteor2 = new FlxSound().loadEmbedded("sounds/meteor2.ogg", false, false, 1);
        SndTeleport = new FlxSound().loadEmbedded("sounds/teleport.ogg", false, false, 1);
        SndTeleport2 = new FlxSound().loadEmbedded("sounds/teleport2.ogg", false, false, 1);
        SndBubble = new FlxSound().loadEmbedded("sounds/bubble.ogg", false, false, 1);
        SndThrow = new FlxSound().loadEmbedded("sounds/throw.ogg", false, false, 1);
        SndWind = new FlxSound().loadEmbedded("sounds/wind.ogg", false, false, 1);
        SndGravity = new FlxSound().loadEmbedded("sounds/gravity.ogg", false, false, 1);
        SndFireCannon = new FlxSound().loadEmbedded("sounds/fire_cannon.ogg", false, false, 1);
        SndGatlingGun = new FlxSound().loadEmbedded("sounds/gatling_gun.ogg", false, false, 1);
        SndIceBow = new FlxSound().loadEmbedded("sounds/ice_bow.ogg", false, false, 1);
        SndLightningRod = new FlxSound().loadEmbedded("sounds/lightning_rod.ogg", false, false, 1);
        SndShoothingStar = new FlxSound().loadEmbedded("sounds/shooting_star.ogg", false, false, 1);
        SndVulcanCannon = new FlxSound().loadEmbedded("sounds/vulcan_cannon.ogg", false, false, 1);
        SndDie = new FlxSound().loadEmbedded("sounds/die.ogg", false, false, 1);
    }

    /**
     * Load sound that will be use by arcade mode
     */
    public static void loadArcade() {
        // Arcade mode needs every action-mode sound, so this rebuilds that whole group before
        // adding the four arcade-only sounds. Calling loadAction and then loadArcade builds the
        // action group twice.
        loadAction();
        // These four fields are filled only here, so after a plain loadAction they stay null, or
        // still hold the objects from an earlier arcade load.
        SndGhostLaugh1 = new FlxSound().loadEmbedded("sounds/ghost_laugh_1.ogg", false, false, 1);
        SndGhostLaugh2 = new FlxSound().loadEmbedded("sounds/ghost_laugh_2.ogg", false, false, 1);
        Snd1UP = new FlxSound().loadEmbedded("sounds/1up.ogg", false, false, 1);
        SndRocket = new FlxSound().loadEmbedded("sounds/rocket.ogg", false, false, 1);
    }

    /**
     * Dispose default sound
     */
    public static void disposeDefault() {
        // Each destroy call dereferences its field, so this throws NullPointerException unless
        // loadDefault ran first. The fields keep pointing at the destroyed objects until dispose
        // sets them to null.
        SndSelect.destroy();
        SndCancel.destroy();
        SndPauseIn.destroy();
        SndPauseOut.destroy();
        SndWarning.destroy();
        Snd3.destroy();
        Snd2.destroy();
        Snd1.destroy();
        SndGo.destroy();
        SndGateOpen.destroy();
        SndGateClose.destroy();
        SndExplosion3.destroy();
        SndCombo.destroy();
        SndCoin.destroy();
        SndDiamondSmall.destroy();
        SndDiamond.destroy();
        SndDiamondLarge.destroy();
        SndGemSmall.destroy();
        SndGem.destroy();
        SndGemLarge.destroy();
        SndConsume.destroy();
        SndClock.destroy();
    }

    /**
     * Dispose sound related to action mode
     */
    public static void disposeAction() {
        // Has the same precondition as disposeDefault, but it is met by loadAction or loadArcade.
        // A destroyed sound stays referenced by its field until dispose clears it, so code that
        // plays it in between works on a destroyed object.
        SndBombDropLaunch.destroy();
        SndFireBallLaunch.destroy();
        SndGatlingLaunch.destroy();
        SndStarLaunch.destroy();
        SndIcicleLaunch.destroy();
        SndVulcanLaunch.destroy();
        SndLaserLaunch1.destroy();
        SndLaserLaunch2.destroy();
        SndLaserCharge.destroy();
        SndLaserGiant.destroy();
        SndLightningLaunch.destroy();
        SndSmallBulletLaunch.destroy();
        SndTorpedo.destroy();
        SndVulcanExplosion.destroy();
        SndExplosionLarge.destroy();
        SndExplosion2.destroy();
        SndThunder.destroy();
        SndBarrel.destroy();
        SndBombDrop.destroy();
        SndMeteor.destroy();
        SndMeteor2.destroy();
        SndTeleport.destroy();
        SndTeleport2.destroy();
        SndBubble.destroy();
        SndThrow.destroy();
        SndWind.destroy();
        SndGravity.destroy();
        SndFireCannon.destroy();
        SndGatlingGun.destroy();
        SndIceBow.destroy();
        SndLightningRod.destroy();
        SndShoothingStar.destroy();
        SndVulcanCannon.destroy();
        SndDie.destroy();
    }

    /**
     * Dispose sound related to arcade mode
     */
    public static void disposeArcade() {
        // Mirrors loadArcade: the action group goes first, then the four arcade-only sounds. Those
        // four are null, and fail here, if only loadAction was called.
        disposeAction();
        SndGhostLaugh1.destroy();
        SndGhostLaugh2.destroy();
        SndRocket.destroy();
        Snd1UP.destroy();
    }

    public static void dispose() {
        // Full teardown of all three groups, so it needs both loadDefault and loadArcade to have
        // run. If only loadAction ran, the arcade-only fields are null and disposeArcade fails on
        // them.
        disposeDefault();
        // The action group is reached through disposeArcade calling disposeAction, which is why no
        // separate disposeAction call appears here.
        disposeArcade();
        // Setting all sixty fields to null, in an order that differs from the declarations, drops
        // the references to the destroyed sounds. Later reads then see null rather than a
        // destroyed object, and a fresh load can start over.
        SndSelect = null;
        SndCancel = null;
        SndPauseIn = null;
        SndPauseOut = null;
        SndWarning = null;
        Snd3 = null;
        Snd2 = null;
        Snd1 = null;
        SndGo = null;
        SndFireCannon = null;
        SndGatlingGun = null;
        SndGhostLaugh1 = null;
        SndGhostLaugh2 = null;
        SndIceBow = null;
        SndLightningRod = null;
        SndShoothingStar = null;
        SndVulcanCannon = null;
        SndBombDropLaunch = null;
        SndFireBallLaunch = null;
        SndGatlingLaunch = null;
        SndStarLaunch = null;
        SndIcicleLaunch = null;
        SndVulcanLaunch = null;
        SndLaserLaunch1 = null;
        SndLaserLaunch2 = null;
        SndLaserCharge = null;
        SndLaserGiant = null;
        SndLightningLaunch = null;
        SndSmallBulletLaunch = null;
        SndTorpedo = null;
        SndCoin = null;
        SndDiamondSmall = null;
        SndDiamond = null;
        SndDiamondLarge = null;
        SndGemSmall = null;
        SndGem = null;
        SndGemLarge = null;
        SndConsume = null;
        SndClock = null;
        SndVulcanExplosion = null;
        SndExplosionLarge = null;
        SndExplosion2 = null;
        SndExplosion3 = null;
        SndThunder = null;
        SndBarrel = null;
        SndBombDrop = null;
        SndMeteor = null;
        SndMeteor2 = null;
        SndTeleport = null;
        SndTeleport2 = null;
        SndGateOpen = null;
        SndGateClose = null;
        SndBubble = null;
        SndThrow = null;
        SndWind = null;
        SndGravity = null;
        SndRocket = null;
        SndCombo = null;
        Snd1UP = null;
        // SndDie is the last of the sixty. After this line no field in the class holds a sound, so
        // loadDefault and loadArcade must run again before any sound is used.
        SndDie = null;
    }
}
