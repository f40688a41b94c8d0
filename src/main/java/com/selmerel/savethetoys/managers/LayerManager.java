/*
 * Holds the game's display layers as shared static groups, so any class can add sprites to a layer
 * such as items or HUD without a reference to the running state. The groups are created once and
 * reused: removeFromState detaches them all from the current FlxState, clear empties them so they
 * can be filled again, and destroy releases them. reset does nothing beyond calling clear.
 */
package com.selmerel.savethetoys.managers;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxState;

public class LayerManager {
	
	/**
	 * Every field is static and final, so these exact group objects outlive any one state and keep
	 * whatever was added to them until clear is called.
	 */
	public final static FlxGroup lyrBackground1 = new FlxGroup();
	public final static FlxGroup lyrBackground2 = new FlxGroup();

	public final static FlxGroup lyrBosses = new FlxGroup();
	public final static FlxGroup lyrBossEffect = new FlxGroup();
	public final static FlxGroup lyrBossBullets = new FlxGroup();
	public final static FlxGroup lyrBossesFront = new FlxGroup();
	
	public final static FlxGroup lyrPlayer = new FlxGroup();
	public final static FlxGroup lyrBullets = new FlxGroup();

	public final static FlxGroup lyrEnemies = new FlxGroup();
	public final static FlxGroup lyrEnemies2 = new FlxGroup();
	public final static FlxGroup lyrSolid = new FlxGroup();
	
	public final static FlxGroup lyrItems = new FlxGroup();

	public final static FlxGroup lyrWeapons = new FlxGroup();
	public final static FlxGroup lyrEffects = new FlxGroup();
	public final static FlxGroup lyrForground = new FlxGroup();
	public final static FlxGroup lyrHUD = new FlxGroup();
	public final static FlxGroup lyrResult = new FlxGroup();

	/**
	 * Delegates to clear, so the groups stay attached to the state and remain usable.
	 */
	public static void reset(){
		clear();
	}
	
	public static void removeFromState(){
		// Acts on whatever state FlxG reports as current, so it must run while the state holding
		// the layers is still the active one.
		final FlxState s = FlxG.getState();
		// The second argument asks flixel to splice the group out of the state's member list
		// rather than leave an empty slot; the group and its contents are left as they are.
		s.remove(lyrBackground1,true);
		s.remove(lyrBackground2,true);
		
		s.remove(lyrBosses,true);
		s.remove(lyrPlayer,true);
		s.remove(lyrBullets,true);
		
		s.remove(lyrBossEffect,true);
		s.remove(lyrBossBullets,true);
		s.remove(lyrBossesFront,true);		
		s.remove(lyrEnemies,true);
		s.remove(lyrEnemies2,true);
		s.remove(lyrSolid,true);
		s.remove(lyrItems,true);
		s.remove(lyrWeapons,true);
		s.remove(lyrEffects,true);
		s.remove(lyrForground,true);
		s.remove(lyrHUD,true);
		s.remove(lyrResult,true);
	}
	
	/**
	 * Empties each group without destroying its members, so the same layers can be filled again
	 * for the next round.
	 */
	public static void clear()
	{
		if (lyrBackground1 != null) lyrBackground1.clear();
		if (lyrBackground2 != null) lyrBackground2.clear();

		if (lyrBosses != null) lyrBosses.clear();
		if (lyrBossEffect != null) lyrBossEffect.clear();
		if (lyrBossBullets != null) lyrBossBullets.clear();
		if (lyrBossesFront != null) lyrBossesFront.clear();
		if (lyrItems != null) lyrItems.clear();
		if (lyrBullets != null) lyrBullets.clear();
		
		if (lyrWeapons != null) lyrWeapons.clear();
		if (lyrPlayer != null) lyrPlayer.clear();
		if (lyrEnemies != null) lyrEnemies.clear();
		if (lyrEnemies2 != null) lyrEnemies2.clear();
		if (lyrSolid != null) lyrSolid.clear();

		if (lyrEffects != null) lyrEffects.clear();
		if (lyrForground != null) lyrForground.clear();
		
		if (lyrHUD != null) lyrHUD.clear();
		if (lyrResult != null) lyrResult.clear();
	}
	
	/**
	 * Destroys each group and its members; the static fields still point at these same destroyed
	 * groups afterwards.
	 */
	public static void destroy()
	{
		if (lyrBackground1 != null) lyrBackground1.destroy();
		if (lyrBackground2 != null) lyrBackground2.destroy();

		if (lyrBosses != null) lyrBosses.destroy();
		if (lyrBossEffect != null) lyrBossEffect.destroy();
		if (lyrBossBullets != null) lyrBossBullets.destroy();
		if (lyrBossesFront != null) lyrBossesFront.destroy();
		if (lyrItems != null) lyrItems.destroy();
		if (lyrBullets != null) lyrBullets.destroy();
		
		if (lyrWeapons != null) lyrWeapons.destroy();
		if (lyrPlayer != null) lyrPlayer.destroy();
		if (lyrEnemies != null) lyrEnemies.destroy();
		if (lyrEnemies2 != null) lyrEnemies2.destroy();
		if (lyrSolid != null) lyrSolid.destroy();
		
		if (lyrEffects != null) lyrEffects.destroy();
		if (lyrForground != null) lyrForground.destroy();
		
		if (lyrHUD != null) lyrHUD.destroy();
		if (lyrResult != null) lyrResult.destroy();
	}
}
