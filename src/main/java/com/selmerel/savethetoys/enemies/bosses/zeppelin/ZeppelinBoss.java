/*
 * Assembles the zeppelin boss from the hull, three holders and six MegaVulcan guns, pins them
 * together with revolute joints, and runs their attack schedule. reset places every part relative
 * to the hull and restarts the timers. Each update first handles the death of the hull or the loss
 * of the turret arm, then runs onUpdate, then updates the group. Once the hull stops, a hidden
 * sensor box anchors a prismatic joint whose motor is switched every 2.5 s. Attacks open with a
 * four-volley salvo; after that, tail, main and bomb timers run, and their intervals halve once
 * hull health falls to 75%.
 */
package com.selmerel.savethetoys.enemies.bosses.zeppelin;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.selmerel.savethetoys.enemies.EnemyCombinedAbstract;
import com.selmerel.savethetoys.enemies.bosses.BossAbstract;
import com.selmerel.savethetoys.enemies.type7.EnemyMegaVulcan;
import com.selmerel.savethetoys.events.IItem;

import org.flixel.FlxG;
import org.flxbox2d.collision.shapes.B2FlxBox;
import org.flxbox2d.common.math.B2FlxMath;
import org.flxbox2d.dynamics.joints.B2FlxPrismaticJoint;
import org.flxbox2d.dynamics.joints.B2FlxRevoluteJoint;

public class ZeppelinBoss extends EnemyCombinedAbstract{

	public boolean criticalMode;
	/**
	 * Counters hold the seconds until the next attack. Times are the base intervals, halved in
	 * critical mode. frontCount is the number of opening volleys left.
	 */
	public float frontCount, frontCounter,frontTime;
	public float tailCounter, tailTime;
	public float mainCounter, mainTime;
	public float bombCounter, bombTime;
	
	/**
	 * Hidden sensor that anchors the vertical joint once the hull has stopped.
	 */
	protected B2FlxBox box;
	protected B2FlxPrismaticJoint vertical;
	protected int random;
	/**
	 * Current state of the vertical motor; toggleVMotor flips it.
	 */
	protected boolean enableVMotor	= true;
	protected float motorVCounter, motorVTime;
	
	protected BossAbstract boss;
	protected EnemyMegaVulcan vulcan1,vulcan2,vulcan3,vulcan4,vulcan5,vulcan6;
	protected BombHolder bombHolder;
	protected MineHolder mineHolder;
	protected TurretHolder turretHolder;
	/**
	 * Joints are made on the first reset and then kept. The null checks in onReset stop later
	 * resets from adding duplicates.
	 */
	protected B2FlxRevoluteJoint joint1,joint2,joint3,joint4,joint5,joint6,joint7,joint8,joint9;
	
	public ZeppelinBoss(float x,float y, IItem itemCallback){
		init(x, y, itemCallback);
	}
	
	protected void init(float x, float y, IItem itemCallback) {
		// The box is created with mask bits 8 as a sensor, then hidden and killed until onUpdate
		// places it.
		this.add( box  	= 	new B2FlxBox(x,y).setMaskBits((short) 8).setSensor(true).create());
		box.visible		=	false;
		box.kill();
		
		this.add(vulcan1 = new EnemyMegaVulcan(x,y));
		this.add(vulcan2 = new EnemyMegaVulcan(x,y));
		this.add(vulcan3 = new EnemyMegaVulcan(x,y));
		this.add(vulcan4 = new EnemyMegaVulcan(x,y));
		this.add(vulcan5 = new EnemyMegaVulcan(x,y));
		this.add(vulcan6 = new EnemyMegaVulcan(x,y));
		
		vulcan1.addItems(16, 3, 0);
		vulcan1.addItems(0, 1, 0);
		
		vulcan2.addItems(17, 2, 0);
		vulcan2.addItems(0, 1, 0);
		
		vulcan3.addItems(16, 2, 0);
		vulcan3.addItems(0, 1, 0);
		
		vulcan4.addItems(18, 1, 0);
		vulcan4.addItems(0, 1, 0);
		
		vulcan5.addItems(18, 1, 0);
		vulcan5.addItems(0, 1, 0);
		
		vulcan6.addItems(18, 1, 0);
		vulcan6.addItems(0, 1, 0);
		
		this.add( bombHolder = new BombHolder(x,y));
		bombHolder.addItems(4, 0, 0);
		bombHolder.addItems(0, 3, 0);
		
		this.add( mineHolder = new MineHolder(x,y));
		mineHolder.addItems(0, 3, 0);
		mineHolder.addItems(16, 2, 0);
		mineHolder.addItems(19, 1, 0);
		
		this.add( turretHolder = new TurretHolder(x,y));
		
		this.add( boss = new Body(x,y));
		
		frontTime	=	3;
		tailTime	=	4;
		mainTime	=	6;
		bombTime	=	8;
		motorVTime	=	2.5f;
		
		// The whole boss starts inactive until reset.
		this.kill();
	}
	
	@Override
	public void update(){
		
		// Hull dead but not yet falling: every part drops, bobbing stops, the anchor box dies, and
		// the hull starts its fall.
		if( (!boss.alive && !boss.isFalling) ){
			turretHolder.fall();
			bombHolder.fall();
			mineHolder.fall();
			
			vulcan1.fall();
			vulcan2.fall();
			vulcan3.fall();
			vulcan4.fall();
			vulcan5.fall();
			vulcan6.fall();
			
			motorVCounter = 0;
			
			if(box != null)		box.kill();
			
			boss.fall();
		}else if(boss.alive && !turretHolder.alive){
			vulcan1.fall();
			vulcan2.fall();
			vulcan3.fall();
			vulcan4.fall();
		}
		
		onUpdate();
		
		super.update();
	}
	
	protected void onUpdate(){
		// vertical == null limits this to one run. The box sits at the hull's centre x and y 0,
		// and the hull slides on it along (0, 0.5) within 0 to 0.5, with motor speed 5 and force
		// 5.
		if(boss.stop && vertical == null){
			box.reset(boss.x + boss.center.x, 0);
			new B2FlxRevoluteJoint(box, null).create();
			
			vertical	=	new B2FlxPrismaticJoint(boss, box).setAxis( new Vector2(0,0.5f)) .setLowerTranslation(0).setUpperTranslation(0.5f).setMaxMotorForce(5).setMotorSpeed(5).setEnableLimit(true).setEnableMotor(true).create();
			
			motorVCounter = motorVTime;
		}
		
		// The motor starts enabled and flips every motorVTime, so it runs 2.5 s, rests 2.5 s, and
		// so on.
		if(motorVCounter > 0 && vertical != null){
			motorVCounter -= FlxG.elapsed;
			
			if(motorVCounter <= 0){
				motorVCounter = motorVTime;
				toggleVMotor();
			}
		}
		
		// Opening salvo: after a random 3 to 5 s, four main volleys fire 2 s apart. The return
		// skips the rest of the schedule for that frame; update() still updates the parts once.
		if(frontCounter > 0){
			frontCounter -= FlxG.elapsed;
			
			if(frontCounter <= 0 && frontCount > 0){
				frontCount--;
				shootMain();
				frontCounter = 2f;
				return;
			}
		}
		
		// With maxHealth 650, this triggers at 487.5 or below, and only once. Tail goes from 4 to
		// 2 s, main from 6 to 3 s and bomb from 8 to 4 s, and the hull becomes focusable.
		if(boss.health <= boss.maxHealth * 0.75f && !criticalMode){
			criticalMode 		= 	true;
			
			tailTime			*= 	0.5f;
			mainTime			*= 	0.5f;
			bombTime			*= 	0.5f;
			
			boss.setFocusAble(true);
		}
		
		// Regular attacks wait until the opening salvo is spent. Each timer re-arms with a random
		// extra of up to 0.5 s, or up to 1 s for main.
		if(frontCount <= 0){
			
			if(tailCounter > 0){
				tailCounter -= FlxG.elapsed;
				
				if(tailCounter <= 0){
					tailCounter  = 	B2FlxMath.randomRange(tailTime, tailTime + 0.5f);
					shootTail();
				}
			}
			
			if(mainCounter > 0){
				mainCounter -= FlxG.elapsed;
				
				if(mainCounter <= 0){
					mainCounter  = 	B2FlxMath.randomRange(mainTime, mainTime + 1f);
					shootMain();
				}
			}
			
			if(bombCounter > 0){
				bombCounter -= FlxG.elapsed;
				
				if(bombCounter <= 0){
					bombCounter  = 	B2FlxMath.randomRange(bombTime, bombTime + 0.5f);
					// The bomb bay has priority. The mine holder fires only once the bay is gone;
					// with both gone, the timer keeps running to no effect.
					if(bombHolder.alive)	dropBomb();
					else if(mineHolder.alive)	dropMine();
				}
			}
			
		}
	}
	
	protected void toggleVMotor(){
		PrismaticJoint joint	=	vertical.getJoint();
		
		enableVMotor = !enableVMotor;
		
		joint.enableMotor(enableVMotor);
	}
	
	protected void dropBomb(){
		if(bombHolder.alive)	bombHolder.releaseBomb();
	}
	
	protected void dropMine(){
		if(mineHolder.alive)	mineHolder.releaseMine();
	}
	
	protected void shootTail(){
		
		// FlxG.random() times 2, cast to int, gives 0 or 1: an even choice between the two volley
		// patterns.
		random	=	(int)(FlxG.random() * 2);
		
		switch(random){
			case 0: {
				if( vulcan5.alive )	vulcan5.shoot(140, 600);
				if( vulcan6.alive )	vulcan6.shoot(190, 600);
			}
			break;
			
			case 1: shootTailSpread(); break;
		}
		
	}
	
	protected void shootTailSpread(){
		if( vulcan5.alive )	vulcan5.shoot(200, 600);
		if( vulcan6.alive )	vulcan6.shoot(300, 600);
	}
	
	protected void shootMain(){
		
		random	=	(int)(FlxG.random() * 2);
		
		switch(random){
			case 0: {
				if( vulcan1.alive )	vulcan1.shoot(240, 600);
				if( vulcan2.alive )	vulcan2.shoot(260, 600);
				if( vulcan3.alive )	vulcan3.shoot(280, 600);
				if( vulcan4.alive )	vulcan4.shoot(300, 600);
			} 
			break;
			
			case 1: shootMainSpread(); break;
		}
		
	}
	
	protected void shootMainSpread(){
		if( vulcan1.alive )	vulcan1.shoot(140, 600);
		if( vulcan2.alive )	vulcan2.shoot(200, 600);
		if( vulcan3.alive )	vulcan3.shoot(260, 600);
		if( vulcan4.alive )	vulcan4.shoot(320, 600);
	}
	
	@Override
	public void reset(float x, float y){
		super.reset(x, y);
		
		// The first opening volley comes 3 to 5 s after reset.
		frontCounter		=	B2FlxMath.randomRange(frontTime, frontTime + 2f);
		frontCount			=	4;
		
		criticalMode		=	false;
		
		tailCounter			= 	tailTime;
		mainCounter			= 	mainTime;
		bombCounter			= 	bombTime;
		
		onReset(x, y);
	}
	
	protected void onReset(float x, float y){
		// Body.reset ignores its arguments and puts the hull at (-200, 100). Every part below is
		// therefore placed from boss.x and boss.y after this call, and the guns on the turret arm
		// are placed after the arm itself.
		boss.reset(x, y);
		
		bombHolder.reset(boss.x, boss.y + 103);
		mineHolder.reset(bombHolder.x + 24, bombHolder.y - 15);
		turretHolder.reset(boss.x + 124, boss.y + 55);
		
		vulcan1.reset(turretHolder.x - 47, turretHolder.y + 20);
		vulcan2.reset(turretHolder.x - 15, turretHolder.y + 12);
		vulcan3.reset(turretHolder.x + 20, turretHolder.y - 1);
		vulcan4.reset(turretHolder.x + 45, turretHolder.y - 16);
		
		vulcan5.reset(boss.x - 175, boss.y + 96);
		vulcan6.reset(boss.x - 72, boss.y + 88);
		
		if(joint1 == null)	joint1	=	new B2FlxRevoluteJoint(bombHolder, boss).create();
		if(joint2 == null)	joint2	=	new B2FlxRevoluteJoint(mineHolder, boss).create();
		if(joint3 == null)	joint3	=	new B2FlxRevoluteJoint(turretHolder, boss).create();
		if(joint4 == null)	joint4	=	new B2FlxRevoluteJoint(vulcan1, turretHolder).create();
		if(joint5 == null)	joint5	=	new B2FlxRevoluteJoint(vulcan2, turretHolder).create();
		if(joint6 == null)	joint6	=	new B2FlxRevoluteJoint(vulcan3, turretHolder).create();
		if(joint7 == null)	joint7	=	new B2FlxRevoluteJoint(vulcan4, turretHolder).create();
		if(joint8 == null)	joint8	=	new B2FlxRevoluteJoint(vulcan5, boss).create();
		if(joint9 == null)	joint9	=	new B2FlxRevoluteJoint(vulcan6, boss).create();
		
	}
	
	@Override
	public void setEndGame(boolean value){
		// Only the hull receives the end-game flag.
		this.boss.setEndGame(value);
	}
	
	@Override
	public void destroy() {
		super.destroy();
		
		box				=	null;
		vertical		=	null;
		
		boss			=	null;
		
		mineHolder		=	null;
		bombHolder		=	null;
		turretHolder	=	null;
		
		vulcan1			=	null;
		vulcan2			=	null;
		vulcan3			=	null;
		vulcan4			=	null;
		
		vulcan5			=	null;
		vulcan6			=	null;
		
		joint1			=	null;
		joint2			=	null;
		joint3			=	null;
		joint4			=	null;
		joint5			=	null;
		joint6			=	null;
		joint7			=	null;
		joint8			=	null;
		joint9			=	null;
	}
}
