// Stand-in for the AndEngine engine's ScaleInitializer (obfuscated d.b.b.g): nothing is drawn, so particles keep their look.
package org.anddev.andengine.d.b.b;

public class g implements org.anddev.andengine.d.b.a_2 {
	public g(final float pScale) {
	}

	/**
	 * Empty in this stub; AndEngine's ScaleInitializer sets each particle's scale.
	 */
	@Override
	public void a(final org.anddev.andengine.d.b.c_2 pSystem, final org.anddev.andengine.d.b.b_2 pParticle) {
	}
}
