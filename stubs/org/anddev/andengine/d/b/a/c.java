// Stand-in for the AndEngine engine's PointParticleEmitter (obfuscated d.b.a.c): particles start at one point.
package org.anddev.andengine.d.b.a;

public class c implements a {
	private final float x, y;

	public c(final float pX, final float pY) {
		this.x = pX;
		this.y = pY;
	}

	@Override
	public float[] spawnPoint() {
		return new float[] { this.x, this.y };
	}
}
