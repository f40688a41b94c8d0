/*
 * Base for pooled enemies. Each enemy starts dead, hidden and with its physics body inactive, and
 * stays that way until reset brings it into play. Each update lets a tap or click on the enemy
 * make it the one entry in the shared focusOn list, then runs the superclass update. reset picks a
 * random point in the spawn box when either coordinate is zero, and restores health and the
 * timers. kill hides and deactivates the enemy, drops its configured items from the item cache and
 * can mark the level as defeated.
 */
package com.selmerel.savethetoys.enemies;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.selmerel.savethetoys.bullets.BulletAbstract;
import com.selmerel.savethetoys.cache.ItemCache;
import com.selmerel.savethetoys.collision.Entity;
import com.selmerel.savethetoys.effects.ExplosionAbstract;
import com.selmerel.savethetoys.items.ItemAbstract;
import com.selmerel.savethetoys.managers.GameManager;
import com.selmerel.savethetoys.managers.LayerManager;

import org.flixel.FlxCamera;
import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxPoint;
import org.flxbox2d.common.B2FlxV2;
import org.flxbox2d.common.math.B2FlxMath;

public abstract class EnemyAbstract extends Entity implements IEnemy {
	
	/**
	 * Static, so it turns item drops on or off for every enemy at once; kill checks it together
	 * with each enemy's own dropItem.
	 */
	public static boolean allowItemDrop = true;
	
	public boolean isRetreat;
	
	/**
	 * Set true on every reset and cleared by dropItems, so an enemy drops its loot at most once
	 * per life.
	 */
	public boolean dropItem;
	public boolean ghost;
	public boolean immortal;
	
	protected FlxGroup bullets;
	
	protected B2FlxV2 startSpeed;
	public float startTime;
	protected float shootTime;
	protected float fireRate;
	protected int shots;
	protected float retreatTime;
	protected B2FlxV2 retreatSpeed;
	
	/**
	 * Reloaded from startTime, shootTime and retreatTime on every reset.
	 */
	protected float startCounter;
	protected float shootCounter;
	protected float retreatCounter;
	
	protected int shootCount;
	
	/** Flag to indicate my killing will mark the level as defeated. */
	public boolean endGameByKill;

	/**
	 * Spawn box that reset samples when it is given a zero coordinate; setSpawnPositionX and
	 * setSpawnPositionY collapse one axis of the box to a single value.
	 */
	public float spawnMinX;
	public float spawnMaxX;
	public float spawnMinY;
	public float spawnMaxY;
	
	/** Each entry holds { itemCode, amount, chance }. */
	protected Array<int[]> items;
	
	public EnemyAbstract(float x, float y, float[][][] vertices) {
		super(x, y, vertices);
		
		// Collision filter bits for the physics body; they decide which categories of bodies this
		// enemy touches.
		setCategoryBits((short) 64);
		setMaskBits((short) 1060);
		
		// The enemy ignores gravity, and its body stays inactive until reset calls
		// setActive(true).
		setGravityScale(0);
		setActive(false);
		
		touchPos = new FlxPoint();

		// Starts dead and invisible so the enemy can sit unused in a pool until reset.
		alive = false;
		exists = false;
		visible = false;
		isRetreat = false;
		dropItem = true;
		explodeOnHitPlayer = true;
		explodeOnHitBullet = true;
		
		ghost = false;
		immortal = false;
		
		shootCount = 0;
		
		// Default spawn box runs from half the screen width minus 128 to the full width minus 128,
		// and from two heights to one height above the top edge. For example, a width of 480 gives
		// x between 112 and 352.
		spawnMinX = FlxG.width * 0.5f - 128;
		spawnMaxX = FlxG.width - 128;
		
		spawnMinY = -height * 2;
		spawnMaxY = -height;
		
		items = new Array<int[]>();
	}
	
	public EnemyAbstract(float x, float y) {
		this(x, y, null);
	}
	
	@Override
	public void update() {
		
		if(cameras == null) {
			cameras = FlxG.cameras;
		}
		
		int l = cameras.size;
		// Covers pointer indices 0..activePointers in each camera.
		int totalPointers = FlxG.mouse.activePointers + 1;
		for(int c = 0; c < l; c++) {
			FlxCamera camera = cameras.get(c);
			for(int pointerId = 0; pointerId < totalPointers; pointerId++) {
				_point = FlxG.mouse.getWorldPosition(pointerId);
				// Only presses that hit the enemy at a world y of 542 or less count; presses lower
				// down are ignored.
				if(overlapsPoint(_point, true, camera) && _point.y <= 542) {
					if((FlxG.mouse.justPressed(pointerId)) && focusAble && alive) {
						// focusOn holds at most one entity here: an empty list takes this enemy,
						// and a different holder is unfocused and replaced. If this enemy already
						// holds focus, nothing changes.
						if(focusOn.size == 0) {
							focusOn.add(this);
							isFocusing = true;
						} 
						else if(focusOn.size > 0 && !focusOn.get(0).equals(this)) {
							focusOn.get(0).isFocusing = false;
							focusOn.removeIndex(0);
							focusOn.add(this);
							isFocusing = true;
						}
					}
				}
			}
		}
		
		// Runs after the focus check, so focus changes take effect before the base update.
		super.update();
	}
	
	/** Adds bullets to this enemy. 
	 * <br><br>
	 * {@code amount}: the amount of bullets to add.
	 * <br><br>
	 * {@code bullet}: bullet class.
	 * <br><br>
	 * {@code fixedSize}: true creates the bullet group with {@code amount} as its max size.
	 * <br><br>
	 * {@code group}: if null, then it will be added to LayerManager.lyrBullets.
	 * */
	public void addBullets(int amount, Class<? extends BulletAbstract> bullet, boolean fixedSize, FlxGroup group) {
		// The group is created only on the first call, and fixedSize only matters then; later
		// calls append to the same group.
		if(bullets == null) {
			if(fixedSize)
				bullets = new FlxGroup(amount);
			else
				bullets = new FlxGroup(0);
		}
		
		for(int i = 0; i < amount; i++) {
			// Each bullet is built with its no-argument constructor, and failures are silently
			// skipped, so the group can end up with fewer than amount bullets.
			try {
				bullets.add(bullet.newInstance());
			} catch (Exception e) {}
		}
		
		if(group != null)
			group.add(bullets);
		else
			LayerManager.lyrBullets.add(bullets);
	}
	
	public void addBullets(int amount, Class<? extends BulletAbstract> bullet, boolean fixedSize) {
		addBullets(amount, bullet, fixedSize, null);
	}
	
	public void addBullets(int amount, Class<? extends BulletAbstract> bullet) {
		// Defaults to a fixed-size group added to the bullets layer.
		addBullets(amount, bullet, true, null);
	}
	
	public void addExplosion(ExplosionAbstract explosion) {
		// Keeps the explosion for the entity base and adds it to the effects layer so it is drawn.
		this.explosion = explosion;
		LayerManager.lyrEffects.add(explosion);
	}
	
	@Override
	public IEnemy addItems(int itemCode, int amount, int chance) {
		// An amount of 0 becomes 1. Returning this allows chained calls such as addItems(a, 2,
		// 50).addItems(b, 1, 10).
		if(amount == 0)
			amount = 1;
		items.add(new int[] { itemCode, amount, chance } );
		return this;
	}
	
	public void dropItems() {
		for(int i = 0; i < items.size; i++) {
			int[] item = items.get(i);
			// This local group hides the items field for the rest of the loop body.
			FlxGroup items = ItemCache.getItemGroup(item[0]);
			if(items != null) {
				// The number dropped is the smaller of the cache's dead items and the requested
				// amount; for example, 3 dead items and an amount of 5 drop 3.
				int itemDropCount = items.countDead();
				if(itemDropCount > item[1]) {
					itemDropCount = item[1];
				}
				for(int j = 0; j < itemDropCount; j++) {
					ItemAbstract itemLoot = (ItemAbstract) items.getFirstAvailable();
					if(itemLoot != null) {
						itemLoot.chance = item[2];
						// Each drop appears at the enemy's horizontal centre and top edge.
						itemLoot.reset(x + width * 0.5f, y);
						itemLoot.drop();
					}
				}
			}
		}
		// Cleared so that a second kill without a reset does not drop the items again.
		dropItem = false;
	}
	
	@Override
	public void destroy() {
		super.destroy();
		if(bullets != null)
			bullets.destroy();
		// Because items is nulled, a kill after destroy skips dropping through its null check.
		bullets = null;
		startSpeed = null;
		retreatSpeed = null;
		items = null;
	}
	
	/**
	 * No-op hook for subclasses.
	 */
	public void shoot() {}
	
	@Override
	public void kill() {
		setActive(false);
		exists = false;
		alive = false;
		visible = false;
		removeFromFocus();
		
		if(items != null && dropItem && allowItemDrop) {
			dropItems();
		}
		
		// Only an enemy flagged through setEndGame(true) marks the level as defeated.
		if(endGameByKill) {
			GameManager.levelDefeated = true;
		}
	}
	
	/** retreat logic */
	protected void retreat() {}
	
	@Override
	public void reset(float X, float Y) {
		
		// If either coordinate is zero, both are replaced. For example, reset(0, 100) ignores the
		// 100 and picks both values from the spawn box.
		if(X == 0 || Y == 0) {
			X = B2FlxMath.randomRange(spawnMinX, spawnMaxX);
			Y = B2FlxMath.randomRange(spawnMinY, spawnMaxY);
		}
		
		super.reset(X, Y);
		flicker(0);
		setActive(true);
		isRetreat = false;
		dropItem = true;
		visible = true;
		// Health, focus state and focusAbility are restored here, so a reused enemy does not carry
		// over state from its previous life.
		health = maxHealth;
		isFocusing = false;
		focusAble = _focusAble;
		
		startCounter = startTime;
		shootCounter = shootTime;
		retreatCounter = retreatTime;
		
		shootCount = 0;
	}
	
	@Override 
	public void hurt(float Damage, Vector2 point) {
		// Immortal enemies take no damage; the hit point is not used.
		if(!immortal)	
			hurt(Damage);
	}

	/** Set time to retreat.*/
	@Override
	public void setRetreatTime(float time) {
		retreatTime = time;
	}

	/** Set end game. */
	@Override
	public void setEndGame(boolean value) {
		endGameByKill = value;
	}

	@Override
	public void setSpawnPositionX(float x) {
		// Minimum and maximum are set equal, so the x range reset samples collapses to one value.
		spawnMaxX = x;
		spawnMinX = x;
	}

	@Override
	public void setSpawnPositionY(float y) {
		spawnMaxY = y;
		spawnMinY = y;
	}
}
