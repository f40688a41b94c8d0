/*
 * Options screen with sound and music toggles and a back button that persists the choices. Each
 * toggle flips a static flag in Save at once and relabels its own button. The sound toggle also
 * sets the press sound of all three buttons to full or zero volume, and the music toggle starts or
 * stops the options track. Nothing is written to storage until onBack, which opens Save, writes
 * the sound, music and quality settings, closes it, then fades to black and switches to MenuState.
 */
package com.selmerel.savethetoys.states;

import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.managers.LayerManager;
import com.selmerel.savethetoys.persistence.Save;
import com.selmerel.savethetoys.ui.hud.BackButton;
import com.selmerel.savethetoys.ui.hud.MenuButton;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxText;
import org.flixel.event.IFlxButton;
import org.flixel.event.IFlxCamera;

public class OptionState extends MenuStateAbstract
{
	private BackButton backButton;
	private MenuButton soundBtn;
	private MenuButton musicBtn;
	private FlxGroup _buttons;	

	/**
	 * Uses soundBtn, musicBtn and backButton, which are assigned in create() before any button
	 * exists to be pressed.
	 */
	IFlxButton setSound = new IFlxButton()
	{
		@Override
		public void callback()
		{
			Save.soundEnabled = !Save.soundEnabled;
			if(Save.soundEnabled)
			{
				soundBtn.label.setText("Sound ON");
				// Setting each button's press sound to volume 1 or 0 is how the sound setting
				// takes effect on this screen.
				soundBtn.soundOnUp.setVolume(1);
				musicBtn.soundOnUp.setVolume(1);
				backButton.soundOnUp.setVolume(1);
			}
			else
			{
				soundBtn.label.setText("Sound OFF");
				soundBtn.soundOnUp.setVolume(0);
				musicBtn.soundOnUp.setVolume(0);
				backButton.soundOnUp.setVolume(0);
			}
		}
	};
	
	IFlxButton setMusic = new IFlxButton()
	{
		@Override
		public void callback()
		{
			Save.musicEnabled = !Save.musicEnabled;	
			if(Save.musicEnabled)
			{
				musicBtn.label.setText("Music ON");
				// Turning music on starts the options track again; turning it off stops whatever
				// music is playing.
				FlxG.playMusic("music/credits_options.ogg");
			}
			else
			{
				musicBtn.label.setText("Music OFF");
				FlxG.music.stop();
			}
		}
	};
	
	IFlxButton onBack = new IFlxButton()
	{
		@Override
		public void callback()
		{
			// Disabled first, so that another tap during the fade cannot start a second save and
			// state switch.
			backButton.disable();
			// If Save.open() returns false, nothing is written, but the screen still fades out and
			// leaves.
			if(Save.open())
			{
				Save.setSound(Save.soundEnabled);
				Save.setMusic(Save.musicEnabled);
				Save.setQuality(Save.qualityHigh);
				Save.close();
				
				
			}
			
			FlxG.fade(0xff000000, 0.4f, new IFlxCamera()
			{
				public void callback()
				{
					GimmeGems.actionResolver.trackPageView("/Invasion");
					FlxG.switchState(new MenuState());
				}
			}); 
		}
	};
	
	@Override
	public void create()
	{
		GimmeGems.actionResolver.trackPageView("/Options");
		
		super.create();
		
		keepAtlas = true;
		
		LayerManager.lyrHUD.add(new FlxText(CENTER,160,276, "Options")
								.setFormat("fonts/BradBunR.ttf", 60, 0xFFFFFFFF, "center", 0xbf000000));
		_buttons = new FlxGroup();
		LayerManager.lyrHUD.add(_buttons);
		
		backButton = new BackButton(17, FlxG.height - 157, onBack);
		LayerManager.lyrHUD.add(backButton);
		
		// Buttons stack down from y 260, and the music button sits 81 pixels lower (66 plus 15).
		float btnY = 260;
		String myStr = "Sound ON";
		// Labels start from the current flags, so the first tap flips exactly what the label
		// shows.
		if(!Save.soundEnabled)
			myStr = "Sound OFF";
		soundBtn = new MenuButton(CENTER,btnY,myStr, setSound);
		_buttons.add(soundBtn);
		
		

		myStr = "Music ON";
		if(!Save.musicEnabled)
			myStr = "Music OFF";
		musicBtn = new MenuButton(CENTER,btnY + (66 + 15), myStr, setMusic);
		_buttons.add(musicBtn);
		
		if(Save.musicEnabled)
			FlxG.playMusic("music/credits_options.ogg");
		
		Assets.disposeGarbage();
	}
	
	/**
	 * Both helpers cast every group member to MenuButton, so the group must hold only MenuButtons,
	 * as _buttons does. Each button is locked or unlocked and disabled or enabled together.
	 */
	public void disableButtons(FlxGroup grp)
	{
		for(int i = 0; i < grp.length; i++)
		{
			((MenuButton) grp.members.get(i)).setLocked(true);
			((MenuButton) grp.members.get(i)).disable();
		}
	}
	
	public void enableButtons(FlxGroup grp)
	{
		for(int i = 0; i < grp.length; i++)
		{
			((MenuButton) grp.members.get(i)).setLocked(false);
			((MenuButton) grp.members.get(i)).enable();
		}
	}
	
	@Override 
	public void destroy()
	{
		// The parent is torn down first, then the layers are cleared and the fields are dropped.
		super.destroy();
		LayerManager.clear();
		backButton = null;
		soundBtn = null;
		musicBtn = null;
		_buttons = null;
		System.gc();
	}
}
