// Stand-in for the AndEngine engine's particle ColorModifier (obfuscated d.b.c.e): colour from one to another between two particle ages.
package org.anddev.andengine.d.b.c;

public class e implements org.anddev.andengine.d.b.a_2 {
	private final float fromRed, toRed, fromGreen, toGreen, fromBlue, toBlue, fromTime, toTime;

	public e(final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen,
			final float pFromBlue, final float pToBlue, final float pFromTime, final float pToTime) {
		this.fromRed = pFromRed;
		this.toRed = pToRed;
		this.fromGreen = pFromGreen;
		this.toGreen = pToGreen;
		this.fromBlue = pFromBlue;
		this.toBlue = pToBlue;
		this.fromTime = pFromTime;
		this.toTime = pToTime;
	}

	@Override
	public void a(final org.anddev.andengine.d.b.c_2 pSystem, final org.anddev.andengine.d.b.b_2 pParticle) {
		pParticle.a(new org.anddev.andengine.c.b.b_2() {
			@Override
			public void a_(final float pSecondsElapsed) {
				final float age = pParticle.age();
				pParticle.a(h.between(e.this.fromRed, e.this.toRed, e.this.fromTime, e.this.toTime, age),
						h.between(e.this.fromGreen, e.this.toGreen, e.this.fromTime, e.this.toTime, age),
						h.between(e.this.fromBlue, e.this.toBlue, e.this.fromTime, e.this.toTime, age));
			}

			@Override
			public void g_() {
			}
		});
	}
}
