// Stand-in for the AndEngine engine's particle ScaleModifier (obfuscated d.b.c.h): nothing is drawn, so particles keep their look.
package org.anddev.andengine.d.b.c;

public class h implements org.anddev.andengine.d.b.a_2 {
	public h(final float pFrom, final float pTo, final float pFromTime, final float pToTime) {
	}

	/**
	 * Empty in this stub; AndEngine's ScaleModifier changes scale over time.
	 */
	@Override
	public void a(final org.anddev.andengine.d.b.c_2 pSystem, final org.anddev.andengine.d.b.b_2 pParticle) {
	}
}
