/*
 * Invasion result popup built on the base Replay and Menu buttons. createButtons adds a Highscore
 * button for the invasion board at CENTER + 130 and sets onMenuUp. The base Menu handler runs
 * onMenuUp when its fade to black ends, which is how this popup reaches MenuState.
 */
package com.selmerel.savethetoys.ui.dynamic;

import com.selmerel.savethetoys.events.IPopup;
import com.selmerel.savethetoys.social.SwarmConsts;
import com.selmerel.savethetoys.states.HighScoreState;
import com.selmerel.savethetoys.states.MenuState;
import com.selmerel.savethetoys.ui.hud.MenuButtonSmall;

import org.flixel.FlxG;
import org.flixel.event.IFlxButton;

public class InvasionResult extends ResultMenu
{
	public InvasionResult(float x, float y, IPopup callback) 
	{
		super(x, y, callback);
	}
	
	@Override
	protected void createButtons(float x, float y) 
	{
		super.createButtons(x, y);
		
		IFlxButton onHighScore = new IFlxButton() 
		{			
			@Override
			public void callback() 
			{
				showHighScore("/HighScoreInvasion", SwarmConsts.Leaderboard.INVASION_ID, HighScoreState.INVASION);
			}
		};
		
		MenuButtonSmall btnHighscore;
		components.add(btnHighscore = new MenuButtonSmall(CENTER + 130f, y + 184f, "Highscore", onHighScore));
		btnHighscore.label.setSize(30f);
		btnHighscore.label.offset.y = -15.0f;
		btnHighscore.update();
		
		// Set inside createButtons, which the base constructor calls, so ResultMenu's onMenuUp
		// field must stay without an initializer.
		onMenuUp = new IFlxButton() {			
			@Override
			public void callback() {
				FlxG.switchState(new MenuState());				
			}
		};
	}
}
