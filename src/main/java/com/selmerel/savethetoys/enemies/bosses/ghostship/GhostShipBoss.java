/*
 * A ghost ship boss fight built on the pirate ship boss, in which a Ghost fights alone first and
 * the ship then fades in around it. While the ghost is alive and above 45% health, update() runs
 * only the ghost and skips the ship. Once that threshold is crossed, resetShip() places each part
 * at an offset from the hull, welds it to the hull and fades the whole group in over three
 * seconds. After the ghost dies, every frame kills all parts, zeroes the motor counters and tells
 * the hull to fall. onReset() resets only the ghost, because the ship appears later from update().
 */
package com.selmerel.savethetoys.enemies.bosses.ghostship;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.enemies.bosses.pirateship.Basket;
import com.selmerel.savethetoys.enemies.bosses.pirateship.Cannon;
import com.selmerel.savethetoys.enemies.bosses.pirateship.Mast1_1;
import com.selmerel.savethetoys.enemies.bosses.pirateship.Mast1_2;
import com.selmerel.savethetoys.enemies.bosses.pirateship.Mast2_1;
import com.selmerel.savethetoys.enemies.bosses.pirateship.Mast2_2;
import com.selmerel.savethetoys.enemies.bosses.pirateship.Mast2_3;
import com.selmerel.savethetoys.enemies.bosses.pirateship.Mast3_1;
import com.selmerel.savethetoys.enemies.bosses.pirateship.Mast3_2;
import com.selmerel.savethetoys.enemies.bosses.pirateship.Mast3_3;
import com.selmerel.savethetoys.enemies.bosses.pirateship.Mast4_1;
import com.selmerel.savethetoys.enemies.bosses.pirateship.Mast4_2;
import com.selmerel.savethetoys.enemies.bosses.pirateship.Mast4_3;
import com.selmerel.savethetoys.enemies.bosses.pirateship.PirateShipBoss;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxSprite;
import org.flxbox2d.dynamics.joints.B2FlxWeldJoint;

public class GhostShipBoss extends PirateShipBoss
{
	/**
	 * The ghost is also a member of this group, so the alpha loops in resetShip() and update()
	 * affect it as well.
	 */
	private Ghost _ghost;
	
	/**
	 * Seconds left in the fade-in; resetShip() sets it to 3.
	 */
	private float _visibleCount;
	/**
	 * update() calls resetShip() only while this is false, and resetShip() sets it true, so the
	 * ship is built once.
	 */
	private boolean _visible;

	public GhostShipBoss(float x, float y, IItem itemCallback, FlxGroup explosions)
	{
		super(x, y, itemCallback, explosions);
	}

	@Override
	protected void init(float x, float y, IItem itemCallback, FlxGroup explosions)
	{
		// Every part is created at the same point; resetShip() later moves each one to its offset
		// from the hull.
		add(boss = new GhostShip(x, y, explosions));
		add(basket1 = new Basket(x, y, 1));
		add(basket2 = new Basket(x, y, 1));
		add(basket3 = new Basket(x, y, 1));
		add(basket4 = new Basket(x, y, 1));
		add(basket5 = new Basket(x, y, 1));
		add(basket6 = new Basket(x, y, 1));
		
		add(mast1_1 = new Mast1_1(x, y, Assets.get("boss_mast11g")));
		add(mast1_2 = new Mast1_2(x, y, Assets.get("boss_mast12g")));
		
		add(mast2_1 = new Mast2_1(x, y, Assets.get("boss_mast21g")));
		add(mast2_2 = new Mast2_2(x, y, Assets.get("boss_mast22g")));
		add(mast2_3 = new Mast2_3(x, y, Assets.get("boss_mast23g")));
		
		add(mast3_2 = new Mast3_2(x, y, Assets.get("boss_mast32g")));
		add(mast4_1 = new Mast4_1(x, y, Assets.get("boss_mast41g")));
		add(mast4_2 = new Mast4_2(x, y, Assets.get("boss_mast42g")));
		add(mast4_3 = new Mast4_3(x, y, Assets.get("boss_mast43g")));
		add(mast3_1 = new Mast3_1(x, y, Assets.get("boss_mast31g")));
		add(mast3_3 = new Mast3_3(x, y, Assets.get("boss_mast33g")));
		
		add(flag1 = new Flag(x, y));
		add(flag2 = new Flag(x, y));
		add(flag3 = new Flag(x, y));
		
		add(cannon1 = new Cannon(x, y, 1));
		add(cannon2 = new Cannon(x, y, 1));
		add(cannon3 = new Cannon(x, y, 1));
		add(cannon4 = new Cannon(x, y, 1));
		add(cannon5 = new Cannon(x, y, 1));
		add(cannon6 = new Cannon(x, y, 1));
		add(cannon7 = new Cannon(x, y, 1));
		add(cannon8 = new Cannon(x, y, 1));
		add(cannon9 = new Cannon(x, y, 1));
		add(cannon10 = new Cannon(x, y, 1));
		
		// The ghost is added last, so it comes after all ship parts in the member order.
		add(_ghost = new Ghost(x, y));
		
		flag1.addItems(31, 0, 0);
		flag2.addItems(32, 0, 0);
		flag3.addItems(33, 0, 0);
		
		mast1_1.addItems(32, 1, 0);
		
		mast1_2.addItems(1, 2, 0);
		mast1_2.addItems(4, 2, 0);
		
		mast2_2.addItems(25, 3, 0);
		
		mast2_1.addItems(1, 2, 0);
		mast2_1.addItems(4, 2, 0);
		mast2_1.addItems(17, 3, 0);
		
		mast2_2.addItems(1, 2, 0);
		mast2_2.addItems(4, 2, 0);
		mast2_2.addItems(25, 3, 0);
		
		mast2_3.addItems(1, 2, 0);
		mast2_3.addItems(4, 2, 0);
		mast2_3.addItems(31, 1, 0);
		
		mast3_1.addItems(1, 2, 0);
		mast3_1.addItems(4, 2, 0);
		mast3_1.addItems(25, 3, 0);
		
		mast3_2.addItems(1, 2, 0);
		mast3_2.addItems(4, 2, 0);
		mast3_2.addItems(25, 2, 0);
		
		mast3_3.addItems(32, 0, 0);
		
		mast4_1.addItems(9, 0, 1);
		mast4_1.addItems(11, 0, 1);
		mast4_1.addItems(9, 0, 1);
		
	}

	@Override
	public void update()
	{
		// the ship stays hidden until the ghost has lost enough health
		if (_ghost.alive && _ghost.health > _ghost.maxHealth * 0.45f)
		{
			// The early return skips super.update(), so the hull and its parts do nothing this
			// frame. With maxHealth 1200, the ship appears once the ghost is at 540 health or
			// less.
			_ghost.update();
			return;
		}
		
		// This runs on the first frame past the threshold; after resetShip() sets _visible, later
		// frames go straight to the fade.
		if (!_visible){
			
			if (Save.soundEnabled)
				Sound.SndGhostLaugh2.play();
			
			resetShip(0, 0);
		}
		
		if (_visible && _visibleCount > 0)
		{
			// Each frame adds 0.0075 alpha to every member, so a part needs about 134 frames to go
			// from 0 to 1, roughly 2.2 s at 60 frames a second.
			_visibleCount -= FlxG.elapsed;
			
			for (int i = 0; i < length; i++)
			{
				FlxSprite s = (FlxSprite)members.get(i);
				s.setAlpha(s.getAlpha() + 0.0075f);
			}
			
			// The loop above also raises the ghost's alpha, so it is forced back to 0.65 on every
			// frame of the fade.
			_ghost.setAlpha(0.65f);
			
		}
		
		// This branch runs on every frame after the ghost dies, so killAll(), stopAttack() and
		// fall() are called again each frame.
		if (!_ghost.alive)
		{
			killAll();
			motorVCounter = 0;
			motorHCounter = 0;
			boss.stopAttack();
			boss.fall();
		}
		
		// This is reached only once the ship phase has begun, so the parent's per-frame logic
		// applies only to the visible ship.
		super.update();
	}

	/**
	 * This only sets the flag; called before the ghost crosses 45%, it makes update() skip
	 * resetShip() entirely.
	 */
	public void setVisible()
	{
		_visible = true;
	}
	
	@Override
	protected void onReset(float x, float y)
	{
		// The ghost picks its own spawn position, so x and y have no effect here.
		_ghost.reset(x, y);
		
		// The ghost starts at 0.75 alpha; once the ship fades in, update() forces it to 0.65.
		_ghost.setAlpha(0.75f);
	}
	
	private void resetShip(float x, float y)
	{
		_visible = true;
		_visibleCount = 3;

		// Every member, the ghost included, starts fully transparent before the fade.
		for (int i = 0; i < length; i++)
			((FlxSprite)members.get(i)).setAlpha(0);
		
		// The hull is reset first because every part below is placed from its new x and y.
		boss.reset(x, y);
		basket1.reset(boss.x - 131, boss.y - 5);
		basket2.reset(boss.x - 131, boss.y - 87);
		basket3.reset(boss.x - 32, boss.y + 5);
		basket4.reset(boss.x - 32, boss.y -107);
		basket5.reset(boss.x + 65, boss.y + 22);
		basket6.reset(boss.x + 65, boss.y - 101);
		
		mast1_1.reset(boss.x - 184, boss.y + 38);
		mast1_2.reset(boss.x - 137, boss.y - 50);
		
		mast2_1.reset(boss.x - 44, boss.y + 56);
		mast2_2.reset(boss.x - 40, boss.y - 42);
		mast2_3.reset(boss.x - 44, boss.y - 131);
		
		mast3_1.reset(boss.x + 56, boss.y + 74);
		mast3_2.reset(boss.x + 64, boss.y - 1);
		mast3_3.reset(boss.x + 60, boss.y - 72);
		
		mast4_1.reset(boss.x + 125, boss.y + 2);
		mast4_2.reset(boss.x + 132, boss.y + 0);
		mast4_3.reset(boss.x + 156, boss.y + 0);
		
		flag1.reset(boss.x  - 109, boss.y - 124);
		flag2.reset(boss.x  - 10, boss.y - 189);
		flag3.reset(boss.x  + 87, boss.y - 137);
		
		cannon1.reset(boss.x - 214, boss.y + 136);
		cannon2.reset(boss.x - 182, boss.y + 136);
		
		cannon3.reset(boss.x - 144, boss.y + 169);
		// Cannons 3 to 10 form a row spaced 32 apart, each placed from the previous cannon's x, so
		// cannon10 ends 7 × 32 = 224 to the right of cannon3, at boss.x + 80.
		cannon4.reset(cannon3.x + 32, cannon3.y);
		cannon5.reset(cannon4.x + 32, cannon3.y);
		cannon6.reset(cannon5.x + 32, cannon3.y);
		cannon7.reset(cannon6.x + 32, cannon3.y);
		cannon8.reset(cannon7.x + 32, cannon3.y);
		cannon9.reset(cannon8.x + 32, cannon3.y);
		cannon10.reset(cannon9.x + 32, cannon3.y);
		
		// A joint is created only while its field is null, so a later call keeps the existing
		// welds instead of adding duplicates. Each joint fixes one part rigidly to the hull.
		if (joint1 == null)
			joint1 = new B2FlxWeldJoint(basket1, boss).create();
		if (joint2 == null)
			joint2 = new B2FlxWeldJoint(basket2, boss).create();
		if (joint3 == null)
			joint3 = new B2FlxWeldJoint(basket3, boss).create();
		if (joint4 == null)
			joint4 = new B2FlxWeldJoint(basket4, boss).create();
		if (joint5 == null)
			joint5 = new B2FlxWeldJoint(basket5, boss).create();
		if (joint6 == null)
			joint6 = new B2FlxWeldJoint(basket6, boss).create();
		
		if (joint7 == null)
			joint7 = new B2FlxWeldJoint(mast1_1, boss).create();
		if (joint8 == null)
			joint8 = new B2FlxWeldJoint(mast1_2, boss).create();
		if (joint9 == null)
			joint9 = new B2FlxWeldJoint(mast2_1, boss).create();
		if (joint10 == null)
			joint10 = new B2FlxWeldJoint(mast2_2, boss).create();
		if (joint11 == null)
			joint11 = new B2FlxWeldJoint(mast2_3, boss).create();
		if (joint12 == null)
			joint12 = new B2FlxWeldJoint(mast3_1, boss).create();
		if (joint13 == null)
			joint13 = new B2FlxWeldJoint(mast3_2, boss).create();
		if (joint14 == null)
			joint14 = new B2FlxWeldJoint(mast3_3, boss).create();
		if (joint15 == null)
			joint15 = new B2FlxWeldJoint(mast4_1, boss).create();
		if (joint16 == null)
			joint16 = new B2FlxWeldJoint(mast4_2, boss).create();
		if (joint17 == null)
			joint17 = new B2FlxWeldJoint(mast4_3, boss).create();
		
		if (joint19 == null)
			joint19 = new B2FlxWeldJoint(cannon1, boss).create();
		if (joint20 == null)
			joint20 = new B2FlxWeldJoint(cannon2, boss).create();
		if (joint21 == null)
			joint21 = new B2FlxWeldJoint(cannon3, boss).create();
		if (joint22 == null)
			joint22 = new B2FlxWeldJoint(cannon4, boss).create();
		if (joint23 == null)
			joint23 = new B2FlxWeldJoint(cannon5, boss).create();
		if (joint24 == null)
			joint24 = new B2FlxWeldJoint(cannon6, boss).create();
		if (joint25 == null)
			joint25 = new B2FlxWeldJoint(cannon7, boss).create();
		if (joint26 == null)
			joint26 = new B2FlxWeldJoint(cannon8, boss).create();
		if (joint27 == null)
			joint27 = new B2FlxWeldJoint(cannon9, boss).create();
		if (joint28 == null)
			joint28 = new B2FlxWeldJoint(cannon10, boss).create();
		
		if (joint29 == null)
			joint29 = new B2FlxWeldJoint(flag1, boss).create();
		if (joint30 == null)
			joint30 = new B2FlxWeldJoint(flag2, boss).create();
		if (joint31 == null)
			joint31 = new B2FlxWeldJoint(flag3, boss).create();
	}
	
	@Override
	public void setEndGame(boolean value)
	{
		// This forwards only to the ghost and does not call the parent's version.
		_ghost.setEndGame(value);
	}
	
	@Override
	public void destroy()
	{
		super.destroy();
		
		// The reference is cleared after super.destroy(), which runs while the ghost is still a
		// member.
		_ghost = null;
	}

}
