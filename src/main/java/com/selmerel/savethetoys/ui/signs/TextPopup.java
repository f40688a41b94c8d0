/*
 * Pooled popup text that starts dead. The reset overloads set colour, text and size before calling
 * reset(X,Y). revive arms a 1.0 s move phase and a 0.5 s fade phase, which update runs through in
 * turn before killing the text.
 */
package com.selmerel.savethetoys.ui.signs;

import org.flixel.FlxG;
import org.flixel.FlxText;

/**
 * Like a sign, but rises and grows, then fades out.
 *
 *
 */
public class TextPopup extends FlxText
{
	protected float moveTime;
	protected float fadeTime;
	protected float killTime;
	
	public TextPopup(float x, float y)
	{
		super(x,y,200, "Forgot to set text!");
		setFormat("fonts/BradBunR.ttf", 30, 0xFFFFFFFF, "center", 0xBF000000);
		
		moveTime = 0.0f;
		kill();
		
		moves = true;
	}
	
	@Override
	public void update()
	{
		// For the first 0.5 s the text rises at 120 px/s while its scale grows by 0.007 per frame,
		// reaching about 1.21 after 30 frames at 60 fps. It then holds still for 0.5 s.
		if(moveTime > 0.0f)
		{
        	velocity.y = -120;
        	
        	moveTime -= FlxG.elapsed;
        	
        	if(moveTime <= 0.5f)
        		velocity.y = 0;
        	
        	if(moveTime >= 0.5f)
        	{
        		scale.x = scale.y += 0.007f;
        	}        	
		}
		else if(fadeTime > 0.0f)
		{
			fadeTime -= FlxG.elapsed;
			// Alpha drops per frame, not per second, so at 60 fps the text is fully clear after 20
			// frames, before fadeTime runs out.
			setAlpha(this.getAlpha() - 0.05f);
			
			if(fadeTime <= 0f)
			{
				scale.y = scale.x = 1.0f;
				killTime = 0.01f;
			}
        	
		}
		else if(killTime > 0.0f)
		{
			killTime -= FlxG.elapsed;
			if(killTime <= 0)
				kill();
		}	
		
		super.update();
	}
	
	@Override
	public void revive()
	{
		super.revive();
		
		moveTime = 1.0f;
		fadeTime = 0.5f;
		scale.y = scale.x = 1.0f;
		setAlpha(1.0f);
	}
	
	public void reset(float X,float Y,CharSequence text,int color, int size)
	{
		setColor(color);
		setText(text.toString());
		setSize(size);
		reset(X,Y);
	}
	
	public void reset(float X,float Y,CharSequence text,int color)
	{
		setColor(color);
		setText(text.toString());
		// Defaults the size to 40, larger than the constructor's 30.
		setSize(40);
		reset(X,Y);
	}
}
