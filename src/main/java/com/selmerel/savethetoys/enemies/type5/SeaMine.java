/*
 * A mine that rises from below the screen. Reset puts it near the left or right edge below the
 * bottom and gives it negative gravity. After 4 s it is pushed up at speed 3, and 1 s later it
 * slows to speed 1 with weaker lift. Its kill override keeps it alive while it is still below the
 * screen.
 */
package com.selmerel.savethetoys.enemies.type5;

import com.selmerel.savethetoys.assets.Sound;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxG;
import org.flxbox2d.common.math.B2FlxMath;

public class SeaMine extends Mine
{
	private float _gravityCounter;
	private float _gravityTime;
	
	private float _stopCounter;
	private float _stopTime;
	

	public SeaMine(float X, float Y) 
	{
		super(X, Y);
		spawnMinY = FlxG.height;
		spawnMaxY = FlxG.height + height * 2;
		// Twice the base fuse, so it has time to rise into view; ticks is recomputed to match.
		timer = 8;
		ticks = timer / getNumFrames();
		_gravityTime = 4;
		_stopTime = 1;
		points = 80;
	}

	
	@Override
	public void update()
	{
		if (_gravityCounter > 0)
		{
			_gravityCounter -= FlxG.elapsed;
			// This phase begins only once, because the counter is reloaded only by reset.
			if (_gravityCounter <= 0)
			{
				body.setLinearVelocity(0, -3);
				setGravityScale(-0.1f);
				_stopCounter = _stopTime;
			}
		}
		if (_stopCounter > 0)
		{
			_stopCounter -= FlxG.elapsed;
			if (_stopCounter <= 0)
			{
				body.setLinearVelocity(0, -1);
				setGravityScale(-0.05f);
			}
		}
		super.update();
	}
	
	
	@Override
	public void reset(float X, float Y)
	{
		// X and Y are ignored. There is an even chance of either edge band, 55 to 80 pixels in
		// from it, and the start is below the bottom edge.
		super.reset((int) (FlxG.random() * 2) == 0 ? B2FlxMath.randomRange(55, 80) : B2FlxMath.randomRange(FlxG.width - 55, FlxG.width - 80),
					B2FlxMath.randomRange(FlxG.height + 10, FlxG.height + height * 2));
		body.applyAngularImpulse(B2FlxMath.randomRange(-0.05f, 0.05f), true);
		_gravityCounter = _gravityTime;
		setGravityScale(-0.15f);
		if (Save.soundEnabled)
			Sound.SndBubble.play(true);
	}
	
	
	@Override
	public void kill()
	{
		// Ignores kill calls while it is off screen below, such as EnemyType5's check for y > 0,
		// so it survives until it rises out the top or dies.
		if (!onScreen() && y < 0 || health <= 0 || counter <= 0)
			super.kill();
	}
}
