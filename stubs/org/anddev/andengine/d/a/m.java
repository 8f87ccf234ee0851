// Stand-in for the AndEngine engine's ScaleModifier (obfuscated d.a.m): scale from one value to another.
package org.anddev.andengine.d.a;

public class m extends c {
	private final float from, to;

	public m(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration);
		this.from = pFrom;
		this.to = pTo;
	}

	@Override
	protected void a(final float pSecondsElapsed, final Object pItem) {
		((org.anddev.andengine.d.a_2) pItem).e_(this.from + (this.to - this.from) * this.progress());
	}
}
