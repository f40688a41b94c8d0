/*
 * Pause overlay group made of a dimmed backdrop, a title, stacked buttons, an instruction line and
 * a quit warning. show() makes it visible, pauses sounds and re-arms the buttons at alpha 0;
 * update() then fades everything in by 0.08 per frame. hide() zeroes every alpha and deactivates
 * the buttons, and the constructor calls it too, so each show starts from transparent. The button
 * callbacks clear FlxG.paused themselves. Ads are switched on by show and off by hide, the
 * constructor and destroy.
 */
package com.selmerel.savethetoys.ui.dynamic;

import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.decor.BackgroundRepeat;
import com.selmerel.savethetoys.managers.GameManager;
import com.selmerel.savethetoys.persistence.Save;
import com.selmerel.savethetoys.states.MenuState;
import com.selmerel.savethetoys.ui.hud.MenuButton;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxSprite;
import org.flixel.FlxText;
import org.flixel.event.IFlxButton;
import org.flixel.event.IFlxCamera;

public class PauseMenu extends FlxGroup
{
	/**
	 * 138 is half the 276-pixel title width, so the title placed at this x is centered on screen.
	 */
	private final float CENTER = FlxG.width * 0.5f - 138f;
	private boolean _isOnScreen;
	
	/**
	 * Field initializers like this one run before the constructor body, so the callbacks are
	 * non-null when createButton receives them.
	 */
	IFlxButton onContinue = new IFlxButton() {			
		@Override
		public void callback() 
		{
			hide();
			FlxG.paused = false;
		}
	};
	
	IFlxButton onRestart = new IFlxButton() 
	{			
		@Override
		public void callback() 
		{
			hide();
			FlxG.paused = false;
			
			// Restart only unpauses and raises GameManager.requestReset; this menu does no
			// resetting itself.
			GameManager.requestReset = true;
		}
	};
	
	IFlxButton onMainMenu;
	{
		onMainMenu = new IFlxButton() {			
			@Override
			public void callback() 
			{	
				hide();
				FlxG.fade(0xff000000, 0.2f, new IFlxCamera() 
				{
					@Override
					public void callback() 
					{
						// The pause flag is cleared before the switch so it does not carry over
						// into MenuState.
						FlxG.paused = false;
						FlxG.switchState(new MenuState());
					}
				});
			}
		};
	}
	
	private FlxSprite _bg = new BackgroundRepeat("bgrepeat/background_black_70.png");
	private FlxText _title;
	private FlxGroup _buttons;
	private FlxText _instruction;
	private FlxText _warning;
	
	public PauseMenu()
	{
		add(_bg);
		
		add(_title = new FlxText(CENTER, 160, 276, "Pause")
			.setFormat("fonts/BradBunR.ttf", 50, 0xffffffff, "center", 0xbf000000));
		
		_buttons = new FlxGroup();
		add(_buttons);
		
		float startY = 220f;
		
		createButton(CENTER, startY, _buttons, "Continue", onContinue);
		// restarting is not offered in Arcade
		if (GameManager.gameType != GameManager.ARCADE) createButton(CENTER, startY, _buttons, "Restart", onRestart);
		createButton(CENTER, startY, _buttons, "Main Menu", onMainMenu);
		
		add(_instruction = new FlxText(30, 550, FlxG.width - 60, "")
			.setFormat("fonts/BradBunR.ttf", 30, 0xffffff, "center", 0xbf000000));
		
		add(_warning = new FlxText(30, FlxG.height - 110, FlxG.width - 60, "Current progress will be lost on quit!")
			.setFormat("fonts/BradBunR.ttf", 30, 0xffffff, "center", 0xbf000000));
		
		
		visible = false;
		hide();
		
		
		GimmeGems.actionResolver.showAds(false);
	}
	
	public void createButton(float x, float y, FlxGroup buttons, String label, IFlxButton callback, boolean locked)
	{
		int count = buttons.length;
		int gap = 66;
		// Each button sits 81 px (a 66 gap plus 15) further down per button already added. From
		// startY 220 that gives 220, 301 and 382, or 220 and 301 when Restart is left out in
		// Arcade.
		buttons.add(new MenuButton(x, y + (gap * count) + (15 * count), label, callback, locked));
	}
	
	public void createButton(float x, float y, FlxGroup buttons, String label, IFlxButton callback)
	{
		createButton(x, y, buttons, label, callback, false);
	}
	
	@Override
	public void update()
	{
		if (visible && !_isOnScreen)
		{
			// Title, instruction and warning climb together. After 13 steps of 0.08 the alpha
			// passes 1.0 (1.04) and is clamped.
			if (_title.getAlpha() < 1.0f)
			{
				_title.setAlpha(_title.getAlpha() + 0.08f);
				_instruction.setAlpha(_instruction.getAlpha() + 0.08f);
				_warning.setAlpha(_warning.getAlpha() + 0.08f);
				if (_title.getAlpha() >= 1.0f) 
				{
					_title.setAlpha(1.0f);
					_instruction.setAlpha(1.0f);
					_warning.setAlpha(1.0f);
				}
			}
			
			// The backdrop stops at 0.7: nine steps give 0.72, which is clamped back to 0.7.
			if (_bg.getAlpha() < 0.7f) 
			{ 
				_bg.setAlpha(_bg.getAlpha() + 0.08f);
				if (_bg.getAlpha() >= 0.7f) _bg.setAlpha(0.7f);
			}
			
			for (int i=0; i<_buttons.length; i++)
			{
				final MenuButton b = (MenuButton) _buttons.members.get(i);
				if (b.getAlpha() < 1.0f)
				{
					b.setAlpha(b.getAlpha() + 0.08f);
					
					if (b.getAlpha() >= 1.0f)
					{
						b.setAlpha(1.0f);
						// Buttons, which start at 0 along with the title, reach 1 on the same 13th
						// step. That ends the fade until hide() clears _isOnScreen.
						_isOnScreen = true;
					}
				}
			}
		}
		super.update();	
	}
	
	public void show()
	{
		// Sounds are paused only when music is enabled and loaded; hide() resumes them under the
		// same test.
		if (Save.soundEnabled) Sound.SndPauseIn.play(true);
		visible = true;
		if (Save.musicEnabled && FlxG.music != null) FlxG.pauseSounds();
		
		MenuButton b;
		for (int i=0; i< _buttons.length; i++)
		{
			b = (MenuButton)_buttons.members.get(i);
			b.setAlpha(0f);
			b.active = true;
		}
		
		GimmeGems.actionResolver.showAds(true);
	}
	
	public void hide()
	{
		visible = false;
		_bg.setAlpha(0f);
		_title.setAlpha(0f);
		_instruction.setAlpha(0f);
		_warning.setAlpha(0f);
		if (Save.musicEnabled && FlxG.music != null) FlxG.resumeSounds();
		
		MenuButton b;
		for (int i=0; i< _buttons.length; i++)
		{
			b = (MenuButton)_buttons.members.get(i);
			b.setAlpha(0f);
			b.active = false;
		}
		_isOnScreen = false;
		
		GimmeGems.actionResolver.showAds(false);
	}
	
	public void setInstruction(CharSequence text)
	{
		// toString copies the text, so a builder that is reused later can be passed in.
		_instruction.setText(text.toString());
	}
	
	@Override
	public void destroy() 
	{
		// Ads are turned off first, in case the menu is destroyed while it is shown.
		GimmeGems.actionResolver.showAds(false);
		
		super.destroy();
		_bg = null;
		_buttons = null;
		_title = null;
		_instruction = null;
		_warning = null;
		
		onContinue = null;
		onRestart = null;
		onMainMenu = null;
	}
}
