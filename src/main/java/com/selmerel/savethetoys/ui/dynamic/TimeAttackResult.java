/*
 * Time-attack result popup. It extends the base Replay and Menu buttons with a Highscore button at
 * CENTER + 130 for the time-attack board. It also sets onMenuUp, which the base Menu handler calls
 * when its fade ends, so Menu switches to MenuState.
 */
package com.selmerel.savethetoys.ui.dynamic;

import com.selmerel.savethetoys.events.IPopup;
import com.selmerel.savethetoys.social.SwarmConsts;
import com.selmerel.savethetoys.states.HighScoreState;
import com.selmerel.savethetoys.states.MenuState;
import com.selmerel.savethetoys.ui.hud.MenuButtonSmall;

import org.flixel.FlxG;
import org.flixel.event.IFlxButton;

public class TimeAttackResult extends ResultMenu
{
	public TimeAttackResult(float x, float y, IPopup callback) 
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
			public void callback() {
				showHighScore("/HighScoreTimeAttack", SwarmConsts.Leaderboard.TIME_ATTACK_ID, HighScoreState.TIMEATTACK);
			}
		};
		
		MenuButtonSmall btnHighscore;
		components.add(btnHighscore = new MenuButtonSmall(CENTER + 130f, y + 184f, "Highscore", onHighScore));
		btnHighscore.label.setSize(30f);
		btnHighscore.label.offset.y = -15.0f;
		btnHighscore.update();
		
		// Assigned during the base constructor's createButtons call, which works only because
		// ResultMenu gives onMenuUp no initializer.
		onMenuUp = new IFlxButton() {			
			@Override
			public void callback() {
				FlxG.switchState(new MenuState());				
			}
		};
	}
}
