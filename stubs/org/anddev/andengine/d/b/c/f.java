// Stand-in for the AndEngine engine's ExpireModifier (obfuscated d.b.c.f): each new particle lives a random time between the two.
package org.anddev.andengine.d.b.c;

public class f implements org.anddev.andengine.d.b.a_2 {
	private final float minLifetime, maxLifetime;

	public f(final float pMinLifetime, final float pMaxLifetime) {
		this.minLifetime = pMinLifetime;
		this.maxLifetime = pMaxLifetime;
	}

	@Override
	public void a(final org.anddev.andengine.d.b.c_2 pSystem, final org.anddev.andengine.d.b.b_2 pParticle) {
		pParticle.setLifetime(org.anddev.andengine.g.h.a(this.minLifetime, this.maxLifetime));
	}
}
