// Stand-in for the AndEngine engine's Particle (obfuscated d.b.b_2): a sprite that expires after its lifetime.
package org.anddev.andengine.d.b;

public class b_2 extends org.anddev.andengine.d.f.d {
	float age;
	float lifetime = Float.MAX_VALUE;

	public b_2(final float pX, final float pY, final float pWidth, final float pHeight, final org.anddev.andengine.opengl.c.e.c pRegion) {
		super(pX, pY, pWidth, pHeight, pRegion);
	}

	public void setLifetime(final float pSeconds) {
		this.lifetime = pSeconds;
	}

	@Override
	protected void a(final float pSecondsElapsed) {
		// Only ages the particle; AndEngine's Particle also moves it by its velocity.
		this.age += pSecondsElapsed;
		super.a(pSecondsElapsed);
	}
}
