package com.selmerel.savethetoys.ui.hud;

import com.selmerel.savethetoys.Constants;

import org.flixel.FlxG;
import org.flixel.FlxGroup;
import org.flixel.FlxText;

/**
 * Holds the current score, with some helper methods.
 */
public class ScoreDisplay extends FlxGroup {

	private FlxText _score;
	/**
	 * Public, so it can be changed without updating the text; setPoints keeps both in step.
	 */
	public int points;
	
	public ScoreDisplay(float x, float y) {
		_score = new FlxText(x, y, FlxG.width, "0");
		_score.setFormat("fonts/Ubuntu-B.ttf", 20, -1, "right");
		add(_score);
		points = 0;
	}
	
	// adds points
	public void addPoints(int amount) {
		// No clamping, so a negative amount can take the score below zero.
		points += amount;
		updateText();
	}
	
	// sets score to specified amount. nothing else
	public void setPoints(int amount) {
		points = amount;
		updateText();
	}
	
	// updates the score text
	private void updateText() {
		// The buffer is shared through Constants, so it is cleared first so that only this score
		// is written.
		Constants.sBuffer.delete(0, Constants.sBuffer.length());
		_score.setText(Constants.sBuffer.append(points).toString());
	}

    @Override
    public void destroy() {
        super.destroy();
        _score = null;
    }
}
