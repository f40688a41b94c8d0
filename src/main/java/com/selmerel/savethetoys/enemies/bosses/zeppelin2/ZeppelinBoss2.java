/*
 * Assembles the second zeppelin boss from a Body hull, a giant turret, eight vulcan turrets, a
 * bomb holder, a mine holder and a turret holder, pinned together by revolute joints. onUpdate
 * drives the attacks from countdown timers: first up to three giant-turret shots, then main, bomb,
 * center and tail volleys. At or below 75% hull health, the main, bomb and center volleys keep
 * repeating; otherwise they stop after their counts. kill only goes through when the hull is dead
 * or retreating, and a retreat restarts the fight through reset.
 */
package com.selmerel.savethetoys.enemies.bosses.zeppelin2;

import com.selmerel.savethetoys.enemies.bosses.zeppelin.BombHolder;
import com.selmerel.savethetoys.enemies.bosses.zeppelin.MineHolder;
import com.selmerel.savethetoys.enemies.bosses.zeppelin.TurretHolder;
import com.selmerel.savethetoys.enemies.bosses.zeppelin.ZeppelinBoss;
import com.selmerel.savethetoys.enemies.type7.EnemyMegaVulcan;
import com.selmerel.savethetoys.enemies.type7.GiantTurret;
import com.selmerel.savethetoys.events.IItem;

import org.flixel.FlxG;
import org.flxbox2d.common.math.B2FlxMath;
import org.flxbox2d.dynamics.joints.B2FlxRevoluteJoint;

public class ZeppelinBoss2 extends ZeppelinBoss
{
	protected GiantTurret turret;
	
	protected EnemyMegaVulcan vulcan7;
	protected EnemyMegaVulcan vulcan8;
	
	protected B2FlxRevoluteJoint joint10;
	protected B2FlxRevoluteJoint joint11;
	protected B2FlxRevoluteJoint joint12;
	
	private int mainCount;
	private int centerCount;
	public float centerCounter;
	public float centerTime;
	public float turretCounter;
	public float turretTime;
	
	public ZeppelinBoss2(float posX, float posY, IItem itemCallback)
	{
		super(posX, posY, itemCallback);
	}
	
	@Override
	protected void init(float posX, float posY, IItem itemCallback)
	{
		//Add Giant Turret
		add(turret = new GiantTurret(posX, posY));
		turret.addItems(25, 1, 0);
		
		//Add Vulcan Turrets
		add(vulcan1 = new EnemyMegaVulcan(posX, posY));
		add(vulcan2 = new EnemyMegaVulcan(posX, posY));
		add(vulcan3 = new EnemyMegaVulcan(posX, posY));
		add(vulcan4 = new EnemyMegaVulcan(posX, posY));
		add(vulcan5 = new EnemyMegaVulcan(posX, posY));
		add(vulcan6 = new EnemyMegaVulcan(posX, posY));
		add(vulcan7 = new EnemyMegaVulcan(posX, posY));
		add(vulcan8 = new EnemyMegaVulcan(posX, posY));
		
		vulcan1.addItems(16, 3, 0);
		vulcan1.addItems(0, 0, 0);
		vulcan1.addItems(4, 0, 0);
		
		vulcan2.addItems(16, 3, 0);
		vulcan2.addItems(0, 0, 0);
		vulcan2.addItems(4, 0, 0);
		
		vulcan3.addItems(17, 3, 0);
		vulcan3.addItems(0, 0, 0);
		vulcan3.addItems(4, 0, 0);
		
		vulcan4.addItems(17, 3, 0);
		vulcan4.addItems(0, 0, 0);
		vulcan4.addItems(4, 0, 0);
		
		vulcan5.addItems(18, 3, 0);
		vulcan5.addItems(0, 0, 0);
		vulcan5.addItems(4, 0, 0);
		
		vulcan6.addItems(17, 3, 0);
		vulcan6.addItems(0, 0, 0);
		vulcan6.addItems(4, 0, 0);
		
		vulcan7.addItems(18, 3, 0);
		vulcan7.addItems(0, 0, 0);
		vulcan7.addItems(4, 0, 0);
		
		vulcan8.addItems(16, 3, 0);
		vulcan8.addItems(0, 0, 0);
		vulcan8.addItems(4, 0, 0);
		
		//Add Bomb Holder
		add(bombHolder = new BombHolder(posX, posY));
		bombHolder.addItems(16, 4, 0);
		bombHolder.addItems(17, 2, 0);
		bombHolder.addItems(4, 2, 0);
		
		//Add Mine Holder
		add(mineHolder = new MineHolder(posX, posY));
		mineHolder.addItems(0, 2, 0);
		mineHolder.addItems(4, 2, 0);
		mineHolder.addItems(17, 2, 0);
		
		//Add Turret Holder
		add(turretHolder = new TurretHolder(posX, posY));
		
		//Add Body
		add(boss = new Body(posX, posY));
		
		// Base delays in seconds; reset turns them into the first countdowns, and the main and
		// bomb timers reuse them as the lower bound of later random intervals.
		frontTime = 1;
		mainTime = 3;
		bombTime = 7;
		centerTime = 8;
		tailTime = 12;
		
		// The hull killed itself in its constructor, so boss.alive is false, this kill goes
		// through, and the whole boss stays inactive until reset.
		kill();
	}
	
	@Override
	public void update()
	{
		//Make vulcan turret fall
		if (!boss.alive)
		{
			vulcan7.fall();
			vulcan8.fall();
		}
		else if (boss.alive && !bombHolder.alive)
		{
			vulcan8.fall();
		}
		super.update();
	}
	
	@Override
	protected void onUpdate()
	{
		if (boss.alive)
		{
			// Opening phase: after the random first delay the giant turret fires, then twice more
			// 2 seconds apart; the return ends the frame right after each shot.
			if (frontCounter > 0)
			{
				frontCounter -= FlxG.elapsed;
				if (frontCounter <= 0 && frontCount > 0)
				{
					frontCount--;
					shootTurret();
					frontCounter = 2;
					return;
				}
			}
			// Critical mode starts at 75% health, which is 637.5 of 850. From then on, main, bomb
			// and center attacks keep repeating instead of stopping after their counts; a timer
			// already parked at 0 starts again.
			if (boss.health <= boss.maxHealth * .75f && !criticalMode)
			{
				criticalMode = true;
				if (mainCounter <= 0) mainCounter = mainTime;
				if (bombCounter <= 0) bombCounter = bombTime;
				if (centerCounter <= 0) centerCounter = centerTime;
			}
			// The other volleys wait until all front shots are spent; a timer at 0 stays parked,
			// while a positive one counts down, fires and rearms.
			if (frontCount <= 0)
			{
				if (mainCounter > 0)
				{
					mainCounter -= FlxG.elapsed;
					if (mainCounter <= 0)
					{
						// With mainTime 3, this rearms to a random 3 to 4 seconds; outside
						// critical mode the timer parks after mainCount shots, which is two per
						// reset.
						mainCounter = B2FlxMath.randomRange(mainTime, mainTime + 1);
						mainCount--;
						shootMain();
						if (!criticalMode && mainCount <= 0)
						{
							mainCounter = 0;
						}
					}
				}
				
				if (bombCounter > 0)
				{
					bombCounter -= FlxG.elapsed;
					if (bombCounter <= 0)
					{
						// Drops a bomb while the bomb holder lives, otherwise a mine; outside
						// critical mode this fires once and then parks.
						bombCounter = B2FlxMath.randomRange(bombTime, bombTime + .5f);
						if (bombHolder.alive) dropBomb();
						else if (mineHolder.alive) dropMine();
						if (!criticalMode)
						{
							bombCounter = 0;
						}
					}
				}
				
				if (centerCounter > 0)
				{
					centerCounter -= FlxG.elapsed;
					if (centerCounter <= 0)
					{
						// Center volleys repeat every 2 to 2.5 seconds; with centerCount 3, normal
						// mode fires three times after the 8-second first delay.
						centerCounter = B2FlxMath.randomRange(2, 2.5f);
						centerCount--;
						shootCenter();
						if (!criticalMode && centerCount <= 0)
						{
							centerCounter = 0;
						}
					}
				}
				
				if (tailCounter > 0)
				{
					tailCounter -= FlxG.elapsed;
					if (tailCounter <= 0)
					{
						// The tail timer never parks, so tail volleys keep coming every 2 to 2.5
						// seconds while the hull lives.
						tailCounter = B2FlxMath.randomRange(2, 2.5f);
						shootTail();
					}
				}
			}
			// Once the hull has flagged its retreat and left the screen, kill restarts the
			// encounter.
			if (!boss.onScreen() && boss.isRetreat)
			{
				kill();
			}
		}
	}
	
	@Override
	protected void shootTailSpread()
	{
		if (vulcan5.alive) vulcan5.shoot(200, 600);
		if (vulcan6.alive) vulcan6.shoot(300, 600);
	}
	
	protected void shootCenter()
	{
		// FlxG.random() is below 1, so the cast gives 0 or 1, an even chance of the aimed pair or
		// the wider spread.
		random = (int) (FlxG.random() * 2);
		switch (random)
		{
			case 0:
				if (vulcan7.alive) vulcan7.shoot(160, 600);
				if (vulcan8.alive) vulcan8.shoot(280, 600);
				break;
			case 1:
				shootCenterSpread();
				break;
		}
	}
	
	protected void shootCenterSpread()
	{
		if (vulcan7.alive) vulcan7.shoot(130, 600);
		if (vulcan8.alive) vulcan8.shoot(340, 600);
	}
	
	protected void shootTurret()
	{
		if (turret.alive) turret.shoot(260, 600);
	}
	
	@Override
	public void kill()
	{
		// A hull that is alive and not retreating blocks the kill entirely; a retreating one is
		// followed straight away by reset, which brings the boss back with fresh timers.
		if (!boss.alive) super.kill();
		else if (boss.isRetreat)
		{
			super.kill();
			reset(0, 0);
		}
	}
	
	@Override
	public void reset(float posX, float posY)
	{
		super.reset(posX, posY);
		
		//Default Values
		frontCounter = B2FlxMath.randomRange(frontTime, frontTime + 2);
		frontCount = 3;
		mainCount = 2;
		centerCount = 3;
		criticalMode = false;
		tailCounter = tailTime;
		mainCounter = mainTime;
		bombCounter = bombTime;
		centerCounter = centerTime;
	}
	
	@Override
	protected void onReset(float posX, float posY)
	{
		// The hull places itself at a fixed spot whatever posX and posY are, so it must be reset
		// first, before every part below is positioned from boss.x and boss.y.
		boss.reset(posX, posY);
		bombHolder.reset(boss.x, boss.y + 106);
		mineHolder.reset(bombHolder.x + 24, bombHolder.y - 12);
		
		turretHolder.reset(boss.x + 124, boss.y + 58);
		vulcan1.reset(turretHolder.x - 47, turretHolder.y + 23);
		vulcan2.reset(turretHolder.x - 15, turretHolder.y + 15);
		vulcan3.reset(turretHolder.x + 20, turretHolder.y + 2);
		vulcan4.reset(turretHolder.x + 45, turretHolder.y - 13);
		
		vulcan5.reset(boss.x - 180, boss.y + 102);
		vulcan6.reset(boss.x - 155, boss.y + 102);
		vulcan7.reset(boss.x - 70, boss.y + 92);
		vulcan8.reset(boss.x - 27, boss.y + 89);
		turret.reset(boss.x + 120, boss.y + 57);
		
		// Joints are created only while still null, so later resets move the parts without adding
		// more joints.
		if (joint1 == null) joint1 = new B2FlxRevoluteJoint(bombHolder, boss).create();
		if (joint2 == null) joint2 = new B2FlxRevoluteJoint(mineHolder, boss).create();
		if (joint3 == null) joint3 = new B2FlxRevoluteJoint(turretHolder, boss).create();
		
		if (joint4 == null) joint4 = new B2FlxRevoluteJoint(vulcan1, turretHolder).create();
		if (joint5 == null) joint5 = new B2FlxRevoluteJoint(vulcan2, turretHolder).create();
		if (joint6 == null) joint6 = new B2FlxRevoluteJoint(vulcan3, turretHolder).create();
		if (joint7 == null) joint7 = new B2FlxRevoluteJoint(vulcan4, turretHolder).create();
		
		if (joint8 == null) joint8 = new B2FlxRevoluteJoint(vulcan5, boss).create();
		if (joint9 == null) joint9 = new B2FlxRevoluteJoint(vulcan6, boss).create();
		
		if (joint10 == null) joint10 = new B2FlxRevoluteJoint(vulcan7, boss).create();
		if (joint11 == null) joint11 = new B2FlxRevoluteJoint(vulcan8, boss).create();
		
		if (joint12 == null) joint12 = new B2FlxRevoluteJoint(turret, boss).create();
	}
	
	@Override
	public void setEndGame(boolean endGameByKill)
	{
		// Forwards the flag to the hull, whose kill reads endGameByKill once its health is gone.
		boss.setEndGame(endGameByKill);
	}
	
	@Override
	public void destroy()
	{
		super.destroy();
		// Clears only the fields this class adds, after the parent has cleaned up its own.
		turret = null;
		vulcan7 = null;
		vulcan8 = null;
		joint10 = null;
		joint11 = null;
		joint12 = null;
	}
}
