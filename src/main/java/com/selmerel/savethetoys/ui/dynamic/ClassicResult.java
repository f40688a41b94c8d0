/*
 * Classic-mode result popup that keeps the base Replay (CENTER - 130) and Menu (CENTER) buttons
 * and adds Highscore at CENTER + 130, tied to the classic board. It also fills onMenuUp, which the
 * base Menu button calls after its fade, so Menu leads to MenuState.
 */
package com.selmerel.savethetoys.ui.dynamic;

import com.selmerel.savethetoys.events.IPopup;
import com.selmerel.savethetoys.social.SwarmConsts;
import com.selmerel.savethetoys.states.HighScoreState;
import com.selmerel.savethetoys.states.MenuState;
import com.selmerel.savethetoys.ui.hud.MenuButtonSmall;

import org.flixel.FlxG;
import org.flixel.event.IFlxButton;

public class ClassicResult extends ResultMenu
{
	public ClassicResult(float x, float y, IPopup callback) 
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
				showHighScore("/HighScoreClassic", SwarmConsts.Leaderboard.CLASSIC_ID, HighScoreState.CLASSIC);
			}
		};
		
		MenuButtonSmall btnHighscore;
		components.add(btnHighscore = new MenuButtonSmall(CENTER + 130f, y + 184f, "Highscore", onHighScore));
		// Label size is 30 here, against 27 in the arcade row.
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
