/*
 * Shows an instruction line and then a tweened 3, 2, 1, GO! countdown. Each number fades in, then
 * rises 40 px, grows fourfold and fades out, and a sound plays when sound is enabled. Every call
 * to start first runs reset, which puts each text back to its base position, alpha and scale.
 * start then builds a fresh timeline and hands it to the shared tween manager. The instruction
 * fades out together with GO!, and the caller's callback fires when the sequence ends.
 */
package com.selmerel.savethetoys.ui.signs;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxText;
import org.flixel.plugin.tweens.TweenPlugin;
import org.flixel.plugin.tweens.TweenSprite;

public class ReadyDisplay extends FlxGroup
{
	/**
	 * Base position that every countdown text is reset to; the instruction is placed separately.
	 */
	public float x, y;

	private FlxText _instruction;
	private FlxText _dummy;
	private FlxText _three;
	private FlxText _two;
	private FlxText _one;
	private FlxText _go;
	
	public ReadyDisplay(float x, float y)
	{
		this(x,y,"");
	}

	public ReadyDisplay(float x, float y, String text)
	{
		this.x = x;
		this.y = y;

		int fontSize = 60;

		// Uses half the countdown font size. The 30 px x offset and the width FlxG.width - 60
		// leave equal 30 px margins on both sides.
		add(_instruction = new FlxText(30,100, FlxG.width - 60, text).setFormat("fonts/BradBunR.ttf", fontSize/2, 0xFFFFFF, "center", 0xBF000000));
		// _dummy never shows any text. Its opening parallel tween only fills 0.4 s (0.1 s delay
		// plus 0.3 s fade) before the first real step.
		_dummy = new FlxText(x,y, FlxG.width, "").setFormat("fonts/BradBunR.ttf", fontSize, 0x5BBF8C, "center", 0xBF000000);
		_dummy.setAlpha(0);
		add(_dummy);
		_three = new FlxText(x,y, FlxG.width, "3").setFormat("fonts/BradBunR.ttf", fontSize, 0x5BBF8C, "center", 0xBF000000);
		_three.setAlpha(0);
		add(_three);
		_two = new FlxText(x,y, FlxG.width, "2").setFormat("fonts/BradBunR.ttf", fontSize, 0xFEC10D, "center", 0xBF000000);
		_two.setAlpha(0);
		add(_two);
		_one = new FlxText(x,y, FlxG.width, "1").setFormat("fonts/BradBunR.ttf", fontSize, 0x57A8DC, "center", 0xBF000000);
		_one.setAlpha(0);
		add(_one);
		_go = new FlxText(x,y, FlxG.width, "GO!").setFormat("fonts/BradBunR.ttf", fontSize, 0xE21921, "center", 0xBF000000);
		_go.setAlpha(0);
		add(_go);
	}

	public void reset()
	{
		this.revive();
		// Each member is cast to FlxText, so only FlxText objects may be added to this group.
		for(int i = 0; i < this.length; i++ )
		{
			FlxText s = (FlxText) members.get(i);
			s.revive();
			s.x = this.x;
			s.y = this.y;
			s.setAlpha(0);
			s.scale.x = s.scale.y = 1f;
		}
		// The loop above also moved and hid the instruction, so the instruction must be restored
		// after the loop, not before it.
		_instruction.revive();
		_instruction.setAlpha(1);
		_instruction.x = 30;
		_instruction.y = 100;
	}

	/**
	 * Plays 3, 2, 1, GO! and calls callback on END. With these durations END comes about 4.2 s
	 * after the start.
	 */
	public void start(TweenCallback callback)
	{
		reset();

		float instructionDuration = 1.0f;
		float delay = 0.1f;
		float fadeDuration = 0.3f;

		// Steps: 0.4 s for the dummy, then 1.3 s for "3" to appear (a 1.0 s instruction hold plus
		// a 0.3 s fade). Each remaining step takes 0.4 s to leave and 0.3 s for the next text to
		// appear. The y targets are read right after reset, so they always equal base y minus 40
		// and repeated starts do not drift upward.
		Timeline sequence = Timeline.createSequence()
				.push(Timeline.createParallel().delay(delay)
					.push(Tween.to(_dummy, TweenSprite.Y, fadeDuration).target(_three.y - 40))
					.push(Tween.to(_dummy, TweenSprite.SCALE_XY, fadeDuration).target(4,4))
					.push(Tween.to(_dummy, TweenSprite.ALPHA, fadeDuration).target(0))
				)
				.push(Tween.to(_three, TweenSprite.ALPHA, fadeDuration).target(1).delay(instructionDuration))
				.push(Timeline.createParallel().delay(delay)
					.push(Tween.to(_three, TweenSprite.Y, fadeDuration).target(_three.y - 40))
					.push(Tween.to(_three, TweenSprite.SCALE_XY, fadeDuration).target(4, 4))
					.push(Tween.to(_three, TweenSprite.ALPHA, fadeDuration).target(0))
					.setCallbackTriggers(TweenCallback.START)
					.setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> baseTween) {

						switch (type)
						{
							// The sound plays as the "3" starts to leave, not when it appears.
							case TweenCallback.START:
								if(Save.soundEnabled)
									Sound.Snd3.play(true);
								break;
							default:
						}

					}
				}))
				.push(Tween.to(_two, TweenSprite.ALPHA, fadeDuration).target(1))
				.push(Timeline.createParallel().delay(delay)
					.push(Tween.to(_two, TweenSprite.Y, fadeDuration).target(_two.y - 40))
					.push(Tween.to(_two, TweenSprite.SCALE_XY, fadeDuration).target(4, 4))
					.push(Tween.to(_two, TweenSprite.ALPHA, fadeDuration).target(0))
					.setCallbackTriggers(TweenCallback.START)
					.setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> baseTween) {

						switch (type)
						{
							case TweenCallback.START:
								if(Save.soundEnabled)
									Sound.Snd2.play(true);
								break;
							default:
						}

					}
				}))
				.push(Tween.to(_one, TweenSprite.ALPHA, fadeDuration).target(1))
				.push(Timeline.createParallel().delay(delay)
					.push(Tween.to(_one, TweenSprite.Y, fadeDuration).target(_one.y - 40))
					.push(Tween.to(_one, TweenSprite.SCALE_XY, fadeDuration).target(4, 4))
					.push(Tween.to(_one, TweenSprite.ALPHA, fadeDuration).target(0))
					.setCallbackTriggers(TweenCallback.START)
					.setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> baseTween) {

						switch (type)
						{
							case TweenCallback.START:
								if(Save.soundEnabled)
									Sound.Snd1.play(true);
								break;
							default:
						}

					}
				}))
				.push(Tween.to(_go, TweenSprite.ALPHA, fadeDuration).target(1))
				.push(Timeline.createParallel().delay(delay)
					.push(Tween.to(_go, TweenSprite.Y, fadeDuration).target(_go.y - 40))
					.push(Tween.to(_go, TweenSprite.SCALE_XY, fadeDuration).target(4, 4))
					.push(Tween.to(_go, TweenSprite.ALPHA, fadeDuration).target(0))
					.push(Tween.to(_instruction, TweenSprite.ALPHA, fadeDuration).target(0))
					.setCallbackTriggers(TweenCallback.START)
					.setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> baseTween) {

							switch (type)
							{
								case TweenCallback.START:
									if(Save.soundEnabled)
										Sound.SndGo.play(true);
								break;
							default:
						}

					}
				}))
				.setCallback(callback)
				.setCallbackTriggers(TweenCallback.END);

		sequence.start(TweenPlugin.manager);
	}
	
	/**
	 * The new text shows at full alpha only until the next start fades it out with GO!.
	 */
	public void setInstruction(CharSequence text)
	{
		_instruction.setText(text.toString());
	}

	@Override
	public void destroy() {
		super.destroy();
		_dummy = null;
		_instruction = null;
		_three = null;
		_two = null;
		_one = null;
		_go = null;
	}
}
