// Stand-in for the AndEngine engine's AlphaInitializer (obfuscated d.b.b.a): nothing is drawn, so particles keep their look.
package org.anddev.andengine.d.b.b;

public class a implements org.anddev.andengine.d.b.a_2 {
	public a(final float pAlpha) {
	}

	/**
	 * Empty in this stub; AndEngine's AlphaInitializer sets each particle's alpha.
	 */
	@Override
	public void a(final org.anddev.andengine.d.b.c_2 pSystem, final org.anddev.andengine.d.b.b_2 pParticle) {
	}
}
