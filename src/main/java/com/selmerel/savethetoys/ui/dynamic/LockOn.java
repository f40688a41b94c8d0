/*
 * Spinning reticle made of two sprites: the outer ring is this sprite and the inner one is owned
 * by it. Each update turns them 3 degrees in opposite directions, and draw paints the inner over
 * the outer.
 */
package com.selmerel.savethetoys.ui.dynamic;

import com.selmerel.savethetoys.assets.Assets;

import org.flixel.FlxPoint;
import org.flixel.FlxSprite;

public class LockOn extends FlxSprite
{
	private FlxSprite _lock;

	public LockOn(float x, float y) 
	{
		super(x, y);
		loadGraphic(Assets.get("hud_lockon_outer"), true, false, 34, 31);
		_lock = new FlxSprite(x, y).loadGraphic(Assets.get("hud_lockon_inner"), true, false, 24, 24);
		// These offsets center the 24x24 inner frame in the 34x31 outer one: (34-24)/2 = 5 and
		// (31-24)/2 = 3.5.
		_lock.offset.x = -5f;
		_lock.offset.y = -3.5f;
	}
	
	@Override
	public void update() 
	{
		_lock.x = x;
		_lock.y = y;
		angle += 3;
		_lock.angle -= 3;
		if (angle >= 360) angle = 0;
		if (_lock.angle <= -360) _lock.angle = 0;
		
		super.update();
	}
	
	@Override
	public void draw() 
	{
		super.draw();
		_lock.draw();
	}
	
	public void follow(FlxPoint p)
	{
		// 17 and 15.5 are half the outer frame, so p lands at the reticle's center.
		x = p.x - 17f;
		y = p.y - 15.5f;
	}
	
	public void show()
	{
		_lock.visible = true;
		visible = true;
	}
	
	public void hide()
	{
		_lock.visible = false;
		visible = false;
	}
	
	@Override
	public void destroy() 
	{
		super.destroy();
		_lock = null;
	}
}
