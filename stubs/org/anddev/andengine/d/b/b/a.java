// Stand-in for the AndEngine engine's AlphaInitializer (obfuscated d.b.b.a): each new particle gets this alpha.
package org.anddev.andengine.d.b.b;

public class a implements org.anddev.andengine.d.b.a_2 {
	private final float alpha;

	public a(final float pAlpha) {
		this.alpha = pAlpha;
	}

	@Override
	public void a(final org.anddev.andengine.d.b.c_2 pSystem, final org.anddev.andengine.d.b.b_2 pParticle) {
		pParticle.b(this.alpha);
	}
}
