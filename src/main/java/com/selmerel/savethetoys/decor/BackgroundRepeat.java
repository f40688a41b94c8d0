package com.selmerel.savethetoys.decor;

import com.badlogic.gdx.graphics.Texture.TextureWrap;

import org.flixel.FlxG;
import org.flixel.FlxSprite;

/**
 * Sprite class that handles repeating background textures 
 */
public class BackgroundRepeat extends FlxSprite {
	private int _repeatX, _repeatY;
	
	/**
	 * Loads the graphic and sets the area it is repeated over; a size of 0 or less uses the screen size
	 * 
	 * @param filePath path of the texture
	 * @param repeatX width to repeat the texture over
	 * @param repeatY height to repeat the texture over
	 */
	public BackgroundRepeat(String filePath, int repeatX, int repeatY) {
		loadGraphic(filePath, false, false);
		// The texture is the file alone, so it can wrap to tile the area.
		framePixels.getTexture().setWrap(TextureWrap.Repeat, TextureWrap.Repeat);
		
		// Zero or negative falls back to screen size.
		_repeatX = (repeatX <= 0) ? FlxG.width : repeatX;
		_repeatY = (repeatY <= 0) ? FlxG.height : repeatY;
	}
	
	/**
	 * Passes 0 height, so the height becomes the screen height.
	 */
	public BackgroundRepeat(String filePath, int repeatX) {
		this(filePath, repeatX, 0);
	}
	
	public BackgroundRepeat(String filePath) {
		this(filePath, 0, 0);
	}
	
	/**
	 * Draws the texture over the whole repeat area
	 */
	@Override
	public void renderSprite() {
		// Tiles the texture over an area of _repeatX by _repeatY at x, y, not the sprite's own
		// size; flipped in y like framePixels, for flixel's y-down camera.
		FlxG.batch.draw(framePixels.getTexture(), x, y, _repeatX, _repeatY, 0, 0, _repeatX, _repeatY, false, true);
	}
}
