// Stand-in for the AndEngine engine's ScaleInitializer (obfuscated d.b.b.g): each new particle gets this scale.
package org.anddev.andengine.d.b.b;

public class g implements org.anddev.andengine.d.b.a_2 {
	private final float scale;

	public g(final float pScale) {
		this.scale = pScale;
	}

	@Override
	public void a(final org.anddev.andengine.d.b.c_2 pSystem, final org.anddev.andengine.d.b.b_2 pParticle) {
		pParticle.e_(this.scale);
	}
}
