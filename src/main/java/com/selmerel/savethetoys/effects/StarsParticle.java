package com.selmerel.savethetoys.effects;

import org.flixel.FlxParticle;

/**
 * Particle that starts flickering indefinitely once its remaining lifespan is 1 s or less.
 */
public class StarsParticle extends FlxParticle {
	
	@Override
	public void update() {
		super.update();
		if (lifespan <=1f) {
			this.flicker(-1f);
		}
	}
}
