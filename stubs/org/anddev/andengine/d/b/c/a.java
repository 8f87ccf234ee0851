// Stand-in for the AndEngine engine's particle AlphaModifier (obfuscated d.b.c.a): alpha from one value to another between two particle ages.
package org.anddev.andengine.d.b.c;

public class a implements org.anddev.andengine.d.b.a_2 {
	private final float from, to, fromTime, toTime;

	public a(final float pFrom, final float pTo, final float pFromTime, final float pToTime) {
		this.from = pFrom;
		this.to = pTo;
		this.fromTime = pFromTime;
		this.toTime = pToTime;
	}

	@Override
	public void a(final org.anddev.andengine.d.b.c_2 pSystem, final org.anddev.andengine.d.b.b_2 pParticle) {
		pParticle.a(new org.anddev.andengine.c.b.b_2() {
			@Override
			public void a_(final float pSecondsElapsed) {
				pParticle.b(h.between(a.this.from, a.this.to, a.this.fromTime, a.this.toTime, pParticle.age()));
			}

			@Override
			public void g_() {
			}
		});
	}
}
