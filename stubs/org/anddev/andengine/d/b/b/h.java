// Stand-in for the AndEngine engine's VelocityInitializer (obfuscated d.b.b.h): nothing reads where particles go, so they stay where they spawn.
package org.anddev.andengine.d.b.b;

public class h implements org.anddev.andengine.d.b.a_2 {
	public h(final float pMinX, final float pMaxX, final float pMinY, final float pMaxY) {
	}

	/** setVelocity ranges */
	public void a(final float pMinX, final float pMaxX, final float pMinY, final float pMaxY) {
	}

	/**
	 * Empty in this stub; AndEngine's VelocityInitializer gives each particle a random velocity
	 * within the ranges.
	 */
	@Override
	public void a(final org.anddev.andengine.d.b.c_2 pSystem, final org.anddev.andengine.d.b.b_2 pParticle) {
	}
}
