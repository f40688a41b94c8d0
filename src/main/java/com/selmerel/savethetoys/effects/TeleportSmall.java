/*
 * Small 31x61 teleport effect with SndTeleport. It stays dead until reset() places it, which also
 * plays the animation and the sound.
 */
package com.selmerel.savethetoys.effects;

import com.selmerel.savethetoys.assets.Assets;
import com.selmerel.savethetoys.assets.Sound;

public class TeleportSmall extends TeleportAbstract {
	public TeleportSmall(float x, float y) {
		super(x, y);
		width = 31f;
		height = 61f;
		loadGraphic(Assets.get("effect_teleportsmall"), true, false, 31, 61);
		this.setSound(Sound.SndTeleport);
	}
}
