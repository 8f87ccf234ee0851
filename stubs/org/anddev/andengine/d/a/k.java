// Stand-in for the AndEngine engine's RotationModifier (obfuscated d.a.k): rotation from one angle to another.
package org.anddev.andengine.d.a;

public class k extends c {
	private final float from, to;

	public k(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration);
		this.from = pFrom;
		this.to = pTo;
	}

	@Override
	protected void a(final float pSecondsElapsed, final Object pItem) {
		((org.anddev.andengine.d.a_2) pItem).m(this.from + (this.to - this.from) * this.progress());
	}
}
