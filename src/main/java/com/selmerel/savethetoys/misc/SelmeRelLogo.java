/*
 * Builds an animated splash logo from a dark base image, a glow image and ten stripe images,
 * centred horizontally around a y position chosen by the caller. The stripes and the glow start
 * fully transparent. start runs one parallel tween timeline that fades the stripes in from the
 * last to the first, then swaps the dark logo for the glow, and reports completion through the
 * ILogoTween callback.
 */
package com.selmerel.savethetoys.misc;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.events.ILogoTween;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxSprite;
import org.flixel.plugin.tweens.TweenPlugin;
import org.flixel.plugin.tweens.TweenSprite;

public class SelmeRelLogo extends FlxGroup{
	private 
	FlxSprite _stripe1,
	_stripe2,
	_stripe3,
	_stripe4,
	_stripe5,
	_stripe6,
	_stripe7,
	_stripe8,
	_stripe9,
	_stripe10,
	_logoDark,
	_logoGlow;
		
	public SelmeRelLogo(float yPos){
		// Set before any Assets.get call here, since every image below is named from the
		// splash-screen atlas.
		Assets.setPackName("atlas/SplashScreen.txt");

		_logoDark = new FlxSprite(0,yPos,Assets.get("splashscreen_logo_dark"));
		// x is the dark logo's left edge; each stripe is placed at a fixed offset from it, 4 px
		// below the stripe before.
		float x = (FlxG.width/2 - _logoDark.width/2);
		_logoDark.x = x;
		add(_logoDark);
		
		//logo glow
		_logoGlow = new FlxSprite(0,yPos-10,Assets.get("splashscreen_logo_glow"));
		// Centred on its own width, which need not match the dark logo's, and drawn 10 px higher.
		_logoGlow.x = (FlxG.width/2 - _logoGlow.width/2);
		_logoGlow.setAlpha(0);
		add(_logoGlow);
		
		_stripe1 = new FlxSprite(x+4,yPos,Assets.get("splashscreen1"));
		add(_stripe1);
		_stripe1.setAlpha(0);
		
		_stripe2 = new FlxSprite(x,yPos+4,Assets.get("splashscreen2"));
		add(_stripe2);
		_stripe2.setAlpha(0);
		
		_stripe3 = new FlxSprite(x,yPos+8,Assets.get("splashscreen3"));
		add(_stripe3);
		_stripe3.setAlpha(0);
		
		_stripe4 = new FlxSprite(x+4,yPos+12,Assets.get("splashscreen4"));
		add(_stripe4);
		_stripe4.setAlpha(0);
		
		_stripe5 = new FlxSprite(x+20,yPos+16,Assets.get("splashscreen5"));
		add(_stripe5);
		_stripe5.setAlpha(0);
		
		_stripe6 = new FlxSprite(x+20,yPos+20,Assets.get("splashscreen6"));
		add(_stripe6);
		_stripe6.setAlpha(0);
		
		_stripe7 = new FlxSprite(x,yPos+24,Assets.get("splashscreen7"));
		add(_stripe7);
		_stripe7.setAlpha(0);
		
		_stripe8 = new FlxSprite(x+240,yPos+28,Assets.get("splashscreen8"));
		add(_stripe8);
		_stripe8.setAlpha(0);
		
		_stripe9 = new FlxSprite(x+240,yPos+32,Assets.get("splashscreen9"));
		add(_stripe9);
		_stripe9.setAlpha(0);
		
		_stripe10 = new FlxSprite(x+244,yPos+36,Assets.get("splashscreen10"));
		add(_stripe10);
		_stripe10.setAlpha(0);
		
	}

	/**
	 * delay shifts every tween by the same amount. Each fade lasts 1 s: stripe10 starts at 0.4 s
	 * and stripe1 at 1.3 s, then at 1.5 s the dark logo fades to 0 while the glow fades to 1. The
	 * timeline therefore ends about 2.5 s plus delay after start, so 3.0 s for a delay of 0.5, and
	 * onFinish is called then; callback must be non-null because it is invoked at that point.
	 */
	public void start(float delay, final ILogoTween callback){		
		Timeline timeline = Timeline.createParallel()
				.push(Tween.to(_stripe10, TweenSprite.ALPHA, 1).target(1).delay(.4f + delay))
				.push(Tween.to(_stripe9,  TweenSprite.ALPHA, 1).target(1).delay(.5f + delay))
				.push(Tween.to(_stripe8,  TweenSprite.ALPHA, 1).target(1).delay(.6f + delay))
				.push(Tween.to(_stripe7, TweenSprite.ALPHA, 1).target(1).delay(.7f + delay))
				.push(Tween.to(_stripe6, TweenSprite.ALPHA, 1).target(1).delay(.8f + delay))
				.push(Tween.to(_stripe5, TweenSprite.ALPHA, 1).target(1).delay(.9f + delay))
				.push(Tween.to(_stripe4, TweenSprite.ALPHA, 1).target(1).delay(.95f + delay))
				.push(Tween.to(_stripe3, TweenSprite.ALPHA, 1).target(1).delay(1 + delay))
				.push(Tween.to(_stripe2, TweenSprite.ALPHA, 1).target(1).delay(1.2f + delay))
				.push(Tween.to(_stripe1, TweenSprite.ALPHA, 1).target(1).delay(1.3f + delay))
				.push(Tween.to(_logoDark, TweenSprite.ALPHA, 1).target(0).delay(1.5f + delay))
				.push(Tween.to(_logoGlow, TweenSprite.ALPHA, 1).target(1).delay(1.5f + delay))
				.setCallback(new TweenCallback() {						
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						// END is the only trigger registered, so no other event type reaches this
						// switch.
						switch(type){
							case TweenCallback.END:
								callback.onFinish();
							break;	
						}
					}
				})
				.setCallbackTriggers(TweenCallback.END);
		// The timeline runs on TweenPlugin.manager, so it advances only while that manager is
		// being updated.
		timeline.start(TweenPlugin.manager);		
	}
}
