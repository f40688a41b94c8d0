/*
 * Shows a loading screen for half a second, then switches to the state passed to the constructor.
 * create sets the Main atlas pack before the parent create, then draws the logo and a "Loading..."
 * text. update counts _time down by the frame time and switches once it is no longer positive.
 */
package com.selmerel.savethetoys.states;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxG;
import org.flixel.FlxSprite;
import org.flixel.FlxState;
import org.flixel.FlxText;

public class PreloaderState extends MenuStateAbstract
{
	private FlxState _state;
	
	private float _time;
	
	public PreloaderState(FlxState state)
	{
		_state = state;
	}
	
	@Override
	public void create()
	{
		Assets.setPackName("atlas/Main.txt");
		
		super.create();
		
		keepAtlas = false;
		
		// Display time in seconds. At 60 frames a second, about 30 frames pass before the switch.
		_time = 0.5f;
		
		add( new FlxSprite((FlxG.width / 2) - 70, 350, Assets.get("logo_mini")) );
		add( new FlxText(0, 250, FlxG.width, "Loading...").setFormat("fonts/BradBunR.ttf", 76, 0xFFFFFF, "center", 0xbf000000) );
	}
	
	@Override
	public void update()
	{
		super.update();
		// Once _time reaches zero or less, the switch is requested on every update until the state
		// changes.
		if(_time > 0)
			_time -= FlxG.elapsed;
		else
			FlxG.switchState(_state);
	}
	
	@Override
	public void destroy()
	{
		super.destroy();
		_state = null;
	}
}
