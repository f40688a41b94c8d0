/*
 * Draws a message over five black strips stretched across the screen, kept hidden until start is
 * called. start resets every member to visible with fixed alphas and plays the optional sound. It
 * then runs one tween sequence: a short pause, a fade-in of the message, a hold for the given
 * duration, then a staggered slide-off and fade. When that completes, every member is deactivated
 * and hidden again. Subclasses supply their text and sound through the constructor and setSound.
 */
package com.selmerel.savethetoys.ui.signs;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxSound;
import org.flixel.FlxSprite;
import org.flixel.FlxText;
import org.flixel.plugin.tweens.TweenPlugin;
import org.flixel.plugin.tweens.TweenSprite;

/**
 * A message banner shown over black stripes, which fades in and then
 * slides and fades away.
 * 
 */
public class Sign extends FlxGroup
{
	private FlxSound _sound;
	private FlxSprite _top, _bottom, _bg1, _bg2, _bg3;
	private FlxText _dummy,_message;
	
	public Sign(float x, float y, String text)
	{
		_top = new FlxSprite(0, y - 27);
		_top.loadGraphic("bgrepeat/background_black.png",false,false,48,2);

		// With origin.x at 0 and scale.x at 10, the 48 px graphic stretches to 480 px from the
		// left edge instead of around its centre.
		_top.origin.x = 0;
		_top.scale.x = 10;
		add(_top);


		_bottom = new FlxSprite(0, y + 50);
		_bottom.loadGraphic("bgrepeat/background_black.png",false,false,48,2);
		_bottom.origin.x = 0;
		_bottom.scale.x = 10;
		add(_bottom);


		// The three 25 px strips cover y - 25 to y + 50, framed by the 2 px lines at y - 27 and y
		// + 50.
		_bg1 = new FlxSprite(0,y-25);
		_bg1.loadGraphic("bgrepeat/background_black.png",false,false,48,25);
		_bg1.origin.x = 0;
		_bg1.scale.x = 10;
		add(_bg1);

		_bg2 = new FlxSprite(0,y);
		_bg2.loadGraphic("bgrepeat/background_black.png",false,false,48,25);
		_bg2.origin.x = 0;
		_bg2.scale.x = 10;
		add(_bg2);

		_bg3 = new FlxSprite(0,y+25);
		_bg3.loadGraphic("bgrepeat/background_black.png",false,false,48,25);
		_bg3.origin.x = 0;
		_bg3.scale.x = 10;
		add(_bg3);


		int fontSize = 60;
		_dummy = new FlxText(x,y, FlxG.width, "").setFormat("fonts/BradBunR.ttf", fontSize, 0xFFFFFF, "center", 0xBF000000);
		add(_dummy);

		_message = new FlxText(x, y - 10, FlxG.width, text).setFormat("fonts/BradBunR.ttf", fontSize, 0xFFFFFF, "center", 0xBF000000);
		add(_message);

		toggleVisible(false);
	}

	public void start(float duration)
	{
		reset();

		// grow animates only the empty _dummy text, so it acts as a 0.32 s pause before the
		// message appears.
		Timeline grow = Timeline.createParallel()
				.push(Tween.to(_dummy, TweenSprite.SCALE_XY, 0.32f).target(4,4));

		Timeline appear = Timeline.createParallel()
				.push(Tween.to(_message, TweenSprite.ALPHA, 0.5f).target(1));

		// The strips slide off in 0.25 s each, starting 0, 0.15 and 0.3 s after the hold. The last
		// fade ends 0.8 s after the hold, so with the default hold the sign is gone after 0.32 +
		// 0.5 + 1.2 + 0.8 = 2.82 s.
		Timeline move = Timeline.createParallel()
				.delay(duration)
				.push(Tween.to(_top, TweenSprite.ALPHA, 0.5f).target(0))
				.push(Tween.to(_bottom, TweenSprite.ALPHA, 0.5f).target(0))
				.push(Tween.to(_bg1, TweenSprite.X, 0.25f).target(-FlxG.width))
				.push(Tween.to(_bg1, TweenSprite.ALPHA, 0.5f).target(0))
				.push(Tween.to(_bg2, TweenSprite.X, 0.25f).delay(0.15f).target(-FlxG.width))
				.push(Tween.to(_bg2, TweenSprite.ALPHA, 0.5f).target(0).delay(0.15f))
				.push(Tween.to(_bg3, TweenSprite.X, 0.25f).delay(0.3f).target(-FlxG.width))
				.push(Tween.to(_bg3, TweenSprite.ALPHA, 0.5f).target(0).delay(0.3f))
				.push(Tween.to(_message, TweenSprite.ALPHA, 0.5f).delay(0.25f).target(0));

		// setCallback returns the same timeline, so finish is move itself with the hide callback
		// attached.
		Timeline finish = move.setCallbackTriggers(TweenCallback.COMPLETE).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> baseTween) {
				switch(type)
				{
					case TweenCallback.COMPLETE:
						toggleVisible(false); break;
				}
			}
		});

		Timeline graphicSequence = Timeline.createSequence()
				.push(grow)
				.push(appear)
				.push(finish);

		graphicSequence.start(TweenPlugin.manager);
	}

	public void start()
	{
		this.start(1.2f);
	}
	
	public void toggleVisible(boolean flag)
	{
		for(int i = 0; i < this.length; i++ )
		{
			this.members.get(i).active = flag;
			this.members.get(i).visible = flag;
		}
	}

	public void setMessage(CharSequence text)
	{
		_message.setText(text.toString());
	}

	protected void setSound(FlxSound sound) {
		_sound = sound;
	}

	public void reset()
	{
		this.toggleVisible(true);
		// The message x goes back to 0 here, not to the x given to the constructor.
		_message.x = 0;
		_message.setAlpha(0);
		_bg3.x = _bg2.x = _bg1.x = 0;
		_bottom.x = _top.x = 0;
		_top.setAlpha(0.75f);
		_bottom.setAlpha(0.75f);
		_bg1.setAlpha(0.3f);
		_bg2.setAlpha(0.3f);
		_bg3.setAlpha(0.3f);


		// A sound plays only when a subclass has set one through setSound and sound is enabled.
		if(Save.soundEnabled && _sound != null)
			_sound.play(true);
	}

	@Override
	public void destroy() {
		super.destroy();

		_dummy = null;
		_message = null;
		_top = null;
		_bottom = null;
		_bg1 = null;
		_bg2 = null;
		_bg3 = null;

	}
}
