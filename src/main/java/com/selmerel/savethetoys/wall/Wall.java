/*
 * Builds a piston-driven wall topped by a gate, as one FlxGroup of Box2D bodies. A motorised crank
 * anchored to the world turns an invisible shaft acting as a connecting rod, which moves the
 * piston along a vertical slide. The gate sits on its own motorised slide: motor on means open,
 * off means closed, and each change also fades the gate sprites. closeGate starts a countdown that
 * update runs down, reopening the gate at zero.
 */
package com.selmerel.savethetoys.wall;

import com.badlogic.gdx.math.Vector2;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.managers.GameManager;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxObject;
import org.flxbox2d.collision.shapes.B2FlxBox;
import org.flxbox2d.collision.shapes.B2FlxCircle;
import org.flxbox2d.common.B2FlxV2;
import org.flxbox2d.dynamics.joints.B2FlxPrismaticJoint;
import org.flxbox2d.dynamics.joints.B2FlxRevoluteJoint;

public class Wall extends FlxGroup {

	public boolean				isOpen	= true;
	/**
	 * Seconds left until the gate reopens by itself; 0 means no countdown is running.
	 */
	private float				_timer	= 0;
	private Gate				_gate;
	private B2FlxBox			_piston;
	private B2FlxBox			_shaft;
	private B2FlxCircle			_crank;
	private B2FlxPrismaticJoint	_gateSwitch;
	private B2FlxRevoluteJoint	_wallEngine;

	public Wall(float X, float Y, boolean flipped) {
		// Sprite x offset, mirrored for a flipped wall: -3 normally, 3 when flipped.
		float off = -3;

		if (flipped) {
			off = Math.abs(off);
		}

		// The gate stands 173 pixels above the wall. Its top is added before the piston and its
		// bottom after the crank, which fixes their place in the group's update and draw order.
		_gate = new Gate(X, Y - 173, flipped);
		_gate.bottom.offset.x = off;
		_gate.top.offset.x = off;
		add(_gate.top);

		// The piston collides only with the four categories in its mask bits.
		_piston = new B2FlxBox(X, Y, 32 + 4, 150 * 2f).setDensity(4).setFriction(0).setRestitution(0.5f)
				.setCategoryBits((short) 0x1).setMaskBits((short) (0x2 | 0x20 | 0x40 | 0x80)).setGroupIndex((short) -2).create();
		_piston.loadGraphic(Assets.get("wall_left"), false, true, 32 + 10, 960);
		_piston.offset.y = 390;
		_piston.offset.x = off;
		if (flipped) {
			_piston.setFacing(FlxObject.LEFT);
		}

		// additional fixture on the piston
		B2FlxBox box2 = new B2FlxBox(0, 0, 32 + 4, 275 * 2f, new B2FlxV2(0, -525), 0).setFixtureDef(_piston.fixtureDef);
		_piston.createFixture(box2.fixtureDef, true);

		// crank shaft
		_shaft = new B2FlxBox(X + _piston.width / 2 - 2.5f, Y + _piston.height / 2, 5, _piston.height / 2 + 80).setFriction(0.8f)
				.setRestitution(.3f).setDensity(0.7f).setCategoryBits((short) 0x8).setGroupIndex((short) -2).create();
		_shaft.visible = false;

		_crank = new B2FlxCircle(X - 16, _shaft.y + _shaft.height - 64, 32).setFriction(0.8f).setRestitution(0.3f).setDensity(0.7f)
				.setCategoryBits((short) 0x8).setGroupIndex((short) -2).create();
		_crank.visible = false;

		add(_piston);
		add(_shaft);
		add(_crank);

		add(_gate.bottom);

		// The gate's slide is clamped between -1 and 5 on the vertical axis; the motor drives it
		// at speed 200 with up to 8000 force, and with the motor off the gate is held only by the
		// limits and its own weight.
		_gateSwitch = new B2FlxPrismaticJoint(_gate.top, null).setAxis(new Vector2(0, 1)).setLowerTranslation(-1)
				.setUpperTranslation(5).setMaxMotorForce(8000).setMotorSpeed(200).setEnableLimit(true).setEnableMotor(true).create();

		// a prismatic joint to lock wall's translation into a slide axis
		new B2FlxPrismaticJoint(_piston, null).setAxis(new Vector2(0, 1)).setAnchorA(_piston.body.getWorldCenter()).create();

		// connections between shaft and crank and the engine
		new B2FlxRevoluteJoint(_piston, _shaft).setAnchorB(new B2FlxV2(_shaft.x + _shaft.center.x, _shaft.y)).create();
		new B2FlxRevoluteJoint(_shaft, _crank).setAnchorA(new B2FlxV2(_shaft.x + _shaft.center.x, _shaft.y + _shaft.height - 2))
				.setAnchorB(new B2FlxV2(_crank.x + 24 / 2, _crank.y + 24 / 2)).create();
		// World-to-crank motor at speed 4; through the shaft it drives the piston.
		_wallEngine = new B2FlxRevoluteJoint(null, _crank).setMotorSpeed(4).setMaxMotorTorque(5000).create();
	}

	public Wall(float X, float Y) {
		this(X, Y, false);
	}

	@Override
	public void update() {
		// gate timer
		if (_timer > 0) {
			_timer -= FlxG.elapsed;
			if (_timer <= 0) {
				openGate();
			}
		}

		super.update();
	}

	public void closeGate() {
		stopEngine();
		// lockDoors zeroes the timer, so the countdown must be set after it.
		lockDoors();

		// set timer to open gates
		_timer = GameManager.gateCloseTime;
	}

	/**
	 * Closes with no automatic reopening: motor off, sprites fade in over 0.5 seconds after 0.3
	 * seconds, and any countdown is cancelled.
	 */
	public void lockDoors() {
		_gateSwitch.getJoint().enableMotor(false);
		isOpen = false;
		_gate.setAlpha(1, 0.5f, 0.3f);
		_timer = 0;
		if (Save.soundEnabled) {
			Sound.SndGateClose.play(true);
		}

	}

	public void openGate() {
		_gateSwitch.getJoint().enableMotor(true);
		isOpen = true;
		_gate.setAlpha(0, 0.2f, 0);
		_timer = 0;
		if (Save.soundEnabled) {
			Sound.SndGateOpen.play(true);
		}
	}

	/**
	 * Like openGate, but the sprites vanish at once instead of fading over 0.2 seconds.
	 */
	public void forceOpenGate() {
		_gateSwitch.getJoint().enableMotor(true);
		isOpen = true;
		_gate.setAlpha(0);
		_timer = 0;
		if (Save.soundEnabled) {
			Sound.SndGateOpen.play(true);
		}
	}

	public void toggleGate() {
		if (isOpen) {
			closeGate();
		} else {
			openGate();
		}
	}

	public void startEngine() {
		if (!_wallEngine.getJoint().isMotorEnabled()) {
			_wallEngine.getJoint().enableMotor(true);
		}
	}

	public void stopEngine() {
		if (_wallEngine.getJoint().isMotorEnabled()) {
			_wallEngine.getJoint().enableMotor(false);
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		_piston = null;
		_shaft = null;
		_crank = null;
		_gate.destroy();
		_gate = null;
		_gateSwitch = null;
		_wallEngine = null;
	}
}
