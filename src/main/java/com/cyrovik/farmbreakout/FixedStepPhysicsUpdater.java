/*
 * Advances the physics world once per update, with a step capped at 1/step seconds. It calls b.a_
 * before the world step and a.a_ after it, both with the full elapsed time.
 */
package com.cyrovik.farmbreakout;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.e.b.a.d;

public class FixedStepPhysicsUpdater extends d {

	private final float stepSize;

	public FixedStepPhysicsUpdater(final int step, final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		// With step 60 the cap is about 0.0167 s, so a 0.05 s frame simulates only 0.0167 s.
		// Because the division is done in floats, a step of 0 gives an infinite cap.
		stepSize = 1.0f/step;
	}
	
	@Override
	public void a_(final float pSecondsElapsed) {
		this.b.a_(pSecondsElapsed);
		
		// a single world step, never longer than one step size
		float time = pSecondsElapsed >= stepSize ? stepSize : pSecondsElapsed;
		c.step(time, d, e);

		this.a.a_(pSecondsElapsed);
	}
}
