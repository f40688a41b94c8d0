/*
 * Large 62x122 teleport effect with its own sheet and SndTeleport2. It stays dead until reset()
 * places it, which also plays the animation and the sound.
 */
package com.selmerel.savethetoys.effects;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;

public class TeleportBig extends TeleportAbstract {
	public TeleportBig(float x, float y) {
		super(x, y);
		width = 62f;
		height = 122f;
		loadGraphic(Assets.get("effect_teleportbig"), true, false, 62, 122);
		this.setSound(Sound.SndTeleport2);
	}
}
