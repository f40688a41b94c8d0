/*
 * Base end-of-game popup built on Popup. It drops the cancel button, titles itself "Your score",
 * builds its buttons through the overridable createButtons and starts hidden. Replay runs
 * onReplayUp, hides and sets GameManager.requestReset. Menu hides, fades to black, then runs
 * onMenuUp, which subclasses assign in their createButtons. format and getTotalPlayTime produce
 * zero-padded time text.
 */
package com.selmerel.savethetoys.ui.dynamic;

import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.Utils;
import com.selmerel.savethetoys.events.IPopup;
import com.selmerel.savethetoys.managers.GameManager;
import com.selmerel.savethetoys.states.HighScoreState;
import com.selmerel.savethetoys.ui.hud.MenuButtonSmall;
import com.selmerel.savethetoys.ui.hud.Popup;
import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmLeaderboard;

import org.flixel.FlxG;
import org.flixel.event.IFlxButton;
import org.flixel.event.IFlxCamera;

public class ResultMenu extends Popup
{
	protected MenuButtonSmall menuButton;
	
	/**
	 * This is final but not a compile-time constant, so it is set by field initializers that run
	 * before the constructor body, and is ready when createButtons uses it.
	 */
	protected final float CENTER = FlxG.width * 0.5f - 63f;
	protected IFlxButton onMenuUp;
	protected IFlxButton onReplayUp;
	
	public ResultMenu(float x, float y, IPopup callback) 
	{
		super(x, y, callback);
		components.remove(cancelButton);
		setTitle("Your score");
		setInfo("1234567890");
		
		// Created before createButtons, so an override can already call format.
		_buffer = new StringBuilder();
		
		// Called from the constructor, so overrides run before their own class's field
		// initializers. Anything they store must go into fields without initializers, or it is
		// overwritten.
		createButtons(x, y);
		hide();
	}
	
	/**
	 * Shows the mode's Swarm leaderboard on a signed-in phone, else its local list in HighScoreState,
	 * hiding this popup first as Replay and Menu do, so no later press reaches its buttons.
	 */
	protected void showHighScore(String page, int leaderboardId, int gameType)
	{
		if (FlxG.mobile && Swarm.isLoggedIn())
		{
			GimmeGems.actionResolver.trackPageView(page);
			SwarmLeaderboard.showLeaderboard(leaderboardId);
		}
		else
		{
			hide();
			FlxG.switchState(new HighScoreState(gameType));
		}
	}
	
	protected void createButtons(float x, float y)
	{						
		MenuButtonSmall replayButton = new MenuButtonSmall(CENTER - 130f, y + 184f, "Replay", onReplay);
		components.add(replayButton);
		replayButton.update();
		components.add(menuButton = new MenuButtonSmall(CENTER, y + 184f, "Menu", onMenu));
		menuButton.update();
	}
	
	/**
	 * Minutes and seconds come from GameManager.playTime, each padded to two digits: 3 and 7 give
	 * "Play time: 03:07".
	 */
	public CharSequence getTotalPlayTime(float playTime)
	{
		StringBuilder buffer = new StringBuilder();
		buffer.append("Play time: ");
		
		int minutes = Utils.getMinute(GameManager.playTime);
		buffer.append(format(minutes)).append(":");
		
		int seconds = Utils.getSeconds(GameManager.playTime);
		buffer.append(format(seconds));
		
		return buffer;
	}
	
	
	private StringBuilder _buffer;
	/**
	 * Returns the shared _buffer itself, so the text lasts only until the next format call and
	 * should be appended elsewhere first, as getTotalPlayTime does. A float keeps its fraction: 5f
	 * gives "05.0".
	 */
	protected CharSequence format(float n)
	{
		_buffer.delete(0, _buffer.length());
		return (n < 10 ? _buffer.append(0).append(n) : _buffer.append(n));
	}	
	
	protected CharSequence format(int n)
	{
		_buffer.delete(0, _buffer.length());
		return (n < 10 ? _buffer.append(0).append(n) : _buffer.append(n));
	}
	
	
	public IFlxButton onReplay = new IFlxButton() 
	{				
		@Override
		public void callback() 
		{
			if (onReplayUp != null) onReplayUp.callback();
			hide();
			GameManager.requestReset = true;
		}
	};
	
	protected IFlxButton onMenu = new IFlxButton() 
	{				
		@Override
		public void callback() 
		{
			hide();
			FlxG.fade(0xff000000, 0.4f, new IFlxCamera() 
			{
				@Override
				public void callback() 
				{
					// With onMenuUp unset, the fade finishes and nothing further happens.
					if (onMenuUp != null) onMenuUp.callback();
				}
			});
		}
	};
	
	@Override
	public void destroy() 
	{
		super.destroy();
		menuButton = null;
		onMenuUp = null;
		onReplayUp = null;
		onMenuUp = null;
		_buffer = null;
		onMenu = null;
	}
}
