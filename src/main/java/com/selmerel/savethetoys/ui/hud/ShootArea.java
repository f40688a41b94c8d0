/*
 * An invisible rectangle that reports whether any pointer is pressing inside it on any camera.
 * Each update tests every pointer on each camera and records the pressing pointer and PRESSED. It
 * calls onDown on every frame the press lasts, not only on the first.
 */
package com.selmerel.savethetoys.ui.hud;

import org.flixel.FlxCamera;
import org.flixel.FlxG;
import org.flixel.FlxSprite;
import org.flixel.event.IFlxButton;

public class ShootArea extends FlxSprite {

	public static final int NORMAL = 0;
	public static final int PRESSED = 1;
	/**
	 * These are static, so all ShootArea instances share one status and pointerId, and whichever
	 * instance updates last sets them.
	 */
	public static int pointerId,status;
	public IFlxButton onDown;
	
	public ShootArea(float x, float y, int width, int height) {
		super(x,y);
		this.width = width;
		this.height = height;
		visible = false;
		status = NORMAL;
	}
	
	@Override
	public void update() {
		
		if (cameras == null)
			cameras = FlxG.cameras;
		
		int i = 0;
		int ic = cameras.size;

		// touch/mouse input (more than one pointer)
		int j = 0;
		int jc = FlxG.mouse.activePointers + 1;
		boolean offAllCameras = true;
		while (i < ic) {
			FlxCamera camera = cameras.get(i++);
			// Each camera tests every pointer.
			j = 0;
			while (j < jc) {
				_point = FlxG.mouse.getWorldPosition(j);
				if (overlapsPoint(_point, true, camera) && FlxG.mouse.pressed(j)) {
					offAllCameras = false;
					pointerId = j;
					status = PRESSED;
					if (onDown != null)
						onDown.callback();
					// the next camera tests its pointers from the first
					break;
				}
				j++;
			}
		}
		if (offAllCameras)
			status = NORMAL;
		
		super.update();
	}

    @Override
    public void destroy() {
        super.destroy();
        onDown = null;
    }
}
