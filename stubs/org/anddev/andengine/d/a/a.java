// Stand-in for the AndEngine engine's AlphaModifier (obfuscated d.a.a): alpha from one value to another.
package org.anddev.andengine.d.a;

public class a extends c {
	private final float from, to;

	public a(final float pDuration, final float pFrom, final float pTo) {
		this(pDuration, pFrom, pTo, null);
	}

	public a(final float pDuration, final float pFrom, final float pTo, final h pListener) {
		super(pDuration, pListener);
		this.from = pFrom;
		this.to = pTo;
	}

	@Override
	protected void a(final float pSecondsElapsed, final Object pItem) {
		((org.anddev.andengine.d.a_2) pItem).b(this.from + (this.to - this.from) * this.progress());
	}
}
