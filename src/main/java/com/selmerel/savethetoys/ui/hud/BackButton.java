package com.selmerel.savethetoys.ui.hud;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.persistence.Save;

import org.flixel.FlxButton;
import org.flixel.FlxCamera;
import org.flixel.FlxG;
import org.flixel.FlxSound;
import org.flixel.event.IFlxButton;

/**
 * Button with its own release sound. It is disabled by parking its onUp callback, so a disabled
 * button shows frame 2 and stays silent.
 */
public class BackButton extends FlxButton
{
	private IFlxButton _onUp;
	public FlxSound soundOnUp;


	public BackButton(float X, float Y, IFlxButton OnClick)
	{
		super(X, Y, "", OnClick);
		// Kept so enable() restores it, even before any disable().
		_onUp = OnClick;
		loadGraphic(Assets.get("hud_backbutton"), true, false, 70, 70);
		soundOnUp = new FlxSound().loadEmbedded("sounds/select3.ogg", false, true, 1);
		if (!Save.soundEnabled) soundOnUp.setVolume(0);
	}

	@Override public void update()
	{
		// Runs this class's updateButton() in place of FlxButton's update; the frame it picks is
		// then remapped below.
		updateButton(); // override of FlxButton
		switch(getFrame())
		{
			case 2:
				// The pressed frame 2 is shown as frame 1, so frame 2 appears only while the
				// button is disabled.
				setFrame(1);
				break;
		}
		// A disabled button (onUp parked by disable()) always shows frame 2, overriding the
		// mapping above.
		if (this.onUp == null) setFrame(2);
	}

	@Override protected void updateButton()
	{
		//Basic button logic
		if(status == PRESSED)
		{
			// A press from the previous update is cleared, so PRESSED holds only while a pointer
			// is still pressed this update.
			status = NORMAL;
		}
		
		if(FlxG.mouse.getVisible())
		{
			if(cameras == null)
			{
				cameras = FlxG.cameras;
			}
			boolean offAll = true;
			int camerasLength = cameras.size;
			// Pointer indices 0 through activePointers inclusive are tested in each camera.
			int pointerCount = FlxG.mouse.activePointers + 1;
			for(int i = 0; i < camerasLength; i++)
			{
				FlxCamera camera = cameras.get(i);
				for(int m = 0; m < pointerCount; ++m)
				{
					FlxG.mouse.getWorldPosition(m, camera, _point);
					if(overlapsPoint(_point,true,camera))
					{
						offAll = false;
						if(FlxG.mouse.pressed(m))
						{
							status = PRESSED;
							if(FlxG.mouse.justPressed(m))
							{
								if(onDown != null)
								{
									onDown.callback();
								}
								if(soundDown != null)
								{
									soundDown.play(true);
								}
							}
						}
						// The release sound plays only while enabled (onUp set) and with sound on.
						if(FlxG.mouse.justReleased(m) && onUp != null && Save.soundEnabled)
						{
							soundOnUp.play(true);
						}
						if(status == NORMAL)
						{
							status = HIGHLIGHT;
							if(onOver != null)
							{
								onOver.callback();
							}
							if(soundOver != null)
							{
								soundOver.play(true);
							}
						}
					}
				}
			}
			// No pointer was over the button: onOut fires once on leaving, then status returns to
			// NORMAL.
			if(offAll)
			{
				if(status != NORMAL)
				{
					if(onOut != null)
					{
						onOut.callback();
					}
					if(soundOut != null)
					{
						soundOut.play(true);
					}
				}
				status = NORMAL;
			}
		}
		//Adjust label position
		if (label != null)
		{
			label.x = x;
			label.y = y;
		}

		if (labelOffset != null)
		{
			label.x += labelOffset.x;
			label.y += labelOffset.y;
		}

		//Handle input and graphic (toggle/sticky button check via "_onToggle")
		if((status == HIGHLIGHT) && (_onToggle || FlxG.mobile))
		{
			// On mobile, or for a toggle button, hovering shows the idle frame 0 instead of the
			// hover frame.
			setFrame(0);
		}
		else
		{
			setFrame(status);
		}
	}

	public void playSound()
	{
		if (Save.soundEnabled) soundOnUp.play(true);
	}

	/**
	 * The null check keeps a second disable() from overwriting the saved callback with null.
	 */
	public void disable()
	{
		if (this.onUp != null)
		{
			_onUp = this.onUp;
			this.onUp = null;
		}
	}

	/**
	 * Restores the callback saved by disable(), or before any disable() the constructor's OnClick.
	 */
	public void enable()
	{
		this.onUp = _onUp;
	}

	public void hide()
	{
		disable();
		visible = false;
	}

	public void show()
	{
		enable();
		visible = true;
	}

	@Override public void destroy()
	{
		super.destroy();
		_onUp = null;
		soundOnUp = null;
	}
}
