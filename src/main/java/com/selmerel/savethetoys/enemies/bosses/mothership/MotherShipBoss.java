/*
 * Composite that runs the mothership fight: it owns the bottom sprite and 54 lights as members,
 * keeps the Boss hull in the front boss layer, and each frame picks attacks for the hull by health
 * band. reset() positions the hull, places the bottom and lights at fixed offsets from it and
 * welds them on so they follow its body. When the hull dies its attacks stop and the bottom
 * flickers; once the hull no longer exists, the whole composite is killed.
 */
package com.selmerel.savethetoys.enemies.bosses.mothership;

import com.badlogic.gdx.utils.Array;
import com.selmerel.savethetoys.effects.Light1;
import com.selmerel.savethetoys.enemies.EnemyCombinedAbstract;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;
import org.flxbox2d.dynamics.joints.B2FlxWeldJoint;

public class MotherShipBoss extends EnemyCombinedAbstract
{
	protected Boss boss;
	protected MotherShipBottom bottom;
	
	protected Array<Light1> commonLights;
	protected Array<Light1> ringLights;
	
	/**
	 * Stays at 0 until reset(), so no attack is chosen before then.
	 */
	private float _attackCounter;
	
	/**
	 * Normal gap between attack picks, set to 5 seconds.
	 */
	protected float attackTime;
	/**
	 * _criticLevel is the health band, 0 to 3, that selects the attack table; _random holds the
	 * last roll.
	 */
	private int _random, _criticLevel;

	public MotherShipBoss(float x, float y, IItem callback)
	{
		super();		
		add(bottom = new MotherShipBottom(x, y));
		
		// The hull is added to its own front layer, not to this group.
		LayerManager.lyrBossesFront.add(boss = new Boss(x, y, callback));
		
		commonLights = new Array<Light1>(23);
		for (int i = 0; i < 23; ++i) {
			commonLights.add(new Light1(x, y));
			add(commonLights.get(i));
		}
		
		ringLights = new Array<Light1>(31);
		for (int i = 0; i < 31; ++i) {
			ringLights.add(new Light1(x, y));
			add(ringLights.get(i));
		}
		
		// Starts dead; reset() brings the parts back.
		this.kill();
		this.attackTime = 5;
		_criticLevel = 0;
	}
	
	@Override
	public void update()
	{
		// Checked every frame, so stopAttack() and an endless flicker(-1) repeat while the hull is
		// dead.
		if (!boss.alive)
		{
			boss.stopAttack();
			bottom.flicker(-1);
		}
		
		if (!boss.exists)
		{
			kill();
		}
		// Bands against maxHealth 7000: level 1 covers 5250 down to just above 3500, and level 2
		// runs down to just above 1750. The != checks make each assignment happen only when the
		// band changes.
		if (boss.health <= boss.maxHealth * .75f && boss.health > boss.maxHealth * .50f && _criticLevel != 1) {
			_criticLevel = 1;
		}
		if (boss.health <= boss.maxHealth * .50f && boss.health > boss.maxHealth * .25f && _criticLevel != 2) {
			_criticLevel = 2;
		}
		// Level 3 is 1750 or less; entering it fires the giant laser once and delays the next pick
		// to 9 s.
		if (boss.health <= boss.maxHealth * .25f && _criticLevel != 3) {
			_criticLevel = 3;
			boss.shootGiantLaser();
			_attackCounter = 9;
		}
		
		// When the timer runs out it is rearmed to attackTime first, so a case below can override
		// it.
		if (_attackCounter > 0) {
			_attackCounter -= FlxG.elapsed;
			if (_attackCounter <= 0) {
				_attackCounter = attackTime;
				switch(_criticLevel) {
					case 0:
						// FlxG.random() lies in [0, 1), so the roll is 0, 1 or 2; for example 0.7
						// * 3 = 2.1 gives 2, which releases three UFOs.
						_random = (int)(FlxG.random() * 3);
						switch(_random) {
							case 0:
								boss.shootLaser(2);
								break;
							case 1:
								boss.shootLaserSpread(2);
								break;
							case 2:
								boss.releaseUfo(3);
								break;
						}
						break;
					case 1:
						_random = (int)(FlxG.random() * 3);
						switch(_random) {
							case 0:
								boss.shootLaserSpread(3);
								break;
							case 1:
								boss.shootBigLaser(2);
								break;
							case 2:
								boss.releaseUfo(4);
								break;
						}
						break;
					case 2:
						// From here on there are four choices, and the last one also draws on the
						// second UFO pool.
						_random = (int)(FlxG.random() * 4);
						switch(_random) {
							case 0:
								boss.shootLaser(3);
								break;
							case 1:
								boss.shootBigLaser(3);
								break;
							case 2:
								boss.shootPurpleFireball(5);
								break;
							case 3:
								boss.releaseUfo(4);
								boss.releaseUfo2(1);
								break;
						}
						break;
					case 3:
						_random = (int)(FlxG.random() * 4);
						switch(_random) {
							case 0:
								boss.shootBigLaser(3);
								break;
							case 1:
								boss.shootPurpleFireball(6);
								break;
							case 2:
								boss.releaseUfo(4);
								boss.releaseUfo2(2);
								break;
							case 3:
								// One roll in three fires the giant laser with a 9 s wait;
								// otherwise the pick is retried 0.1 s later.
								_random = (int)(FlxG.random() * 3);
								_attackCounter = 9;
								if (_random == 0) {
									boss.shootGiantLaser();
								} else {
									_attackCounter = .1f;
								}
								break;
						}
						break;
				}
			}
		}
		
		super.update();
	}
	
	@Override
	public void reset(float _x, float _y)
	{
		// The hull is reset first because every part below is positioned from boss.x and boss.y.
		super.reset(_x, _y);
		boss.reset(_x, _y);
		bottom.reset(boss.x - 16, boss.y + 32);
		// The weld is created after the bottom is placed, so the joint keeps the 16-left, 32-down
		// offset.
		new B2FlxWeldJoint(bottom, boss).create();
		
		// Hand-set offsets for each light on the hull artwork; indices must stay below the 23
		// built in the constructor.
		commonLights.get(0).reset(boss.x - 166, boss.y + 15);
		commonLights.get(1).reset(boss.x - 163, boss.y + 11);
		commonLights.get(2).reset(boss.x - 132, boss.y - 58);
		commonLights.get(3).reset(boss.x - 128, boss.y - 60);
		commonLights.get(4).reset(boss.x - 124, boss.y - 70);
		commonLights.get(5).reset(boss.x - 107, boss.y - 47);
		commonLights.get(6).reset(boss.x - 104, boss.y - 49);
		commonLights.get(7).reset(boss.x - 101, boss.y - 51);
		commonLights.get(8).reset(boss.x - 100, boss.y - 24);
		commonLights.get(9).reset(boss.x - 89, boss.y - 6);
		commonLights.get(10).reset(boss.x - 84, boss.y - 7);
		commonLights.get(11).reset(boss.x - 83, boss.y - 18);
		commonLights.get(12).reset(boss.x - 75, boss.y - 17);
		commonLights.get(13).reset(boss.x + 60, boss.y - 22);
		commonLights.get(14).reset(boss.x + 67, boss.y - 23);
		commonLights.get(15).reset(boss.x + 69, boss.y - 6);
		commonLights.get(16).reset(boss.x + 73, boss.y - 17);
		commonLights.get(17).reset(boss.x + 75, boss.y - 31);
		commonLights.get(18).reset(boss.x + 113, boss.y - 17);
		commonLights.get(19).reset(boss.x + 108, boss.y - 64);
		commonLights.get(20).reset(boss.x + 128, boss.y - 57);
		commonLights.get(21).reset(boss.x + 152, boss.y - 11);
		commonLights.get(22).reset(boss.x + 156, boss.y - 7);
		
		// 31 ring lights along a shallow arc, 36 to 44 below the hull origin.
		ringLights.get(0).reset(boss.x - 94, boss.y + 36);
		ringLights.get(1).reset(boss.x - 91, boss.y + 37);
		ringLights.get(2).reset(boss.x - 85, boss.y + 39);
		ringLights.get(3).reset(boss.x - 81, boss.y + 40);
		ringLights.get(4).reset(boss.x - 76, boss.y + 41);
		ringLights.get(5).reset(boss.x - 72, boss.y + 42);
		ringLights.get(6).reset(boss.x - 64, boss.y + 42);
		ringLights.get(7).reset(boss.x - 57, boss.y + 43);
		ringLights.get(8).reset(boss.x - 52, boss.y + 43);
		ringLights.get(9).reset(boss.x - 47, boss.y + 43);
		ringLights.get(10).reset(boss.x - 40, boss.y + 44);
		ringLights.get(11).reset(boss.x - 34, boss.y + 44);
		ringLights.get(12).reset(boss.x - 29, boss.y + 44);
		ringLights.get(13).reset(boss.x - 23, boss.y + 44);
		ringLights.get(14).reset(boss.x - 17, boss.y + 44);
		ringLights.get(15).reset(boss.x - 9, boss.y + 44);
		ringLights.get(16).reset(boss.x - 3, boss.y + 44);
		ringLights.get(17).reset(boss.x + 5, boss.y + 44);
		ringLights.get(18).reset(boss.x + 13, boss.y + 44);
		ringLights.get(19).reset(boss.x + 18, boss.y + 44);
		ringLights.get(20).reset(boss.x + 23, boss.y + 44);
		ringLights.get(21).reset(boss.x + 28, boss.y + 44);
		ringLights.get(22).reset(boss.x + 36, boss.y + 44);
		ringLights.get(23).reset(boss.x + 42, boss.y + 44);
		ringLights.get(24).reset(boss.x + 47, boss.y + 43);
		ringLights.get(25).reset(boss.x + 52, boss.y + 42);
		ringLights.get(26).reset(boss.x + 60, boss.y + 42);
		ringLights.get(27).reset(boss.x + 65, boss.y + 41);
		ringLights.get(28).reset(boss.x + 69, boss.y + 40);
		ringLights.get(29).reset(boss.x + 74, boss.y + 39);
		ringLights.get(30).reset(boss.x + 81, boss.y + 38);
		
		// Welds are added only after all lights are placed, holding each light at its offset as
		// the hull moves.
		for (int i = 0; i < commonLights.size; ++i) {
			new B2FlxWeldJoint(commonLights.get(i), boss).create();
		}
		
		for (int i = 0; i < ringLights.size; ++i) {
			new B2FlxWeldJoint(ringLights.get(i), boss).create();
		}
		
		// The first attack pick comes attackTime after reset.
		this._attackCounter = attackTime;
	}
	
	@Override
	public void setEndGame(boolean value)
	{
		// Only the hull receives the end-game flag.
		boss.setEndGame(value);
	}
	
	@Override
	public void destroy() {
		super.destroy();
		boss = null;
		bottom = null;
		if (commonLights != null) {
			commonLights.clear();
			commonLights = null;
		}
		if (ringLights != null) {
			ringLights.clear();
			ringLights = null;
		}
	}
}
