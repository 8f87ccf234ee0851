// Stand-in for the AndEngine engine's ColorInitializer (obfuscated d.b.b.e): nothing is drawn, so particles keep their look.
package org.anddev.andengine.d.b.b;

public class e implements org.anddev.andengine.d.b.a_2 {
	public e(final float pRed, final float pGreen, final float pBlue) {
	}

	/**
	 * Empty in this stub; AndEngine's ColorInitializer sets each particle's colour.
	 */
	@Override
	public void a(final org.anddev.andengine.d.b.c_2 pSystem, final org.anddev.andengine.d.b.b_2 pParticle) {
	}
}
