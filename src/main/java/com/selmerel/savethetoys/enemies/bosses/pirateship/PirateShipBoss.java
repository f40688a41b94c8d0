/*
 * Builds the pirate ship boss from a hull (PirateShip) and 31 parts welded to it (six baskets,
 * eleven masts, a front mast, ten cannons and three flags), plus a hidden sensor box used as a
 * moving anchor. reset places the hull, sets every part at a fixed offset from it and creates the
 * welds once. Each update checks which parts are dead: certain dead mast sets open the cannons or
 * start the hull's barrel attack, and losing all three flags brings down every part and sinks the
 * hull. Once the hull reports stop, two prismatic joints move it, with timers toggling the
 * vertical motor and reversing the horizontal one every 2.5 seconds.
 */
package com.selmerel.savethetoys.enemies.bosses.pirateship;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.selmerel.savethetoys.enemies.EnemyAbstract;
import com.selmerel.savethetoys.enemies.EnemyCombinedAbstract;
import com.selmerel.savethetoys.enemies.bosses.BossAbstract;
import com.selmerel.savethetoys.events.IItem;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flxbox2d.collision.shapes.B2FlxBox;
import org.flxbox2d.dynamics.joints.B2FlxPrismaticJoint;
import org.flxbox2d.dynamics.joints.B2FlxWeldJoint;

public class PirateShipBoss extends EnemyCombinedAbstract {

    /**
     * Each part has its own field because onReset, the welds and the death checks in update refer
     * to it by name.
     */
    protected Basket basket1;
    protected Basket basket2;
    protected Basket basket3;
    protected Basket basket4;
    protected Basket basket5;
    protected Basket basket6;
    protected Cannon cannon1;
    protected Cannon cannon2;
    protected Cannon cannon3;
    protected Cannon cannon4;
    protected Cannon cannon5;
    protected Cannon cannon6;
    protected Cannon cannon7;
    protected Cannon cannon8;
    protected Cannon cannon9;
    protected Cannon cannon10;
    protected EnemyAbstract flag1;
    protected EnemyAbstract flag2;
    protected EnemyAbstract flag3;
    protected FrontMast front;
    protected Mast1_1 mast1_1;
    protected Mast1_2 mast1_2;
    protected Mast2_1 mast2_1;
    protected Mast2_2 mast2_2;
    protected Mast2_3 mast2_3;
    protected Mast3_1 mast3_1;
    protected Mast3_2 mast3_2;
    protected Mast3_3 mast3_3;
    protected Mast4_1 mast4_1;
    protected Mast4_2 mast4_2;
    protected Mast4_3 mast4_3;

    /**
     * The hull; every part is welded to it and positioned from its x and y.
     */
    protected BossAbstract boss;
    /**
     * One weld per part, 31 in all, created once in onReset in the order baskets, masts, front
     * mast, cannons, flags.
     */
    protected B2FlxWeldJoint joint1;
    protected B2FlxWeldJoint joint2;
    protected B2FlxWeldJoint joint3;
    protected B2FlxWeldJoint joint4;
    protected B2FlxWeldJoint joint5;
    protected B2FlxWeldJoint joint6;
    protected B2FlxWeldJoint joint7;
    protected B2FlxWeldJoint joint8;
    protected B2FlxWeldJoint joint9;
    protected B2FlxWeldJoint joint10;
    protected B2FlxWeldJoint joint11;
    protected B2FlxWeldJoint joint12;
    protected B2FlxWeldJoint joint13;
    protected B2FlxWeldJoint joint14;
    protected B2FlxWeldJoint joint15;
    protected B2FlxWeldJoint joint16;
    protected B2FlxWeldJoint joint17;
    protected B2FlxWeldJoint joint18;
    protected B2FlxWeldJoint joint19;
    protected B2FlxWeldJoint joint20;
    protected B2FlxWeldJoint joint21;
    protected B2FlxWeldJoint joint22;
    protected B2FlxWeldJoint joint23;
    protected B2FlxWeldJoint joint24;
    protected B2FlxWeldJoint joint25;
    protected B2FlxWeldJoint joint26;
    protected B2FlxWeldJoint joint27;
    protected B2FlxWeldJoint joint28;
    protected B2FlxWeldJoint joint29;
    protected B2FlxWeldJoint joint30;
    protected B2FlxWeldJoint joint31;

    /**
     * Seconds between vertical motor toggles and horizontal direction reversals; the counters only
     * run while above zero.
     */
    protected float motorVTime;
    protected float motorHTime;
    protected float motorVCounter;
    protected float motorHCounter;
    /**
     * Built once the hull stops: horizontal holds the box on an x axis, and vertical joins the
     * hull to the box.
     */
    protected B2FlxPrismaticJoint vertical;
    protected B2FlxPrismaticJoint horizontal;
    /**
     * Hidden sensor with mask bits 8 that serves as the moving anchor between the two prismatic
     * joints.
     */
    protected B2FlxBox box;

    /**
     * Mirrors the vertical motor's state; it starts true to match the joint being created with its
     * motor on.
     */
    protected boolean enableVMotor = true;
    /**
     * One-shot latches so each attack is triggered once, even though the dead-part checks run
     * every frame.
     */
    protected boolean barrelAttack;
    protected boolean cannonsAttack;

    /**
     * The group is killed after init adds its parts, and the box is added afterwards and killed on
     * its own, so nothing is active until reset.
     */
    public PirateShipBoss(float X, float Y, IItem ItemCallback, FlxGroup Explosions) {
        init(X, Y, ItemCallback, Explosions);
        kill();

        add(box = new B2FlxBox(X, Y).setMaskBits((short) 8)
                .setSensor(true).create());
        box.visible = false;
        box.kill();

        motorVTime = 2.5f;
        motorHTime = 2.5f;
    }

    /**
     * The hull is added first and the parts after it; killAll casts every member to EnemyAbstract,
     * so only enemy types belong here apart from the box it removes first.
     */
    protected void init(float X, float Y, IItem ItemCallback, FlxGroup Explosions) {
        add(boss = new PirateShip(X, Y, Explosions));
        add(basket1 = new Basket(X, Y));
        add(basket2 = new Basket(X, Y));
        add(basket3 = new Basket(X, Y));
        add(basket4 = new Basket(X, Y));
        add(basket5 = new Basket(X, Y));
        add(basket6 = new Basket(X, Y));
        add(mast1_1 = new Mast1_1(X, Y));
        add(mast1_2 = new Mast1_2(X, Y));
        add(mast2_1 = new Mast2_1(X, Y));
        add(mast2_2 = new Mast2_2(X, Y));
        add(mast2_3 = new Mast2_3(X, Y));
        add(mast3_2 = new Mast3_2(X, Y));
        add(mast4_1 = new Mast4_1(X, Y));
        add(mast4_2 = new Mast4_2(X, Y));
        add(mast4_3 = new Mast4_3(X, Y));
        add(mast3_1 = new Mast3_1(X, Y));
        add(mast3_3 = new Mast3_3(X, Y));
        add(flag1 = new Flag(X, Y));
        add(flag2 = new Flag(X, Y));
        add(flag3 = new Flag(X, Y));
        add(front = new FrontMast(X, Y));
        add(cannon1 = new Cannon(X, Y));
        add(cannon2 = new Cannon(X, Y));
        add(cannon3 = new Cannon(X, Y));
        add(cannon4 = new Cannon(X, Y));
        add(cannon5 = new Cannon(X, Y));
        add(cannon6 = new Cannon(X, Y));
        add(cannon7 = new Cannon(X, Y));
        add(cannon8 = new Cannon(X, Y));
        add(cannon9 = new Cannon(X, Y));
        add(cannon10 = new Cannon(X, Y));

        // Only the masts and the front mast are given items here; baskets, flags and cannons get
        // none in init.
        mast1_1.addItems(32, 1, 0);
        mast1_2.addItems(1, 2, 0);
        mast1_2.addItems(4, 2, 0);
        mast1_2.addItems(25, 3, 0);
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
        mast4_2.addItems(10, 0, 1);
        mast4_3.addItems(9, 0, 1);
        front.addItems(8, 0, 1);
    }

    @Override
    public void update() {
        // With all three flags down the ship is finished: every part takes lethal damage without
        // drops, zeroed counters end the motor toggling, and the hull stops shooting and sinks;
        // this branch runs again on each later frame.
        if (!flag1.alive && !flag2.alive && !flag3.alive) {
            killAll();
            motorVCounter = 0;
            motorHCounter = 0;
            boss.stopAttack();
            boss.fall();
        }

        // Once the hull no longer exists, the whole group is killed with it.
        if (!boss.exists) kill();

        // && binds tighter than ||, so each line is one set of masts; mast2_1 and mast3_1 appear
        // in all four sets, so the cannons can open only after both are down.
        if (!cannonsAttack && (!mast1_1.alive && !mast2_1.alive && !mast3_1.alive ||
                !mast1_2.alive && !mast2_1.alive && !mast3_1.alive ||
                !mast2_1.alive && !mast2_2.alive && !mast3_1.alive ||
                !mast2_1.alive && !mast3_1.alive && !mast3_2.alive)) {
            openCannons();
            cannonsAttack = true;
        }

        // mast2_2 is in every set, so barrels start only after it falls together with mast3_2,
        // with mast1_2, or with both mast2_1 and mast2_3.
        if (!barrelAttack && (!mast2_2.alive && !mast3_2.alive ||
                !mast1_2.alive && !mast2_2.alive ||
                !mast2_1.alive && !mast2_2.alive && !mast2_3.alive)) {
            attackBarrel();
            barrelAttack = true;
        }

        // The null checks make the joints get built only once, on the first frame the hull reports
        // stop.
        if (boss.stop && vertical == null && horizontal == null) {
            // The box goes to the hull's horizontal centre at y 0 before either joint attaches to
            // it.
            box.reset(boss.x + boss.center.x, 0);
            // The box slides along x within -1 to 1 at motor speed 2.5; toggleHMotor flips the
            // speed's sign to swing it back and forth.
            horizontal = new B2FlxPrismaticJoint(box, null)
                    .setAxis(new Vector2(1f, 0f))
                    .setLowerTranslation(-1f)
                    .setUpperTranslation(1f)
                    .setMaxMotorForce(2.5f)
                    .setMotorSpeed(2.5f)
                    .setEnableLimit(true)
                    .setEnableMotor(true)
                    .setAnchorA(box.body.getWorldCenter())
                    .create();

            // The hull slides along the (0, 0.5) axis within 0 to 0.5 relative to the box, driven
            // at speed 5 while its motor is enabled.
            vertical = new B2FlxPrismaticJoint(boss, box)
                    .setAxis(new Vector2(0f, 0.5f))
                    .setLowerTranslation(0f)
                    .setUpperTranslation(0.5f)
                    .setMaxMotorForce(5f)
                    .setMotorSpeed(5f)
                    .setEnableLimit(true)
                    .setEnableMotor(true)
                    .create();
            // Arming both counters here starts the toggle timers only once the joints exist, since
            // both timer blocks also need a non-null joint.
            motorVCounter = motorVTime;
            motorHCounter = motorHTime;
        }

        // Every 2.5 seconds the counter rewinds and the vertical motor is switched, giving
        // alternating powered and unpowered phases; setting the counter to zero when the flags
        // fall ends the cycle.
        if (motorVCounter > 0 && vertical != null) {
            motorVCounter -= FlxG.elapsed;
            if (motorVCounter <= 0) {
                motorVCounter = motorVTime;
                toggleVMotor();
            }
        }

        if (motorHCounter > 0 && horizontal != null) {
            motorHCounter -= FlxG.elapsed;
            // For example, speed 2.5 becomes -2.5 after 2.5 seconds and 2.5 again after 5 seconds.
            if (motorHCounter <= 0) {
                motorHCounter = motorHTime;
                toggleHMotor();
            }
        }

        super.update();
    }

    /**
     * The field is flipped first and then applied, so enableVMotor always matches the joint's
     * motor state.
     */
    protected void toggleVMotor() {
        PrismaticJoint joint = vertical.getJoint();
        enableVMotor = !enableVMotor;
        joint.enableMotor(enableVMotor);
    }

    protected void toggleHMotor() {
        horizontal.getJoint().setMotorSpeed(-horizontal.getJoint().getMotorSpeed());
    }

    /**
     * The box is removed from the group first so the cast in the loop is applied only to the
     * ship's parts; each part then takes 999 damage at the zero point with item drops disabled.
     */
    protected void killAll() {
        remove(box, true);
        box.kill();
        Vector2 point = new Vector2();
        for (int i = 0; i < members.size; i++) {
            EnemyAbstract e = (EnemyAbstract) members.get(i);
            e.dropItem = false;
            e.hurt(999f, point);
        }
    }

    /**
     * All ten cannons open together, once, when the first qualifying mast set is down.
     */
    protected void openCannons(){
        cannon1.open();
        cannon2.open();
        cannon3.open();
        cannon4.open();
        cannon5.open();
        cannon6.open();
        cannon7.open();
        cannon8.open();
        cannon9.open();
        cannon10.open();
    }

    /**
     * Arms the hull's shoot timer, so its first barrel comes fireRate seconds later.
     */
    protected void attackBarrel(){
        boss.attack();
    }

    @Override
    public void reset(float X, float Y) {
        // The group's own reset runs first, then onReset places the hull and its parts.
        super.reset(X, Y);
        onReset(X, Y);
    }

    protected void onReset(float X, float Y) {
        // The hull ignores X and Y and goes to its spawn point, so every part below is placed
        // relative to that point rather than to the arguments.
        boss.reset(X, Y);
        basket1.reset(boss.x - 131, boss.y - 5);
        basket2.reset(boss.x - 131, boss.y - 87);
        basket3.reset(boss.x - 32, boss.y + 5);
        basket4.reset(boss.x - 32, boss.y - 107);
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
        mast4_2.reset(boss.x + 132, boss.y);
        mast4_3.reset(boss.x + 156, boss.y);
        flag1.reset(boss.x - 109, boss.y - 124);
        flag2.reset(boss.x - 10, boss.y - 189);
        flag3.reset(boss.x + 87, boss.y - 137);
        front.reset(boss.x + 170, boss.y + 120);
        cannon1.reset(boss.x - 214, boss.y + 136);
        cannon2.reset(boss.x - 182, boss.y + 136);
        cannon3.reset(boss.x - 144, boss.y + 169);
        // Cannons 4 to 10 each sit 32 units right of the previous one on cannon3's row, so
        // cannon10 ends at boss.x - 144 + 7 * 32 = boss.x + 80.
        cannon4.reset(cannon3.x + 32, cannon3.y);
        cannon5.reset(cannon4.x + 32, cannon3.y);
        cannon6.reset(cannon5.x + 32, cannon3.y);
        cannon7.reset(cannon6.x + 32, cannon3.y);
        cannon8.reset(cannon7.x + 32, cannon3.y);
        cannon9.reset(cannon8.x + 32, cannon3.y);
        cannon10.reset(cannon9.x + 32, cannon3.y);

        // Parts are positioned before the welds are made; the null guards stop later resets from
        // adding a second weld per part.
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
        if (joint18 == null)
            joint18 = new B2FlxWeldJoint(front, boss).create();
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
    public void setEndGame(boolean value) {
        boss.setEndGame(value);
    }

    @Override
    public void destroy() {
        // References are cleared after the group's own destroy, so this object holds no further
        // links to the hull, parts, joints or box.
        super.destroy();

        box = null;
        joint1 = null;
        joint2 = null;
        joint3 = null;
        joint4 = null;
        joint5 = null;
        joint6 = null;
        joint7 = null;
        joint8 = null;
        joint9 = null;
        joint10 = null;
        joint11 = null;
        joint12 = null;
        joint13 = null;
        joint14 = null;
        joint15 = null;
        joint16 = null;
        joint17 = null;
        joint18 = null;
        joint19 = null;
        joint20 = null;
        joint21 = null;
        joint22 = null;
        joint23 = null;
        joint24 = null;
        joint25 = null;
        joint26 = null;
        joint27 = null;
        joint28 = null;
        joint29 = null;
        joint30 = null;
        joint31 = null;
        boss = null;
        mast1_1 = null;
        mast1_2 = null;
        mast2_1 = null;
        mast2_2 = null;
        mast2_3 = null;
        mast3_1 = null;
        mast3_2 = null;
        mast3_3 = null;
        mast4_1 = null;
        mast4_2 = null;
        mast4_3 = null;
        flag1 = null;
        flag2 = null;
        flag3 = null;
        front = null;
        basket1 = null;
        basket2 = null;
        basket3 = null;
        basket4 = null;
        basket5 = null;
        basket6 = null;
        cannon1 = null;
        cannon2 = null;
        cannon3 = null;
        cannon4 = null;
        cannon5 = null;
        cannon6 = null;
        cannon7 = null;
        cannon8 = null;
        cannon9 = null;
        cannon10 = null;
        vertical = null;
        horizontal = null;
    }
}
