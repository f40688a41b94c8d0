/*
 * Models the player's tilting platform: a physics platform with invisible collision sensors, two
 * tilt parts driven by keyboard or on-screen buttons, and three turret spots jointed to the
 * platform that mark the LEFT, CENTER and RIGHT weapon slots. Each update first runs any pending
 * respawn countdown, then, while alive, turns each tilt part on or off from input. The
 * attachWeapon overloads resolve a slot, kill its previous weapon, take a replacement from that
 * slot's pool or from the caller, and pin it to the platform with a revolute joint. shoot() fires
 * whatever weapon a slot holds.
 */
package com.selmerel.savethetoys.tray;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.managers.EventSource;
import com.selmerel.savethetoys.managers.GameManager;
import com.selmerel.savethetoys.ui.hud.ShootArea;
import com.selmerel.savethetoys.weapons.WeaponAbstract;

import org.flixel.FlxButton;
import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxPoint;
import org.flixel.FlxSprite;
import org.flxbox2d.collision.shapes.B2FlxBox;
import org.flxbox2d.dynamics.joints.B2FlxRevoluteJoint;

public class Tray extends FlxGroup {
	//---------------------------------------------------- STATIC
	public static final int LEFT = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;
	
	public static final int MANUAL = 0;
	public static final int AUTO = 1;
	public static final int FOCUS = 2;
	
	/**
	 * Per-slot weapon pools searched by the class-based attach methods and read by
	 * attachAllWeapons; they are not created here, so they must be assigned before either is
	 * called.
	 */
	public FlxGroup weaponsLeft, weaponsCenter, weaponsRight;
	
	/**
	 * Static, so every Tray instance shares them: building a second Tray re-points them, and
	 * destroy() on any instance nulls them for all.
	 */
	private static TurretSpot _spotLeft, _spotCenter, _spotRight;
	//----------------------------------------------------------------------
	public float x, y;
	public int weaponStatus;
	
	private PlatformPart _platform;
	private TiltControlPart _tilt1, _tilt2;
	
	/**
	 * Set by stop() and cleared by resume(); while set, update() holds both tilt parts off even
	 * with input pressed.
	 */
	private boolean _stop;
	
	private FlxButton _btnLeft, _btnRight;
	
	/**
	 * Indexed by LEFT, CENTER and RIGHT; an entry may be null (never filled) or hold a killed
	 * weapon, so code here checks both null and alive.
	 */
	public WeaponAbstract[] weapons;
	
	/**
	 * Seconds left before a delayed revive; zero or below means no revive is pending.
	 */
	private float _respawnCounter;
	private final float _respawnTime = 2.5f;
	private float _reviveHealth;
	
	private FlxPoint _shootPointer;
	//=======================================================================================================================================================================
	//									CONSTRUCTOR
	//=======================================================================================================================================================================	
	public Tray(float x, float y, FlxButton btnLeft, FlxButton btnRight) {
		super(); 
		B2FlxBox sensor;
	
		this.x = x;
		this.y = y;
		weaponStatus = AUTO;
		
		// Added first so that, as the group draws members in order, the parts added later render
		// on top of these sliders.
		add(new FlxSprite(133, 565, Assets.get("tilt_slider")));
		add(new FlxSprite(341, 565, Assets.get("tilt_slider")));
		
 		// The platform sits 12 units above the given y; every later part is placed relative to the
 		// platform rather than to x and y.
 		add( _platform = new PlatformPart(x, y - 12));
 		//UP-BOX
 		sensor = new B2FlxBox(x, y + 24 - 5, _platform.width, 16);
 		// Box2D filtering: these static sensors above and beside the platform touch only fixtures
 		// whose category includes bit 4 and whose own mask includes 256.
 		sensor.setType(B2FlxBox.STATIC).setCategoryBits((short) 256).setMaskBits((short) 4).setBullet(true);
 		sensor.create();
 		sensor.visible = false;
 		add(sensor);
 		//LEFT-BOX
 		sensor = new B2FlxBox(_platform.x - 21, _platform.y - 56, 16, 96);
 		sensor.setType(B2FlxBox.STATIC).setCategoryBits((short) 256).setMaskBits((short) 4).setBullet(true);
 		sensor.create();
 		sensor.visible = false;
 		add(sensor);
 		//RIGHT-BOX
 		sensor = new B2FlxBox(_platform.x + _platform.width + 5, _platform.y - 56, 16, 96);
 		sensor.setType(B2FlxBox.STATIC).setCategoryBits((short) 256).setMaskBits((short) 4).setBullet(true);
 		sensor.create();
 		sensor.visible = false;
 		add(sensor);
 		
		// The left tilt part sits 16 in from the platform's left edge, the right one 32 in from
		// its right edge; update() powers _tilt1 from left input and _tilt2 from right input.
		this.add( _tilt1 = new TiltControlPart(_platform.x + 16, _platform.y + 30) );
		this.add( _tilt2 = new TiltControlPart(_platform.x +_platform.width - 32, _platform.y + 30) );
		
		add(new TiltTopPart(_platform.x + 32, _platform.y - 12));
		add(new TiltTopPart(_platform.x + _platform.width - 48, _platform.y - 12));
		
 		_btnLeft = btnLeft;
 		_btnRight = btnRight;
 		
 		//---------------------------------- TURRETS
 		add(_spotLeft   = new TurretSpot(_platform.x + _platform.center.x - 60, _platform.y + _platform.center.y + 10));
 		add(_spotCenter = new TurretSpot(_platform.x + _platform.center.x     , _platform.y + _platform.center.y + 10));
 		add(_spotRight  = new TurretSpot(_platform.x + _platform.center.x + 60, _platform.y + _platform.center.y + 10));

 		// Jointing each spot to the platform makes it follow the platform's tilt; the spots lie 60
 		// apart across the platform centre, 10 below it.
 		new B2FlxRevoluteJoint(_spotLeft, _platform).create();
 		new B2FlxRevoluteJoint(_spotCenter, _platform).create();
 		new B2FlxRevoluteJoint(_spotRight, _platform).create();
 		
 		weapons = new WeaponAbstract[3];
 		
	}

	
	//=======================================================================================================================================================================
	//									OVERRIDES
	//=======================================================================================================================================================================
	@Override
	public void update() {
		// Checked before the alive guard, so the countdown runs while dead; e.g. after revive(50)
		// with 0.5 s frames the counter goes 2.0, 1.5, 1.0, 0.5, 0.0 and fires on the fifth
		// update.
		if (_respawnCounter > 0) {
			_respawnCounter -= FlxG.elapsed;
			if (_respawnCounter <= 0) {
				// Only the group and platform are revived, not this.revive(), so the tilt parts
				// are not switched on here; the input checks below set them in this same update.
				super.revive();
				_platform.revive();
				
	        	EventSource.getInstance().addHealth(_reviveHealth);
	        	EventSource.getInstance().addEnergy(GameManager.maxEnergy);
			}
		}

		// While dead, members still update but input is ignored.
		if (!alive) {
			super.update();
			return;
		}
		
		// Arrow keys, A/D and the on-screen buttons are interchangeable; when stopped, a held
		// input forces its tilt part off.
		if (FlxG.keys.pressed("LEFT") || FlxG.keys.pressed("A") || _btnLeft.status == FlxButton.PRESSED) {
			if (!_stop) _tilt1.turnOn();
			else _tilt1.turnOff();
		}else _tilt1.turnOff();
		
		if (FlxG.keys.pressed("RIGHT") || FlxG.keys.pressed("D") || _btnRight.status == FlxButton.PRESSED) {
			if (!_stop) _tilt2.turnOn();
			else _tilt2.turnOff();
		}else _tilt2.turnOff();
		
		super.update();
	}
	//---------------------------------------------------------------------
	@Override
	public void kill() {
		// super.kill() is not called: only the platform is killed and the tilt parts switched off,
		// the other members and the weapons stay alive, and killAllWeapons() must be called
		// separately.
		alive = false;
		_platform.kill();
		_tilt1.turnOff();
		_tilt2.turnOff();
		Sound.SndDie.play(true);
	}
	//---------------------------------------------------------------------
	public void killWeapon(int pos) {
		// pos must be LEFT, CENTER or RIGHT, otherwise an ArrayIndexOutOfBoundsException is
		// thrown; an empty slot is ignored.
		if (weapons[pos] != null) {
			weapons[pos].kill2();
		}
	}
	//---------------------------------------------------------------------
	public void killAllWeapons() {
		// Killed instances stay in the array, so later attach calls see them as dead occupants.
		for (int i = 0; i < weapons.length; i++) {
			if (weapons[i] != null) {
				if (weapons[i].alive) {
					weapons[i].kill();
				}
			}
		}
	}
	//---------------------------------------------------------------------
	@Override
	public void revive() {
		// Immediate revive, unlike revive(float): the tilt parts are switched on at once, and the
		// next update() then sets them from input.
		super.revive();
		_platform.revive();
		_tilt1.turnOn();
		_tilt2.turnOn();
	}
	//---------------------------------------------------------------------
	public void revive(float health) {
		// Schedules a revive after _respawnTime (2.5 s) instead of reviving now; a second call
		// before it fires restarts the countdown and replaces the stored health.
		_respawnCounter = _respawnTime;
		_reviveHealth = health;
	}
	//=======================================================================================================================================================================
	//									LOGIC
	//=======================================================================================================================================================================
	public float shoot(int wPos) {
		// Returns 0 without firing for an empty or dead slot; wPos outside 0..2 throws.
		if (weapons[wPos] == null || !weapons[wPos].alive) return 0;
		
		// Aims at the pointer only when ShootArea.status is PRESSED; otherwise the weapon keeps its
		// current aim.
		if (ShootArea.status == ShootArea.PRESSED) {
			weapons[wPos].move(FlxG.mouse.getScreenPosition(ShootArea.pointerId, null, _shootPointer));
		}
		
		return weapons[wPos].shoot();
	}
	//----------------------------------------------
	public float shoot() {
		return shoot(CENTER);
	}
	//---------------------------------------------------------------------
	public void attachWeapon(Class<? extends WeaponAbstract> className, int position) {
		if (!_platform.alive) return;
		
		// Out-of-range requests fall back to CENTER.
		if (position > RIGHT || position < LEFT) position = CENTER; //Change to CENTER by default!
		
		Vector2 pos = null;
		
		// weapons always has length 3 here, so a LEFT request keeps the left spot at this step; a
		// RIGHT request moves to LEFT when left is empty or dead and right is still alive.
		if (position == LEFT && (weapons.length == 3 || weapons[LEFT] == null || !weapons[LEFT].alive)) {
			pos = _spotLeft.position;
			
		}else if (position == RIGHT && (weapons[LEFT] == null || !weapons[LEFT].alive) && (weapons[RIGHT] != null && weapons[RIGHT].alive)) {
				pos = _spotLeft.position;
				position = LEFT;
		}
		
		// Symmetrically, a RIGHT request takes the right spot, and a LEFT request whose left slot
		// is alive moves to RIGHT when right is empty or dead; e.g. LEFT with left and center
		// alive and right empty ends in RIGHT.
		if (position == RIGHT && (weapons.length == 3 || weapons[RIGHT] == null || !weapons[RIGHT].alive)) {
			pos = _spotRight.position;
		}else if (position == LEFT && (weapons[RIGHT] == null || !weapons[RIGHT].alive) && (weapons[LEFT] != null && weapons[LEFT].alive)) {
			pos = _spotRight.position;
			position = RIGHT;
		}
		
		// Any request falls to CENTER while the center slot is empty or dead, so side slots fill
		// only once a live center weapon exists; e.g. a LEFT request on an empty tray lands in
		// CENTER.
		if (position == CENTER || weapons[CENTER] == null || !weapons[CENTER].alive) {
			pos = _spotCenter.position;
			position = CENTER;
		}
			
		// Same class already alive in the slot: keep it, nothing is killed or pulled from the pool.
		if (weapons[position] != null && weapons[position].alive && weapons[position].getClass().equals(className)) return;
		
		if (weapons[position] != null) {
			weapons[position].kill();
		}
		
		WeaponAbstract weapon = null;
		
		// Each slot draws only from its own pool; no instance is created here, so the pool must
		// already hold one of className.
		switch (position) {
			case LEFT:
				weapon = (WeaponAbstract) weaponsLeft.getFirstAvailable(className);
				break;
				
			case CENTER:
				weapon = (WeaponAbstract) weaponsCenter.getFirstAvailable(className);
				break;
				
			case RIGHT:
				weapon = (WeaponAbstract) weaponsRight.getFirstAvailable(className);
				break;
		}
		
		// No free weapon of that class in the slot's pool: the slot keeps the killed weapon.
		if (weapon == null) return;
		
		weapon.reset(pos.x * 32, pos.y * 32);
		
		// A weapon reused from an earlier attach already has its joint, so one is made only the
		// first time; without this check each reattach would add another joint to the same body.
		if (weapon.joints.size == 0) {
			new B2FlxRevoluteJoint(_platform, weapon).setAnchorA(pos).create();
		}
		
		weapons[position] = weapon;
	}
	public void attachWeapon(Class<? extends WeaponAbstract> className) {
		attachWeapon(className, Tray.CENTER);
	}
	//---------------------------------------------------------------------
	public void attachWeapon(WeaponAbstract weapon, int position) {
		// Unlike the class-based overload, slots are tested only for null here, so a killed weapon
		// still in a slot counts as occupied when choosing a fallback slot.
		if (weapon == null || !_platform.alive) return;
		
		if (position > RIGHT || position < LEFT) position = CENTER; //Change to CENTER by default!
		
		Vector2 pos = null;
		
		if (position == LEFT && (weapons.length == 3 || weapons[LEFT] == null)) {
			pos = _spotLeft.position;
			
		}else if (position == RIGHT && weapons[LEFT] == null && weapons[RIGHT] != null) {
				pos = _spotLeft.position;
				position = LEFT;
		}
		
		if (position == RIGHT && (weapons.length == 3 || weapons[RIGHT] == null)) {
			pos = _spotRight.position;
		}else if (position == LEFT && weapons[RIGHT] == null && weapons[LEFT] != null) {
			pos = _spotRight.position;
			position = RIGHT;
		}
		
		if (position == CENTER || weapons[CENTER] == null) {
			pos = _spotCenter.position;
			position = CENTER;
		}
		
		// When the slot already holds a live weapon of the same runtime class, the passed instance
		// is not placed.
		if (weapons[position] != null && weapons[position].alive && weapons[position].getClass() == weapon.getClass()) return;
		
		if (weapons[position] != null) {
			weapons[position].kill();
		}
		
		weapon.reset(pos.x * 32, pos.y * 32);
		
		if (weapon.joints.size == 0) {
			new B2FlxRevoluteJoint(_platform, weapon).setAnchorA(pos).create();
		}
		
		weapons[position] = weapon;
	}
	public void attachWeapon(WeaponAbstract weapon) {
		attachWeapon(weapon, Tray.CENTER);
	}
	//---------------------------------------------------------------------
	public void attachAllWeapons(){
		// Each pass replaces the previous occupant in every slot, so afterwards each slot holds
		// the member at the last index; the side pools need at least as many members as the center
		// pool, and every member must be non-null.
		for (int i = 0; i < weaponsCenter.length; i++) {
			this.attachWeaponLeft((WeaponAbstract)weaponsLeft.members.get(i));
			this.attachWeaponCenter((WeaponAbstract)weaponsCenter.members.get(i));
			this.attachWeaponRight((WeaponAbstract)weaponsRight.members.get(i));
		}
	}
	//---------------------------------------------------------------------
	public void attachWeaponCenter(Class<? extends WeaponAbstract> className) {
		// No platform-alive check or slot resolution here; if the pool has no free instance, the
		// killed weapon stays in the slot.
		if (weapons[CENTER] != null) {
			weapons[CENTER].kill();
		}
		
		WeaponAbstract weapon = (WeaponAbstract) weaponsCenter.getFirstAvailable(className);
		if (weapon != null) {
			
			weapon.reset(_spotCenter.position.x * 32, _spotCenter.position.y * 32);
			if (weapon.joints.size == 0) {
				new B2FlxRevoluteJoint(_platform, weapon).setAnchorA(_spotCenter.position).create();
			}
			weapons[CENTER] = weapon;
		}
	}
	//---------------------------------------------------------------------
	public void attachWeaponCenter(WeaponAbstract weapon) {
		// weapon must not be null; if it is the current occupant it is killed, then reset and kept
		// in the slot.
		if (weapons[CENTER] != null) {
			weapons[CENTER].kill();
		}
		
		weapon.reset(_spotCenter.position.x * 32, _spotCenter.position.y * 32);
		if (weapon.joints.size == 0) {
			new B2FlxRevoluteJoint(_platform, weapon).setAnchorA(_spotCenter.position).create();
		}
		weapons[CENTER] = weapon;
	}
	//---------------------------------------------------------------------
	public void attachWeaponLeft(Class<? extends WeaponAbstract> className) {
		// Same steps as attachWeaponCenter(Class), on the left spot and pool.
		if (weapons[LEFT] != null) {
			weapons[LEFT].kill();
		}
		
		WeaponAbstract weapon = (WeaponAbstract) weaponsLeft.getFirstAvailable(className);
		if (weapon != null){
		weapon.reset(_spotLeft.position.x * 32, _spotLeft.position.y * 32);
		if (weapon.joints.size == 0) {
			new B2FlxRevoluteJoint(_platform, weapon).setAnchorA(_spotLeft.position).create();
		}
		
		weapons[LEFT] = weapon;
		}
	}
	//---------------------------------------------------------------------
	public void attachWeaponLeft(WeaponAbstract weapon) {
		if (weapons[LEFT] != null) {
			weapons[LEFT].kill();
		}
		
		weapon.reset(_spotLeft.position.x * 32, _spotLeft.position.y * 32);
		if (weapon.joints.size == 0) {
			new B2FlxRevoluteJoint(_platform, weapon).setAnchorA(_spotLeft.position).create();
		}
		
		weapons[LEFT] = weapon;
	}
	//---------------------------------------------------------------------
	public void attachWeaponRight(Class<? extends WeaponAbstract> className) {
		if (weapons[RIGHT] != null) {
			weapons[RIGHT].kill();
		}
		
		WeaponAbstract weapon = (WeaponAbstract) weaponsRight.getFirstAvailable(className);
		if (weapon != null) {
			
			weapon.reset(_spotRight.position.x * 32, _spotRight.position.y * 32);
			if (weapon.joints.size == 0) {
				new B2FlxRevoluteJoint(_platform, weapon).setAnchorA(_spotRight.position).create();
			}
			
			weapons[RIGHT] = weapon;
		}
	}
	//---------------------------------------------------------------------
	public void attachWeaponRight(WeaponAbstract weapon) {
		if (weapons[RIGHT] != null) {
			weapons[RIGHT].kill();
		}
		
		weapon.reset(_spotRight.position.x * 32, _spotRight.position.y * 32);
		if (weapon.joints.size == 0) {
			new B2FlxRevoluteJoint(_platform, weapon).setAnchorA(_spotRight.position).create();
		}
		
		weapons[RIGHT] = weapon;
	}
	//---------------------------------------------------------------------
	public void stop() {
		// Only blocks tilting in update(); shooting and attaching still work.
		_stop = true;
	}
	//---------------------------------------------------------------------
	public void resume() {
		_stop = false;
	}
	//=======================================================================================================================================================================
	//									DESTROY
	//=======================================================================================================================================================================
	
	@Override
	public void destroy() {
		// Also clears the shared static spots, so any other live Tray loses its turret spots; this
		// instance cannot be used afterwards.
		super.destroy();
		
		_platform = null;
		_tilt1 = null;
		_tilt2 = null;
		
		_spotLeft = null;
		_spotCenter = null;
		_spotRight = null;
		if (weapons != null) weapons = null;
		
		weapons = null;
		
		_btnLeft = null;
		_btnRight = null;
		
		_shootPointer = null;
		
		weaponsLeft = null;
		weaponsCenter = null;
		weaponsRight =  null;
	}
}
