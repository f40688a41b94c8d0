/*
 * Mothership boss hull: it builds a mirrored polygon body, a sensor fixture and pools of bullets
 * and UFO enemies, then each frame runs an entry move, a hold and any queued burst of attacks.
 * Each public shoot method fires once at once. A shots argument above 1 also records the attack
 * type, rate and count, so update() repeats the attack through the no-argument overload until the
 * burst is spent. The pools are added to the layers once and reused, and stopAttack() and
 * destroy() act on all six groups.
 */
package com.selmerel.savethetoys.enemies.bosses.mothership;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.bullets.LaserBigBullet;
import com.selmerel.savethetoys.bullets.LaserGiant;
import com.selmerel.savethetoys.bullets.LaserSmallBullet;
import com.selmerel.savethetoys.bullets.PurpleFire;
import com.selmerel.savethetoys.enemies.bosses.BossAbstract;
import com.selmerel.savethetoys.enemies.type6.Ufo;
import com.selmerel.savethetoys.events.IItem;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flxbox2d.collision.shapes.B2FlxBox;
import org.flxbox2d.common.B2FlxV2;
import org.flxbox2d.common.math.B2FlxMath;

public class Boss extends BossAbstract
{
	/**
	 * Shot origin, rewritten by each shoot method before its bullets are placed; stopCounter is
	 * the hold time left after the entry move.
	 */
	private float startX, startY, stopCounter;
	/**
	 * Which attack update() repeats for the rest of a burst; it holds one of the ids below.
	 */
	private int typeOfAttack;

	private final int LASER = 0;
	private final int LASER_SPREAD = 1;
	private final int BIG_LASER = 2;
	private final int GIANT_LASER = 3;
	private final int FIREBALL = 4;
	private final int UFO = 5;
	
	/**
	 * Seconds the boss holds still after its entry; reset() copies it into stopCounter.
	 */
	private float stopTime;
	
	private FlxGroup lasers;
	private FlxGroup bigLasers;
	private FlxGroup giantLasers;
	private FlxGroup purpleFires;
	private FlxGroup ufos;
	private FlxGroup ufos2;

	public Boss(float _x, float _y, IItem callback)
	{
		// Two vertex lists, right half and left half, that meet on the x = 0 line, so the hull
		// shape is mirrored about its centre.
		super(	_x,
				_y, 
				new float[][][]
						{
						{
							// Right side
							{0, -78.5f},
							{256, -78.5f},
							{151, 35.5f},
							{112, 46.5f},
							{79, 51.5f},
							{33, 54.5f},
							{0, 55},
						},
						{
							// Left side
							{0, -78.5f},
							{0, 55},
							{-33, 54.5f},
							{-79, 51.5f},
							{-112, 46.5f},
							{-151, 35.5f},
							{-256, -78.5f},
						}
						});
		create();
		this.width = 512;
		this.height = 112;
		
		center.x = width * .5f;
		center.y = height * .5f;
		
		// Create boss collision sensor
		B2FlxBox sensor = new B2FlxBox(	center.x,
										height * 4,
				10,
				23,
				new B2FlxV2(0, 67)).setSensor(true).setGravityScale(0).setCategoryBits((short)8).setGroupIndex((short)-1);
		// Category 8 is the only bit MotherShipBottom's mask accepts; in Box2D a negative group
		// index stops this fixture colliding with other fixtures of group -1.
		createFixture(sensor.fixtureDef, true);
		
		// Mothership Assets
		this.kill();
		this.loadGraphic(Assets.get("boss_mothership_top"), false, false, 512, 112);
		
		this.offset.y = 11;
		
		// Min and max are equal, so the spawn point is fixed with no random spread.
		spawnMaxX = 240; spawnMinX = 240;
		spawnMaxY = -82; spawnMinY = -82;

		maxHealth = 7000;
		this.points = 5000;
		
		this.startTime = 4.65f;
		this.stopTime = 1;
		
		int i;
		
		lasers = new FlxGroup();
		// A 10-bullet volley takes 10 small lasers, so 30 lets three volleys be alive at once.
		for (i = 0; i < 30; ++i) {
			lasers.add(new LaserSmallBullet());
		}
		LayerManager.lyrBossBullets.add(lasers);
		
		bigLasers = new FlxGroup();
		for (i = 0; i < 30; ++i) {
			bigLasers.add(new LaserBigBullet());
		}
		LayerManager.lyrBossBullets.add(bigLasers);
		
		giantLasers = new FlxGroup();
		// Only one giant laser exists, so a shootGiantLaser() call while it is still in use fires
		// nothing.
		for (i = 0; i < 1; ++i) {
			giantLasers.add(new LaserGiant());
		}
		LayerManager.lyrBossBullets.add(giantLasers);
		
		purpleFires = new FlxGroup();
		for (i = 0; i < 10; ++i) {
			purpleFires.add(new PurpleFire());
		}
		LayerManager.lyrBossBullets.add(purpleFires);
		
		ufos = new FlxGroup();
		// Ten UFOs, alternating addItems(0, 1, 0) and addItems(4, 1, 0); releaseUfo() takes them
		// in pool order.
		for (i = 0; i < 5; ++i) {
			ufos.add((Ufo) (new Ufo(0, 0)).addItems(0, 1, 0));
			ufos.add((Ufo) (new Ufo(0, 0)).addItems(4, 1, 0));
		}
		LayerManager.lyrEnemies.add(ufos);
		
		ufos2 = new FlxGroup();
		// Four UFOs built with the extra constructor argument 1, released only by releaseUfo2().
		for (i = 0; i < 2; ++i) {
			ufos2.add((Ufo) (new Ufo(0, 0, 1)).addItems(0, 1, 0));
			ufos2.add((Ufo) (new Ufo(0, 0, 1)).addItems(4, 1, 0));
		}
		LayerManager.lyrEnemies.add(ufos2);
	}

	@Override
	public void update()
	{
		// The entry runs while startCounter is positive, then a stopCounter hold at zero velocity
		// follows; stop is set on the frame the hold runs out.
		if (startCounter > 0)
		{
			body.setLinearVelocity(0, 1f);
			startCounter -= FlxG.elapsed;
		}
		else if (stopCounter > 0)
		{
			stopCounter -= FlxG.elapsed;
			body.setLinearVelocity(0, 0);
			if (stopCounter <= 0) {
				stop = true;
			}
		}
		
		// Burst repeater: each time the timer expires, one more volley of typeOfAttack fires until
		// shootCount reaches shots. Example: shootLaser(3) fires now and sets shots = 2, so
		// volleys follow at 0.25 s and 0.5 s; after that 2 > 2 fails and the timer stays run out.
		if (shootCounter > 0) {
			shootCounter -= FlxG.elapsed;
			if (shootCounter <= 0 && shots > shootCount) {
				// The no-argument overloads pass 1, which skips the burst setup, so a follow-up
				// never restarts the burst.
				switch(typeOfAttack) {
					case LASER:
						shootLaser();
						break;
					case LASER_SPREAD:
						shootLaserSpread();
						break;
					case BIG_LASER:
						shootBigLaser();
						break;
					case GIANT_LASER:
						shootGiantLaser();
						break;
					case FIREBALL:
						shootPurpleFireball();
						break;
					case UFO:
						releaseUfo();
						break;
				}
				shootCounter = fireRate;
				++shootCount;
			}
		}

		super.update();
	}

	/**
	 * Fires one straight volley of up to 10 small lasers; shots above 1 also arms update() to
	 * repeat it shots - 1 more times at 0.25 s.
	 */
	public void shootLaser(int shots)
	{
		if (shots > 1) {
			this.shots = shots - 1;
			this.fireRate = .25f;
			shootCounter = fireRate;
			shootCount = 0;
			typeOfAttack = LASER;
		}
		if (Save.soundEnabled)
		{
			Sound.SndLaserLaunch1.play(true);
		}

		// Ten bullets 22.2 apart span 0 to 199.8 from here, so the row runs from about 100 left of
		// centre to 100 right of it, 37 below the centre.
		startX = x + center.x - 100;
		startY = y + center.y + 37;
		
		for(int i = 0; i < 10; ++i)
		{
			LaserSmallBullet laser = (LaserSmallBullet) lasers.getFirstAvailable();
			// Null when all 30 pooled lasers are in use; that bullet is then skipped.
			if (laser != null)
			{
				laser.move(startX + (i * 22.2f), startY, (float) (90 * (Math.PI/180)));
			}
		}
	}
	
	public void shootLaser() {
		shootLaser(1);
	}
	
	public void shootLaserSpread(int shots)
	{
		if (shots > 1) {
			this.shots = shots - 1;
			this.fireRate = .25f;
			shootCounter = fireRate;
			shootCount = 0;
			typeOfAttack = LASER_SPREAD;
		}
		if (Save.soundEnabled)
		{
			Sound.SndLaserLaunch1.play(true);
		}

		startX = x + center.x - 100;
		startY = y + center.y + 37;
		
		// Angles fall from 96 degrees at i = 0 to 82.5 at i = 9, fanning the row out a little on
		// either side of a straight 90.
		float angle = 96;
		
		for(int i = 0; i < 10; ++i)
		{
			LaserSmallBullet laser = (LaserSmallBullet) lasers.getFirstAvailable();
			if (laser != null)
			{
				laser.move(startX + (i * 22.2f), startY, (angle - (i * 1.5f)) * (float) (Math.PI/180));
			}
		}
	}
	
	public void shootLaserSpread() {
		shootLaserSpread(1);
	}
	
	/**
	 * Same fan as shootLaserSpread(), but with big lasers, its own sound and a 0.5 s burst rate.
	 */
	public void shootBigLaser(int shots)
	{
		if (shots > 1) {
			this.shots = shots - 1;
			this.fireRate = .5f;
			shootCounter = fireRate;
			shootCount = 0;
			typeOfAttack = BIG_LASER;
		}
		if (Save.soundEnabled)
		{
			Sound.SndLaserLaunch2.play(true);
		}

		startX = x + center.x - 100;
		startY = y + center.y + 37;
		
		float angle = 96;
		
		for(int i = 0; i < 10; ++i)
		{
			LaserBigBullet laser = (LaserBigBullet) bigLasers.getFirstAvailable();
			if (laser != null)
			{
				laser.move(startX + (i * 22.2f), startY, (angle - (i * 1.5f)) * (float) (Math.PI/180));
			}
		}
	}

	public void shootBigLaser() {
		shootBigLaser(1);
	}
	
	public void shootGiantLaser(int shots) {
		if (shots > 1) {
			this.shots = shots - 1;
			this.fireRate = .25f;
			shootCounter = fireRate;
			shootCount = 0;
			typeOfAttack = GIANT_LASER;
		}
		// Placed 291 below the centre from the single pooled giant laser; no sound is played here.
		startX = x + center.x;
		startY = y + center.y + 291;

		LaserGiant laser = (LaserGiant) giantLasers.getFirstAvailable();
		if (laser != null)
		{
			laser.reset(startX, startY);
		}
	}
	
	public void shootGiantLaser() {
		shootGiantLaser(1);
	}
	
	public void shootPurpleFireball(int shots) {
		if (shots > 1) {
			this.shots = shots - 1;
			this.fireRate = .25f;
			shootCounter = fireRate;
			shootCount = 0;
			typeOfAttack = FIREBALL;
		}
		startX = x + center.x;
		startY = y + center.y;
		
		PurpleFire purpleFire = (PurpleFire) purpleFires.getFirstAvailable();
		if (purpleFire != null)
		{
			// Random x within 55 on either side of the centre, aimed at 90 degrees.
			purpleFire.move(B2FlxMath.randomRange(startX - 55, startX + 55), startY, (float) (90 * (Math.PI/180)));
		}
	}
	
	public void shootPurpleFireball() {
		shootPurpleFireball(1);
	}
	
	/**
	 * Revives up to amount UFOs from the 10-slot pool at (0, 0); once the pool is empty, further
	 * passes find null and add nothing.
	 */
	public void releaseUfo(int amount) {
		for (int i = 0; i < amount; ++i) {
			Ufo ufo = (Ufo)ufos.getFirstAvailable();
			if (ufo != null) {
				ufo.reset(0, 0);
			}
		}
	}
	
	public void releaseUfo() {
		releaseUfo(1);
	}
	
	public void releaseUfo2(int amount) {
		for (int i = 0; i < amount; ++i) {
			Ufo ufo = (Ufo)ufos2.getFirstAvailable();
			if (ufo != null) {
				ufo.reset(0, 0);
			}
		}
	}
	
	public void releaseUfo2() {
		releaseUfo2(1);
	}
	
	@Override
	public void stopAttack() {
		lasers.kill();
		bigLasers.kill();
		giantLasers.kill();
		purpleFires.kill();
		ufos.kill();
		ufos2.kill();
	}
	
	@Override
	public void reset(float _x, float _y)
	{
		// The base reset runs first, then the hold timer is rearmed, so each spawn holds still for
		// stopTime after its entry.
		super.reset(_x, _y);
		this.stopCounter = stopTime;
	}
	
	@Override
	public void destroy() {
		super.destroy();
		lasers = null;
		bigLasers = null;
		giantLasers = null;
		purpleFires = null;
		ufos = null;
		ufos2 = null;
	}
}
