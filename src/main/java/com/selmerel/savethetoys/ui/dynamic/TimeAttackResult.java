package com.selmerel.savethetoys.ui.dynamic;

import com.selmerel.savethetoys.GimmeGems;
import com.selmerel.savethetoys.events.IPopup;
import com.selmerel.savethetoys.states.HighScoreState;
import com.selmerel.savethetoys.states.MenuState;
import com.selmerel.savethetoys.ui.hud.MenuButtonSmall;
import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmLeaderboard;

import org.flixel.FlxG;
import org.flixel.event.IFlxButton;

/**
 * Time-attack variant: adds a Highscore button with its own leaderboard id and makes Menu return
 * to MenuState.
 */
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
				if (FlxG.mobile && Swarm.isLoggedIn())
				{
					GimmeGems.actionResolver.trackPageView("/HighScoreTimeAttack");
					SwarmLeaderboard.showLeaderboard( 8723 );
				}
				else
				{
					// Hidden as Replay and Menu hide it, so no later press reaches its buttons.
					hide();
					FlxG.switchState(new HighScoreState(HighScoreState.TIMEATTACK));
				}
			}
		};
		
		MenuButtonSmall btnHighscore;
		// Right of Menu, so the row reads Replay, Menu, Highscore at 130 px spacing.
		components.add(btnHighscore = new MenuButtonSmall(CENTER + 130f, y + 184f, "Highscore", onHighScore));
		btnHighscore.label.setSize(30f);
		btnHighscore.label.offset.y = -15.0f;
		btnHighscore.update();
		
		// Called by onMenu after its fade to black.
		onMenuUp = new IFlxButton() {			
			@Override
			public void callback() {
				FlxG.switchState(new MenuState());				
			}
		};
	}
}
