// Stand-in for the AndEngine engine's Particle (obfuscated d.b.b_2): a sprite that moves by its velocity and expires after its lifetime.
package org.anddev.andengine.d.b;

public class b_2 extends org.anddev.andengine.d.f.d {
	final org.anddev.andengine.c.b.a.a motion = new org.anddev.andengine.c.b.a.a(this);
	float age;
	float lifetime = Float.MAX_VALUE;

	public b_2(final float pX, final float pY, final float pWidth, final float pHeight, final org.anddev.andengine.opengl.c.e.c pRegion) {
		super(pX, pY, pWidth, pHeight, pRegion);
		this.a(this.motion);
	}

	/** Seconds since the particle was spawned. */
	public float age() {
		return this.age;
	}

	public void setVelocity(final float pVelocityX, final float pVelocityY) {
		this.motion.a(pVelocityX, pVelocityY);
	}

	public void setLifetime(final float pSeconds) {
		this.lifetime = pSeconds;
	}

	@Override
	protected void a(final float pSecondsElapsed) {
		this.age += pSecondsElapsed;
		super.a(pSecondsElapsed);
	}
}
