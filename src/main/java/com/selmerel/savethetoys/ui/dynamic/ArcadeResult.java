/*
 * Arcade end-of-round popup that replaces the base Replay and Menu pair with its own row of four
 * buttons. Continue and Retry reload arcade play through PreloaderState, Highscore opens the
 * arcade board, and Quit returns to MenuState. createButtons runs inside the ResultMenu
 * constructor, so the four button fields are filled before this class's constructor body runs.
 * They carry no initializers, since an initializer would reset them to null afterwards. Owners
 * drop the buttons they don't need with the remove methods.
 */
package com.selmerel.savethetoys.ui.dynamic;

import com.selmerel.savethetoys.events.IPopup;
import com.selmerel.savethetoys.social.SwarmConsts;
import com.selmerel.savethetoys.states.ArcadePlayState;
import com.selmerel.savethetoys.states.HighScoreState;
import com.selmerel.savethetoys.states.MenuState;
import com.selmerel.savethetoys.states.PreloaderState;
import com.selmerel.savethetoys.ui.hud.MenuButtonSmall;

import org.flixel.FlxG;
import org.flixel.event.IFlxButton;
import org.flixel.event.IFlxCamera;

public class ArcadeResult extends ResultMenu
{
	public MenuButtonSmall continueButton;
	public MenuButtonSmall retryButton;
	public MenuButtonSmall highscoreButton;
	public MenuButtonSmall quitButton;
	
	public ArcadeResult(float x, float y, IPopup callback) 
	{
		super(x, y, callback);
	}
	
	/**
	 * Does not call super.createButtons, so no Replay or Menu button exists here and menuButton
	 * stays null.
	 */
	@Override
	protected void createButtons(float x, float y) 
	{
		IFlxButton onContinue = new IFlxButton() 
		{			
			@Override
			public void callback() 
			{	
				// Hidden before the 0.4 s fade to opaque black; the state switch happens only in
				// the fade's completion callback.
				hide();
				FlxG.fade(0xff000000, 0.4f, new IFlxCamera() 
				{
					@Override
					public void callback() 
					{
						FlxG.switchState(new PreloaderState(new ArcadePlayState(false)));
					}
				});
			}
		};
		
		IFlxButton onRetry = new IFlxButton() 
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
						// Same path as Continue, except that ArcadePlayState is built with its
						// no-argument constructor.
						FlxG.switchState(new PreloaderState(new ArcadePlayState()));
					}
				});
			}
		};
		
		IFlxButton onHighScore = new IFlxButton() 
		{			
			@Override
			public void callback() 
			{
				showHighScore("/HighScoreArcade", SwarmConsts.Leaderboard.ARCADE_ID, HighScoreState.ARCADE);
			}
		};
		
		IFlxButton onQuit = new IFlxButton() 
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
						FlxG.switchState(new MenuState());
					}
				});
			}
		};
				
		// Continue and Retry share the spot CENTER - 130, so both are drawn stacked unless one is
		// removed. Highscore and Quit follow at 130-pixel steps on the same row, y + 184.
		components.add(continueButton = new MenuButtonSmall(CENTER - 130f, y + 184f, "Continue", onContinue));
		continueButton.label.setSize(27f);
		continueButton.label.offset.y = -15.0f;
		continueButton.update();
		
		components.add(retryButton = new MenuButtonSmall(CENTER - 130f, y + 184f, "Retry", onRetry));
		retryButton.label.setSize(27f);
		retryButton.label.offset.y = -15.0f;
		retryButton.update();
		
		components.add(highscoreButton = new MenuButtonSmall(CENTER, y + 184f, "Highscore", onHighScore));
		highscoreButton.label.setSize(27f);
		highscoreButton.label.offset.y = -15.0f;
		highscoreButton.update();
		
		components.add(quitButton = new MenuButtonSmall(CENTER + 130f, y + 184f, "Quit", onQuit));
		quitButton.label.setSize(27f);
		quitButton.label.offset.y = -15.0f;
		quitButton.update();
	}
	
	public void removeContinue()
	{
		// Passing true splices the button out of components instead of leaving an empty slot.
		components.remove(continueButton, true);
	}
	
	public void removeRetry()
	{
		components.remove(retryButton, true);
	}
	
	public void removeHighscore()
	{
		components.remove(highscoreButton, true);
	}
	
	public void removeQuit()
	{
		components.remove(quitButton, true);
	}
	
	@Override
	public void destroy() 
	{
		// Group teardown runs first, then the button references are cleared.
		super.destroy();
		continueButton = null;
		retryButton = null;
		highscoreButton = null;
		quitButton = null;
	}
}
