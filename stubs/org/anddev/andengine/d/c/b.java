// Stand-in for the AndEngine engine's Line (obfuscated d.c.b): from one point to another, its size the span between them.
package org.anddev.andengine.d.c;

public class b extends org.anddev.andengine.d.e.c {
	public b(final float pX1, final float pY1, final float pX2, final float pY2) {
		this(pX1, pY1, pX2, pY2, 1);
	}

	public b(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth) {
		// The line width is ignored in this stub; AndEngine's Line keeps it.
		super(pX1, pY1, pX2 - pX1, pY2 - pY1);
	}

	/** setColor from {red, green, blue} */
	public void b(final float[] pRGB) {
		this.a(pRGB);
	}
}
