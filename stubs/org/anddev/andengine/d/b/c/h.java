// Stand-in for the AndEngine engine's particle ScaleModifier (obfuscated d.b.c.h): scale from one value to another between two particle ages.
package org.anddev.andengine.d.b.c;

public class h implements org.anddev.andengine.d.b.a_2 {
	private final float from, to, fromTime, toTime;

	public h(final float pFrom, final float pTo, final float pFromTime, final float pToTime) {
		this.from = pFrom;
		this.to = pTo;
		this.fromTime = pFromTime;
		this.toTime = pToTime;
	}

	/** The value at an age: from before fromTime, to after toTime, in between linearly. */
	static float between(final float pFrom, final float pTo, final float pFromTime, final float pToTime, final float pAge) {
		final float t = pToTime <= pFromTime ? 1 : Math.max(0, Math.min(1, (pAge - pFromTime) / (pToTime - pFromTime)));
		return pFrom + (pTo - pFrom) * t;
	}

	@Override
	public void a(final org.anddev.andengine.d.b.c_2 pSystem, final org.anddev.andengine.d.b.b_2 pParticle) {
		pParticle.a(new org.anddev.andengine.c.b.b_2() {
			@Override
			public void a_(final float pSecondsElapsed) {
				pParticle.e_(between(h.this.from, h.this.to, h.this.fromTime, h.this.toTime, pParticle.age()));
			}

			@Override
			public void g_() {
			}
		});
	}
}
