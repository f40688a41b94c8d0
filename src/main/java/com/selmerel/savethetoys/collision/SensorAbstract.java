package com.selmerel.savethetoys.collision;

import com.selmerel.savethetoys.effects.EffectAbstract;

import org.flixel.FlxPoint;
import org.flxbox2d.collision.shapes.B2FlxShape;

/**
 * Base sensor class to be used in creating sensors for enemy target tracking
 */
public class SensorAbstract extends EffectAbstract {
	private boolean _removed;
	private B2FlxShape _target;
	private FlxPoint _point;
	
	/**
	 * Index into objects of the current target; -1 after a failed indexOf.
	 */
	private int _current;
	
	public SensorAbstract(float X, float Y, int width, int height, short categoryBits, short maskBits) {		
		super(X, Y, width, height);
		
		setType(STATIC);
		setAlpha(0.5f);
		setGravityScale(0);
		setCategoryBits(categoryBits);
		setMaskBits(maskBits);
		setSensor(true);
		
		create();
		
		visible = false;
		_point = new FlxPoint();	
		_current = 0;
	}
	
	@Override
	public void update() {
		// Backwards, so a removal does not shift the objects still to be checked.
		for(int i = objects.size - 1; i >= 0; i--) {
			if(!objects.get(i).alive) {
				remove(objects.get(i));
				_removed = true;
			}
		}		
		// Removals shift indices, so the target's index is looked up again.
		if(_removed) {
			focusTarget();
			
			_removed = false;
		}
		
		super.update();
	}
	
	public void focusTarget() {
		if(_target != null && _target.alive) {
			// Gives -1 if the target is no longer in objects; getFirstEnemy turns that into 0.
			_current = objects.indexOf(_target, true);
		} else {
			_current = 0;
			_target = null;
		}
	}
	
	/**
	 * Returns the first active target from the groups object array
	 * 
	 * @return midpoint of the current target, or null if there is none
	 */
	public FlxPoint getFirstEnemy() {
		if(_current <= -1) {
			_current = 0;
		}
		
		// An out-of-range or dead current index falls back to index 0. The midpoint is written
		// into the shared _point, so every caller gets the same FlxPoint.
		if(objects.size > 0 && _current < objects.size && objects.get(_current).alive) {
			_target = objects.get(_current);
			return _target.getMidpoint(_point);
		} else if(objects.size > 0 && objects.get(0).alive) {
			_current = 0;
			return objects.get(0).getMidpoint(_point);
		} else {
			return null;
		}
	}
	
	/**
	 * Steps back only while the first object is alive. Below 0 it wraps to the last index: size 3,
	 * index 0 becomes 2. Focus is cleared on all objects only when it did not wrap.
	 */
	public void getPrevEnemy() {
		if(objects.size > 0 && objects.get(0).alive) {
			_current--;
			
			if(_current <= -1) {
				if(objects.size == 0) {
					_current = 0;
				} else {
					_current = objects.size - 1;
				}
			} else {
				removeFocus();
			}
		}
	}
	
	/**
	 * Steps forward only while the first object is alive. It wraps to 0 at the end: size 3, index
	 * 2 becomes 0.
	 */
	public void getNextEnemy() {
		if(objects.size > 0 && objects.get(0).alive) {
			_current++;
			
			if(objects.size <= _current) {
				_current = 0;
			} else {
				removeFocus();
			}
		}
	}
	
	/**
	 * Casts every object to Entity, so the group must hold only Entity instances.
	 */
	public void removeFocus() {
		for(B2FlxShape o : super.objects) {
			((Entity)o).focusLost();
		}
	}
	
	public void removeTarget() {
		_current = 0;
	}
	
	/**
	 * Removes the Entity from this sensor
	 */
	@Override
	public void remove(B2FlxShape object) {
		// Also drops a focused entity from the shared focus list and makes it unfocusable.
		super.remove(object);
		
		Entity e = (Entity)object;
		
		if(e.isFocusing) {
			e.removeFromFocus();
		}
	}
	
	@Override
	public void destroy() {
		super.destroy();
		
		_point = null;
		_target = null;
	}
}
