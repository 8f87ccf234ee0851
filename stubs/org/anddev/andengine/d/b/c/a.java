// Stand-in for the AndEngine engine's particle AlphaModifier (obfuscated d.b.c.a): nothing is drawn, so particles keep their look.
package org.anddev.andengine.d.b.c;

public class a implements org.anddev.andengine.d.b.a_2 {
	public a(final float pFrom, final float pTo, final float pFromTime, final float pToTime) {
	}

	/**
	 * Empty in this stub; AndEngine's AlphaModifier fades alpha over time.
	 */
	@Override
	public void a(final org.anddev.andengine.d.b.c_2 pSystem, final org.anddev.andengine.d.b.b_2 pParticle) {
	}
}
