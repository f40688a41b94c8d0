/*
 * No-drops result popup: the base Replay and Menu buttons, plus a Highscore button at CENTER + 130
 * for the no-drops board. Menu ends in MenuState because onMenuUp, set here, is what the base Menu
 * handler calls once its fade completes.
 */
package com.selmerel.savethetoys.ui.dynamic;

import com.selmerel.savethetoys.events.IPopup;
import com.selmerel.savethetoys.social.SwarmConsts;
import com.selmerel.savethetoys.states.HighScoreState;
import com.selmerel.savethetoys.states.MenuState;
import com.selmerel.savethetoys.ui.hud.MenuButtonSmall;

import org.flixel.FlxG;
import org.flixel.event.IFlxButton;

public class NoDropResult extends ResultMenu
{
	public NoDropResult(float x, float y, IPopup callback) 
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
				showHighScore("/HighScoreNoDrops", SwarmConsts.Leaderboard.NO_DROPS_ID, HighScoreState.NODROP);
			}
		};
		
		MenuButtonSmall btnHighscore;
		components.add(btnHighscore = new MenuButtonSmall(CENTER + 130f, y + 184f, "Highscore", onHighScore));
		btnHighscore.label.setSize(30f);
		btnHighscore.label.offset.y = -15.0f;
		btnHighscore.update();
		
		onMenuUp = new IFlxButton() {			
			@Override
			public void callback() {
				FlxG.switchState(new MenuState());				
			}
		};
	}
}
