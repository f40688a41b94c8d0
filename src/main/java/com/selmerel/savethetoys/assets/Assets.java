/*
 * Central table of asset names: texture atlas description paths, frame names inside atlases,
 * background image paths and font files, all held as static string constants. Frame names are
 * joined with a pack name by get, using either the shared PACK set through setPackName or a pack
 * passed in, producing a "pack:frame" string built in the shared Constants.sBuffer. disposeGarbage
 * releases a fixed atlas and font from the flixel library's data folder. Everything is static, so
 * the pack name and the buffer are shared by every caller in the program.
 */
package com.selmerel.savethetoys.assets;

import com.selmerel.savethetoys.Constants;

import org.flixel.FlxG;

/**
 * Has only static members, so callers use it through the class name.
 */
public class Assets {

	/**
	 * Public static flag that starts at false; being static it holds one value for the whole
	 * program.
	 */
	public static boolean pauseIsPacked = false;
	
	/**
	 * Pack name that get(String) puts before the colon; static and mutable, so a setPackName call
	 * changes the result of every later get(String) anywhere. Being non-final it is read at run
	 * time, unlike the final constants below, which Java inlines into the classes that use them.
	 */
	public static String PACK = "";
	
	//texture atlases
	public static final String ATLAS_SPLASHSCREEN 		= "atlas/SplashScreen.txt";
	/**
	 * Each atlas constant is a relative path to a .txt atlas description under atlas/; as
	 * compile-time constants their values are copied into using classes, so an edit here needs
	 * those classes recompiled.
	 */
	public static final String ATLAS_MAIN 				= "atlas/Main.txt";
	public static final String ATLAS_PRELOADER 			= "atlas/Preloader.txt";
	public static final String ATLAS_CLASSIC			= "atlas/Classic.txt";
	public static final String ATLAS_INVASION			= "atlas/Invasion.txt";
	public static final String ATLAS_TIMEATTACK			= "atlas/TimeAttack.txt";
	public static final String ATLAS_NODROPS			= "atlas/NoDrops.txt";
	/**
	 * Ten numbered stage atlases, Stage1 to Stage10, follow one naming pattern that ATLAS_STAGE
	 * can also produce.
	 */
	public static final String ATLAS_STAGE1				= "atlas/Stage1.txt";
	public static final String ATLAS_STAGE2				= "atlas/Stage2.txt";
	public static final String ATLAS_STAGE3				= "atlas/Stage3.txt";
	public static final String ATLAS_STAGE4				= "atlas/Stage4.txt";
	public static final String ATLAS_STAGE5				= "atlas/Stage5.txt";
	public static final String ATLAS_STAGE6				= "atlas/Stage6.txt";
	public static final String ATLAS_STAGE7				= "atlas/Stage7.txt";
	public static final String ATLAS_STAGE8				= "atlas/Stage8.txt";
	public static final String ATLAS_STAGE9				= "atlas/Stage9.txt";
	public static final String ATLAS_STAGE10			= "atlas/Stage10.txt";
	/**
	 * Prefix only, with no number or extension: appending a number and ".txt", for 3 giving
	 * "atlas/Stage3.txt", yields the same text as ATLAS_STAGE3.
	 */
	public static final String ATLAS_STAGE				= "atlas/Stage";
	public static final String ATLAS_HELP				= "atlas/Help.txt";
	public static final String ATLAS_PAUSE				= "atlas/Pause.txt";
	
	
	//sprite frame names
	public static final String ImgLogo 					= "logo";
	/**
	 * Frame names are bare and carry no pack; get adds one, so get(ImgLogoMini, "game") returns
	 * "game:logo_mini". get only joins strings and does no lookup, so a value that does not match
	 * a frame name exactly is not caught here.
	 */
	public static final String ImgLogoMini				= "logo_mini";
	/**
	 * Most values start with a category word and underscore such as hud_, boss_, enemy_, item_,
	 * bullet_, effect_ or weapon_, though some, like logo, tray, tilt and gate, have none.
	 */
	public static final String ImgButton				= "hud_button";
	public static final String ImgMenuButtonSmall		= "hud_menubutton_small";
	public static final String ImgCircleButton			= "hud_circlebutton";
	public static final String ImgHUDHeart				= "hud_heart";
	public static final String ImgHUDLockOnInner		= "hud_lockon_inner";
	public static final String ImgHUDLockOnOuter		= "hud_lockon_outer";
	public static final String ImgHUDRocket				= "hud_rocket";
	public static final String ImgWindow				= "hud_window";
	public static final String ImgSwitch				= "hud_switch";
	public static final String ImgSwarm					= "hud_swarm";
	public static final String ImgShootButton			= "hud_shootbutton";
	public static final String ImgThumb					= "hud_thumb";
	public static final String ImgTimer					= "hud_timer";
	public static final String ImgGravity				= "effect_gravity";
	public static final String ImgTray					= "tray";
	public static final String ImgAnalog				= "hud_analog";
	public static final String ImgBase					= "hud_base";
	public static final String ImgMenuButton			= "hud_menubutton";
	public static final String ImgBackButton			= "hud_backbutton";
	public static final String ImgTilt					= "tilt";
	public static final String ImgTiltSlider			= "tilt_slider";
	public static final String ImgPirateship			= "boss_pirateship";
	public static final String ImgBulletVulcan			= "bullet_vulcancannon";
	public static final String ImgBulletLightningBolt	= "bullet_lightningbolt";
	public static final String ImgIceExplosion			= "effect_ice";
	public static final String ImgIceBow				= "weapon_icebow";
	public static final String ImgIcicle				= "bullet_icicle";
	public static final String ImgMagicBox				= "item_magicbox";
	public static final String ImgIceBox				= "item_icebox";
	public static final String ImgIceMine				= "enemy_icemine";
	/**
	 * Mast names come in pairs whose second value adds a trailing g, as boss_mast43 and
	 * boss_mast43g; basket, cannon and flag below do the same, and each half of a pair is its own
	 * frame name.
	 */
	public static final String ImgMast4_3				= "boss_mast43";
	public static final String ImgMast4_3g				= "boss_mast43g";
	public static final String ImgMast4_2				= "boss_mast42";
	public static final String ImgMast4_2g				= "boss_mast42g";
	public static final String ImgMast4_1				= "boss_mast41";
	public static final String ImgMast4_1g				= "boss_mast41g";
	public static final String ImgShipBasket			= "boss_basket";
	public static final String ImgShipBasketG			= "boss_basketg";
	public static final String ImgShipCannon			= "boss_cannon";
	public static final String ImgShipCannonG			= "boss_cannong";
	public static final String ImgShipFlag			= "boss_flag";
	public static final String ImgShipFlagG			= "boss_flagg";
	public static final String ImgGhostShip				= "boss_ghostship";
	public static final String ImgBulletBlueFire		= "bullet_bluefire";
	public static final String ImgBulletPurpleFire		= "bullet_purplefire";
	public static final String ImgMast3_3				= "boss_mast33";
	public static final String ImgMast3_3g				= "boss_mast33g";
	public static final String ImgMast3_2				= "boss_mast32";
	public static final String ImgMast3_2g				= "boss_mast32g";
	public static final String ImgMast3_1				= "boss_mast31";
	public static final String ImgMast3_1g				= "boss_mast31g";
	public static final String ImgSubmarine				= "enemy_submarine";
	public static final String ImgZeppelinBoss			= "boss_zeppelin";
	public static final String ImgZeppelinBoss2			= "boss_zeppelin2";
	public static final String ImgTurretHolder			= "boss_turretholder";
	public static final String ImgMineHolder			= "boss_mineholder";
	public static final String ImgBombHolder			= "boss_bombholder";
	public static final String ImgWallLeft				= "wall_left";
	public static final String ImgWallRight				= "wall_right";
	public static final String ImgGate					= "gate";
	public static final String ImgGateTop				= "gate_top";
	public static final String ImgGateBottom			= "gate_bottom";
	public static final String ImgMast2_3				= "boss_mast23";
	public static final String ImgMast2_3g				= "boss_mast23g";
	public static final String ImgMast2_2				= "boss_mast22";
	public static final String ImgMast2_2g				= "boss_mast22g";
	public static final String ImgMast2_1				= "boss_mast21";
	public static final String ImgMast2_1g				= "boss_mast21g";
	public static final String ImgGhost					= "boss_ghost";
	public static final String ImgMeteor				= "enemy_meteor";
	public static final String ImgMeteorBig				= "enemy_meteorbig";
	public static final String ImgMeteorSmall			= "enemy_meteorsmall";
	public static final String ImgHelicopter1			= "enemy_helicopter1";
	public static final String ImgHelicopter2			= "enemy_helicopter2";
	public static final String ImgParachute				= "enemy_parachute";
	public static final String ImgPropellor				= "enemy_propellor";
	public static final String ImgPropellor2			= "enemy_propellor2";
	public static final String ImgPropellor2Small			= "enemy_propellor2small";
	public static final String ImgMast1_2				= "boss_mast12";
	public static final String ImgMast1_2g				= "boss_mast12g";
	public static final String ImgMast1_1				= "boss_mast11";
	public static final String ImgMast1_1g				= "boss_mast11g";
	public static final String ImgBasket				= "enemy_basket";
	public static final String ImgBasket2				= "enemy_basket2";
	public static final String ImgBackgroundWhite		= "background_white";
	public static final String ImgBackgroundStripes		= "background_stripes";
	public static final String ImgSplashScreenLogoDark 	= "splashscreen_logo_dark";
	public static final String ImgSplashScreenLogoGlow 	= "splashscreen_logo_glow";
	public static final String ImgParticlePlayer		= "effect_particles_player";
	public static final String ImgSatellite				= "enemy_satellite";
	public static final String ImgSolarPanel			= "enemy_solarpanel";
	public static final String ImgSpaceship				= "enemy_spaceship";
	/**
	 * The category in the value does not always follow the constant's wording: ImgGrenade maps to
	 * enemy_grenade while ImgBombLarge maps to item_bomblarge, so the string decides it.
	 */
	public static final String ImgGrenade				= "enemy_grenade";
	public static final String ImgBombLarge				= "item_bomblarge";
	public static final String ImgMine					= "enemy_mine";
	public static final String ImgSafetyBox				= "enemy_safetybox";
	/**
	 * Ten numbered splash screen frames run from splashscreen1 to splashscreen10 with no separator
	 * before the number.
	 */
	public static final String ImgSplashScreen1			= "splashscreen1";
	public static final String ImgSplashScreen2			= "splashscreen2";
	public static final String ImgSplashScreen3			= "splashscreen3";
	public static final String ImgSplashScreen4			= "splashscreen4";
	public static final String ImgSplashScreen5			= "splashscreen5";
	public static final String ImgSplashScreen6			= "splashscreen6";
	public static final String ImgSplashScreen7			= "splashscreen7";
	public static final String ImgSplashScreen8			= "splashscreen8";
	public static final String ImgSplashScreen9			= "splashscreen9";
	public static final String ImgSplashScreen10		= "splashscreen10";
	public static final String ImgRocket				= "rocket";
	public static final String ImgLightLine				= "effect_light_line";
	public static final String ImgLaserSmall			= "bullet_lasersmall";
	public static final String ImgLight1				= "effect_light1";
	public static final String ImgLight2				= "effect_light2";
	public static final String ImgLaserBottom			= "effect_laserbottom";
	public static final String ImgLaserBig				= "bullet_laserbig";
	public static final String ImgLaserMothership		= "bullet_laser_mothership";
	/**
	 * Size variants append small or large directly, as item_diamondsmall or item_gemlarge, except
	 * the energy one, item_energy_small, which has an underscore before small.
	 */
	public static final String ImgClock					= "item_clock";
	public static final String ImgDiamond				= "item_diamond";
	public static final String ImgDiamondLarge			= "item_diamondlarge";
	public static final String ImgDiamondSmall			= "item_diamondsmall";

	public static final String ImgGem					= "item_gem";
	public static final String ImgGemSmall				= "item_gemsmall";
	public static final String ImgGemLarge				= "item_gemlarge";
	public static final String ImgEnergy				= "item_energy";
	public static final String ImgSmallEnergy			= "item_energy_small";
	public static final String ImgCannon				= "weapon_cannon";
	public static final String ImgVulcanCannon			= "weapon_vulcancannon";
	public static final String ImgMegaVulcan			= "weapon_megavulcan";
	public static final String ImgMagicWand				= "weapon_wand";
	public static final String ImgBomb					= "item_bomb";
	public static final String ImgCannonBall			= "enemy_cannonball";
	public static final String ImgBarBorder				= "bar_border";
	public static final String ImgBarBattery				= "bar_battery";
	public static final String ImgBarHealth					= "bar_health";
	public static final String ImgBarShadow					= "bar_shadow";
	

	/**
	 * Boxes named after weapons, such as item_cannonbox, item_vulcanbox and item_gatlingbox, are
	 * item_ frames, while the weapons themselves are weapon_ frames.
	 */
	public static final String ImgBarrel				= "enemy_barrel";
	public static final String ImgCoin					= "item_coin";
	public static final String ImgCrate					= "item_crate";
	public static final String ImgCannonBox				= "item_cannonbox";
	public static final String ImgStarBox				= "item_starbox";	
	public static final String ImgStarExplosion			= "effect_star";	
	/**
	 * Three numbered explosion frames, effect_explosion1 to effect_explosion3; per-weapon
	 * explosion frames such as effect_gatling appear further down under their own names.
	 */
	public static final String ImgExplosion1			= "effect_explosion1";
	public static final String ImgExplosion2			= "effect_explosion2";
	public static final String ImgExplosion3			= "effect_explosion3";
	public static final String ImgSmallExplosion		= "effect_small";
	public static final String ImgHealth				= "item_health";
	public static final String ImgInfiniteEnergy		= "item_infiniteenergy";
	public static final String ImgDoubleDamage			= "item_doubledamage";
	public static final String ImgDoubleMoney			= "item_doublemoney";
	public static final String ImgVulcanBox				= "item_vulcanbox";
	public static final String ImgGatlingBox			= "item_gatlingbox";
	public static final String ImgBulletEnemyVulcan		= "bullet_enemyvulcan";
	public static final String ImgBulletFireball		= "bullet_fireball";
	public static final String ImgFrontMast				= "boss_frontmast";	
	public static final String ImgMotherShip			= "boss_mothership";
	public static final String ImgMotherShipBottom		= "boss_mothership_bottom";
	public static final String ImgMotherShipTop			= "boss_mothership_top";
	public static final String ImgTorpedoBig			= "bullet_torpedobig";
	public static final String ImgTorpedo				= "bullet_torpedo";
	public static final String ImgTorpedoSmall			= "bullet_torpedosmall";
	public static final String ImgTorpedoTiny			= "bullet_torpedotiny";
	public static final String ImgBombDrop				= "enemy_bombdrop";
	public static final String ImgBombExplosion			= "effect_bomb";
	public static final String ImgGiantTurret			= "boss_giantturret";
	public static final String ImgGatling				= "weapon_gatling";
	public static final String ImgGatlingExplosion		= "effect_gatling";
	public static final String ImgVulcanExplosion		= "effect_vulcan";
	public static final String ImgCannonExplosion		= "effect_cannon";
	public static final String ImgBulletGatling			= "bullet_gatling";
	public static final String ImgTeleportSmall			= "effect_teleportsmall";
	public static final String ImgTeleportBig			= "effect_teleportbig";
	public static final String ImgBulletStar			= "bullet_star";
	public static final String ImgShootingStar			= "weapon_star";
	public static final String ImgBulletBill			= "bullet_bulletbill";
	public static final String ImgBulletSmall			= "bullet_small";
	public static final String ImgBalloon				= "enemy_balloon";
	public static final String ImgUfo					= "enemy_ufo";
	public static final String ImgUfo2					= "enemy_ufo2";
	public static final String ImgUfoBig				= "enemy_ufobig";
	public static final String ImgZeppelin				= "enemy_zeppelin";
	public static final String ImgHotAirBalloon1		= "enemy_hotairballoon1";
	public static final String ImgShark					= "enemy_shark";
	public static final String ImgSharkBig				= "enemy_sharkbig";
	public static final String ImgPresent				= "enemy_present";
	public static final String ImgSailboat				= "enemy_sailboat";
	public static final String ImgNuke					= "enemy_nuke";
	public static final String ImgSeamine				= "enemy_seamine";
	public static final String ImgWindTurbine			= "enemy_windturbine";
	public static final String ImgJet					= "enemy_jet";
	public static final String ImgHelpTray				= "help_tray";
	public static final String ImgHelpShootArea			= "help_shootarea";
	public static final String ImgHelpCombo				= "help_combo";
	public static final String ImgHelpDefend			= "help_defend";
	public static final String ImgHelpIngame1			= "help_ingame1";
	public static final String ImgHelpIngame2			= "help_ingame2";
	
	//beneath
	public static final String ImgBGSpace						= "bgrepeat/bg_space.png";
	/**
	 * Two forms mix here: values under bgrepeat/ ending in .png are image file paths, the rest are
	 * bare frame names like those above. get adds a pack to either, so get(ImgBGSky, "game") gives
	 * "game:bgrepeat/bg_sky.png".
	 */
	public static final String ImgBGDarkClouds				= "bg_dark_clouds";
	public static final String ImgBGUnderWater				= "bgrepeat/bg_underwater.png";
	public static final String ImgBGSea						= "bgrepeat/bg_sea.png";
	public static final String ImgBGStorm					= "bgrepeat/bg_storm.png";
	public static final String ImgBGThunder1					= "bg_thunder1";
	public static final String ImgBGThunder2					= "bg_thunder2";
	public static final String ImgBGThunder3					= "bg_thunder3";
	public static final String ImgBGBigCloud				= "bg_bigcloud";
	public static final String ImgBGClouds				= "bg_clouds";
	public static final String ImgBGCloud1				= "bg_cloud1";
	public static final String ImgBGCloud2				= "bg_cloud2";
	public static final String ImgBGCloud3				= "bg_cloud3";
	public static final String ImgBGCloudStorm			= "bg_cloudstorm";
	public static final String ImgBGMoon				= "bg_moon";
	public static final String ImgBGMoon2				= "bg_moon2";
	public static final String ImgBGStar				= "bg_star";
	public static final String ImgBGSquares				= "bg_squares";
	public static final String ImgBGSunRay				= "bg_sunray";
	public static final String ImgBGSky					= "bgrepeat/bg_sky.png";
	public static final String ImgBGIce					= "bgrepeat/bg_ice.png";
	public static final String ImgBGPlanet				= "bg_planet";
	public static final String ImgBGOrangePurple		= "bgrepeat/bg_orange_purple.png";
	public static final String ImgBGGrey				= "bgrepeat/bg_grey.png";
	public static final String ImgBGInvasion			= "bgrepeat/bg_invasion.png";	
	public static final String ImgBGDark				= "bgrepeat/bg_dark.png";
	public static final String ImgBGPurple				= "bgrepeat/bg_purple.png";
	public static final String ImgBGIcePlatform			= "bg_ice_platform";
	
	public static final String ImgBGBlocks2			= "bg_blocks2";
	public static final String ImgBGSand			= "bg_sand2";
	public static final String ImgBGBlocks			= "bg_blocks";
	
	//layer
	public static final String ImgBackground					= "bgrepeat/background.png";
	/**
	 * ImgBackground2 is a bare frame name while its neighbours in this group are bgrepeat/ .png
	 * paths.
	 */
	public static final String ImgBackground2					= "background2";
	public static final String ImgBackgroundBlack				= "bgrepeat/background_black.png";
	public static final String ImgBackgroundBlack70				= "bgrepeat/background_black_70.png";
	
	
	//fonts
	public static final String FontUbuntuB					= "fonts/Ubuntu-B.ttf";
	/**
	 * Font values are paths to .ttf files under fonts/ rather than atlas frame names.
	 */
	public static final String FontBradyBunch				= "fonts/BradBunR.ttf";
	/**
	 * Same path as FontUbuntuB, so the default and the Ubuntu bold constant name one file;
	 * pointing the default elsewhere means changing only this value.
	 */
	public static final String FontDefault					= "fonts/Ubuntu-B.ttf";	
	
	
	/**
	 * Replaces the shared PACK: strings that earlier get(String) calls returned keep the old pack,
	 * while later calls use the new name. A null name is stored as given.
	 */
	public static void setPackName(String name){
		PACK = name;
	}
	
	/** returns "pack:frame" for the current pack **/
	public static String get(String img){
		// Clears the shared Constants.sBuffer first, otherwise text from the previous call would
		// stay in front of the new result.
		Constants.sBuffer.delete(0, Constants.sBuffer.length());
		// The order pack, colon, frame gives "game:hud_button" for PACK "game" and ImgButton.
		Constants.sBuffer.append(PACK);
		Constants.sBuffer.append(":");
		Constants.sBuffer.append(img);
		// The result is turned into a String here since the next get call empties and refills the
		// same buffer.
		return Constants.sBuffer.toString();
	}
	
	/**
	 * Builds the string the same way as get(String) but with the pack the caller gives; PACK is
	 * neither read nor changed, so get(ImgLogo, "menu") returns "menu:logo" whatever PACK holds.
	 */
	public static String get(String img, String pack){
		Constants.sBuffer.delete(0, Constants.sBuffer.length());
		Constants.sBuffer.append(pack);
		Constants.sBuffer.append(":");
		Constants.sBuffer.append(img);
		return Constants.sBuffer.toString();
	}
	
	/** disposes the default flixel atlas and font **/
	public static void disposeGarbage(){
		// Both resources are named by fixed paths under org/flixel/data rather than by constants
		// of this class, and the font call also gives size 8 along with its path.
		FlxG.disposeTextureAtlas("org/flixel/data/pack");
		FlxG.disposeFont("org/flixel/data/font/nokiafc22.ttf", 8);
	}
}
