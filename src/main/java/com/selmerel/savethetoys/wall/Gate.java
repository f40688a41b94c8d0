/*
 * Builds a two-piece physical gate: a tall top box and a short bottom box, each a Box2D body with
 * a sprite, welded into one rigid piece. Both start fully transparent, and the setAlpha overloads
 * fade or snap both pieces together after cancelling any alpha tween still running. Wall owns a
 * Gate, adds its pieces to its own group and sets their offsets.
 */
package com.selmerel.savethetoys.wall;

import aurelienribon.tweenengine.Tween;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxObject;
import org.flixel.plugin.tweens.TweenPlugin;
import org.flixel.plugin.tweens.TweenSprite;
import org.flxbox2d.collision.shapes.B2FlxBox;
import org.flxbox2d.dynamics.joints.B2FlxWeldJoint;

public class Gate {

	public B2FlxBox				top;
	public B2FlxBox				bottom;

	public Gate(float X, float Y, boolean flipped) {
		// The group index is negative, so under Box2D filtering these pieces never collide with
		// each other or with Wall's parts, which share -2.
		top = new B2FlxBox(X, Y, 32 + 4, 107 + 8).setDensity(10).setFriction(0).setRestitution(0.7f).setCategoryBits((short) 0x1)
				.setGroupIndex((short) -2).setGravityScale(3).create();
		top.loadGraphic(Assets.get("gate_top"), false, true, 32 + 10, 107 + 8);
		top.setAlpha(0);
		if (flipped) {
			top.setFacing(FlxObject.LEFT);
		}

		// Placed one pixel inside the top piece's lower edge so the weld joins touching shapes.
		bottom = new B2FlxBox(X, top.height + Y - 1, 32 + 4, 13 + 14).setDensity(10).setFriction(0).setRestitution(0.7f)
				.setCategoryBits((short) 0x1).setGroupIndex((short) -2).setGravityScale(3).create();
		bottom.loadGraphic(Assets.get("gate_bottom"), false, true, 32 + 10, 13 + 13);
		bottom.setAlpha(0);
		if (flipped) {
			bottom.setFacing(FlxObject.LEFT);
		}

		new B2FlxWeldJoint(top, bottom).setAnchorA(top.body.getWorldCenter()).create();
	}

	public void setAlpha(float A, float time, float delay) {
		// A fade still running, such as a delayed close, would otherwise undo this one.
		TweenPlugin.manager.killTarget(top, TweenSprite.ALPHA);
		TweenPlugin.manager.killTarget(bottom, TweenSprite.ALPHA);
		Tween.to(top, TweenSprite.ALPHA, time).target(A).delay(delay).start(TweenPlugin.manager);
		Tween.to(bottom, TweenSprite.ALPHA, time).target(A).delay(delay).start(TweenPlugin.manager);
	}

	/**
	 * Instant change; pending tweens are killed first so a delayed fade cannot later overwrite
	 * this value.
	 */
	public void setAlpha(float A) {
		TweenPlugin.manager.killTarget(top, TweenSprite.ALPHA);
		TweenPlugin.manager.killTarget(bottom, TweenSprite.ALPHA);
		top.setAlpha(A);
		bottom.setAlpha(A);
	}

	public void destroy() {
		top = null;
		bottom = null;
	}
}
