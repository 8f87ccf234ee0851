// Stand-in for the AndEngine engine's particle ColorModifier (obfuscated d.b.c.e): nothing is drawn, so particles keep their look.
package org.anddev.andengine.d.b.c;

public class e implements org.anddev.andengine.d.b.a_2 {
	public e(final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen,
			final float pFromBlue, final float pToBlue, final float pFromTime, final float pToTime) {
	}

	/**
	 * Empty in this stub; AndEngine's ColorModifier shifts colour over time.
	 */
	@Override
	public void a(final org.anddev.andengine.d.b.c_2 pSystem, final org.anddev.andengine.d.b.b_2 pParticle) {
	}
}
