/*
 * Splash screen that plays an animated logo and a group of gears and small animated sprites, then
 * fades to TitleState. The logo's onFinish callback drives the transition: a 0.4 second fade to
 * black whose own callback switches state. The inner sprite classes animate themselves through
 * per-frame updates or frame animations, placed relative to a point 320 pixels above the bottom
 * edge. destroy disposes both the splash atlas and the main asset pack.
 */
package com.selmerel.savethetoys.states;

import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.events.ILogoTween;
import com.selmerel.savethetoys.misc.SelmeRelLogo;

import org.flixel.FlxG;
import org.flixel.FlxSprite;
import org.flixel.event.IFlxCamera;
import org.flxbox2d.B2FlxState;

public class SplashScreenState extends B2FlxState
{
	private static final String ImgGearBlue = "org/flixel/data/splashscreen:gear_blue";
	private static final String ImgGearGrey = "org/flixel/data/splashscreen:gear_grey";
	private static final String ImgGearGreen = "org/flixel/data/splashscreen:gear_green";
	private static final String ImgGearPurple = "org/flixel/data/splashscreen:gear_purple";
	private static final String ImgLightBulb = "org/flixel/data/splashscreen:lightbulb";
	private static final String ImgHeart = "org/flixel/data/splashscreen:heart";
	private static final String ImgCode = "org/flixel/data/splashscreen:code";
	private static final String ImgDPAD = "org/flixel/data/splashscreen:dpad";
	private static final String ImgPoweredBy = "org/flixel/data/splashscreen:powered_by";
	private static final String ImgFlixelGDX = "org/flixel/data/splashscreen:flixel-gdx";

	/**
	 * Set in create from the screen size, and every decorative sprite is positioned relative to
	 * them.
	 */
	private static int CENTER_X;
	private static int CENTER_Y;
	
	@Override
	public void create()
	{
		super.create();
		FlxG.setBgColor(0xFF191919);
		
		SelmeRelLogo logo = new SelmeRelLogo(200);
		add( logo );
		logo.start(0.6f, new ILogoTween()
		{						
			@Override
			public void onFinish() 
			{
				FlxG.fade(0xFF000000, 0.4f, new IFlxCamera()
				{
					public void callback()
					{
						FlxG.switchState( new TitleState() );
					}
				});
			}
		});
		
		FlxG.camera.setZoom(1);
		
		CENTER_X = FlxG.width / 2;
		// Measured up from the bottom, so the layout stays anchored to the bottom edge for any
		// screen height.
		CENTER_Y = FlxG.height - 320;
		
		add( new Gear(ImgGearBlue, (CENTER_X - 160), (CENTER_Y - 198), 1.822f) );
		add( new Gear(ImgGearPurple, (CENTER_X + 18), (CENTER_Y - 193), 2.55f) );
		add( new Gear(ImgGearGrey, (CENTER_X - 3), (CENTER_Y - 114), -1.5f) );
		add( new Gear(ImgGearGreen, (CENTER_X - 87), (CENTER_Y - 10), 2.55f) );
		
		add( new Lightbulb((CENTER_X + 54), (CENTER_Y - 68)) );
		
		add( new Heart((CENTER_X - 55), (CENTER_Y + 30)) );
		add( new Code((CENTER_X + 41), (CENTER_Y - 163)) );
		add( new DPad((CENTER_X - 105), (CENTER_Y - 143)) );
		
		add( new FlxSprite((CENTER_X - 63), (CENTER_Y + 113), ImgPoweredBy) );
		add( new FlxSprite((CENTER_X - 129), (CENTER_Y + 140), ImgFlixelGDX) );
		
		// The screen opens with a 0.4 second black flash, which matches the length of the closing
		// fade.
		FlxG.flash(0xFF000000, 0.4f);
		
		GimmeGems.actionResolver.showAds(true);
	}
	
	@Override
	public void destroy()
	{
		super.destroy();
		FlxG.disposeTextureAtlas("org/flixel/data/splashscreen");
		FlxG.disposeTextureAtlas(Assets.PACK);
	}
	
	/**
	 * 
	 * GEAR CLASS
	 *
	 */
	private class Gear extends FlxSprite
	{
		/**
		 * Degrees added to angle on each update, so speed depends on frame rate. The grey gear's
		 * negative value spins it the opposite way.
		 */
		private float rotationSpeed;
		
		public Gear(String img, float x, float y, float rotationSpeed)
		{
			super(x, y, img);
			this.rotationSpeed = rotationSpeed;
		}
		
		public void update()
		{
			angle += rotationSpeed;
			super.update();
		}
	}
	
	/**
	 * 
	 * HEART CLASS
	 *
	 */
	private class Heart extends FlxSprite
	{
		public Heart(float x, float y)
		{
			super(x,y);
			loadGraphic(ImgHeart, true, false, 42, 38);
			
			// Frame 0 is held for three ticks, then 1, 1, 2, 2, 1, 1 plays, looping at 12 frames a
			// second.
			int[] arr = {0, 0, 0, 1, 1, 2, 2, 1, 1};
			addAnimation("bounce", arr, 12);
			play("bounce");
		}
	}
	
	/**
	 * 
	 * LIGHTBULB CLASS
	 * 
	 *
	 */
	private class Lightbulb extends FlxSprite
	{
		private float _offCounter;
		private float _blinkCounter;
		
		public Lightbulb(float x, float y)
		{
			super(x,y);
			loadGraphic(ImgLightBulb, true, false, 48, 71);
			
			addAnimation("off", new int[]{0}, 0, false);
			addAnimation("on", new int[]{1}, 0, false);
			addAnimation("blink", new int[]{0, 1}, 20);
			play("off");
			
			// The bulb stays off for one second, blinks between frames 0 and 1 for one second,
			// then stays on.
			_offCounter = 1;
		}
		
		public void update()
		{
			if(_offCounter > 0)
			{
				_offCounter -= FlxG.elapsed;
				if(_offCounter <= 0)
				{
					_blinkCounter = 1;
					play("blink");
				}
			}
			
			if(_blinkCounter > 0)
			{
				_blinkCounter -= FlxG.elapsed;
				if(_blinkCounter <= 0)
					play("on");
			}
			
			super.update();
		}
	}
	
	/**
	 * 
	 * CODE CLASS
	 *
	 */
	private class Code extends FlxSprite
	{
		public Code(float x, float y)
		{
			super(x, y);
			loadGraphic(ImgCode, true, false, 37, 24);
			
			// Plays once at 12 frames a second and ends on frame 7.
			int[] arr = {0, 8, 0, 8, 0, 8, 1, 2, 1, 2, 1, 2, 3, 4, 3, 4, 3, 4, 5, 6, 5, 6, 5, 6, 7};
			addAnimation("coding", arr, 12, false);
			play("coding");
		}
	}
	
	/**
	 * 
	 * DPad CLASS
	 *
	 */
	private class DPad extends FlxSprite
	{
		public DPad(float x, float y)
		{
			super(x, y);
			loadGraphic(ImgDPAD, true, false, 67, 67);
			
			int[] arr = new int[20];
			// i advances twice per pass, so each pass fills a pair. An even index gets a random
			// frame from 1 to 4 and the next odd index gets 0. For example, rand 0.6 gives 3.4,
			// truncated to 3. The 10 pairs loop at 4 frames a second.
			for(int i = 0; i < arr.length; i++)
			{
				float rand = FlxG.random();
				arr[i++] = (int) (rand * 4 + 1);
				arr[i] = 0;
			}
			
			addAnimation("gameOn", arr, 4, true);
			play("gameOn");
		}
	}
}
