/*
 * Runs the boss hull's movement and barrel fire on timers in update. After reset places it at its
 * fixed spawn point, an inherited start countdown pushes it along x, then a one-second stop phase
 * halts it, sets the stop flag and cuts gravity to a quarter. Separately, attack arms a shoot
 * countdown that launches barrels from a pool of four on a random 1 to 1.5 second cycle until
 * stopAttack zeroes it, and fall halts the hull and restores full gravity.
 */
package com.selmerel.savethetoys.enemies.bosses.pirateship;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.enemies.EnemyAbstract;
import com.selmerel.savethetoys.enemies.bosses.BossAbstract;
import com.selmerel.savethetoys.enemies.type2.Barrel;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flxbox2d.common.math.B2FlxMath;

public class PirateShip extends BossAbstract {

    protected FlxGroup barrels;
    protected float stopTime;
    private float _stopCounter;

    public PirateShip(float X, float Y, FlxGroup Explosions, String Img) {

        // One box, 496 wide and centred on x, spanning y 121 to 204 after the quarter scaling (484
        // * 0.25 and 816 * 0.25).
        super(X, Y, new float[][][]{
                // body
                {
                        {-496 * 0.5f, 484 * 0.25f},
                        {496 * 0.5f, 484 * 0.25f},
                        {496 * 0.5f, 816 * 0.25f},
                        {-496 * 0.5f, 816 * 0.25f},
                }
        });
        ghost = true;
        immortal = true;
        setFocusAble(false);
        create();
        // The hull stays inactive after construction until reset is called.
        kill();

        this.loadGraphic(Img, true, true, 496, 408);

        explosions = Explosions;

        center.x = this.width * 0.5f;
        center.y = this.height * 0.5f;

        // Minimum and maximum are equal, so the spawn point is fixed at (-250, 220); reset reads
        // only the minimums.
        spawnMaxX = -250;
        spawnMinX = -250;
        spawnMaxY = 220;
        spawnMinY = 220;

        damage = 0;
        fireRate = 1;
        shots = 4;


        startTime = 22f;
        stopTime = 1f;

        // Pool of shots (4) barrels that shoot reuses, so at most four are in flight at once.
        barrels = new FlxGroup();

        for (int i = 0; i < shots; i++) {
            barrels.add(new Barrel(0, 0, 0));
        }
        LayerManager.lyrEnemies2.add(barrels);

    }

    public PirateShip(float X, float Y, FlxGroup Explosions) {
        this(X, Y, Explosions, Assets.get("boss_pirateship"));
    }

    @Override
    public void update() {
        if (startCounter > 0) {
            startCounter -= FlxG.elapsed;
            body.setLinearVelocity(0.75f, 0f);
        } else if (_stopCounter > 0) {
            _stopCounter -= FlxG.elapsed;
            body.setLinearVelocity(0f, 0f);
            if (_stopCounter <= 0) {
                stop = true;
                setGravityScale(0.25f);
            }
        }
        // A shootCounter of zero means idle; attack arms it with fireRate and stopAttack sets it
        // back to zero.
        if (shootCounter > 0) {
            shootCounter -= FlxG.elapsed;
            if (shootCounter <= 0) {
                shoot();
                // With fireRate 1 the next barrel comes 1 to 1.5 seconds later.
                shootCounter = B2FlxMath.randomRange(fireRate, fireRate + 0.5f);
            }
        }

        super.update();

    }

    @Override
    public void shoot() {
        // When all four barrels are in use this returns null and the shot is skipped.
        EnemyAbstract barrel = (EnemyAbstract) barrels.getFirstAvailable();
        if (barrel != null) {
            barrel.reset(B2FlxMath.randomRange(x + 120, x + 370), y + height - 70f);
            barrel.body.applyLinearImpulse(new Vector2(B2FlxMath.randomRange(-0.2f, 0.2f), -3f), barrel.body.getWorldCenter(), true);
        }
    }

    @Override
    public void kill() {
        super.kill();
        killJoints();
    }

    @Override
    public void reset(float X, float Y) {
        // X and Y are ignored, so the hull always respawns at its spawn point; arming the stop
        // countdown here lets update run the stop phase once the start countdown ends.
        super.reset(spawnMinX, spawnMinY);
        _stopCounter = stopTime;
    }

    @Override
    public void destroy() {
        super.destroy();
        barrels = null;
    }

    @Override
    public void fall() {
        // Stop moving and enable full gravity so the ship sinks.
        body.setLinearVelocity(0f, 0f);
        setGravityScale(1f);

    }

    @Override
    public void attack() {
        shootCounter = fireRate;
    }

    @Override
    public void stopAttack() {
        shootCounter = 0f;
    }
}
