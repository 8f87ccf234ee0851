// Stand-in for the AndEngine engine's Rectangle (obfuscated d.c.d): a plain shape.
package org.anddev.andengine.d.c;

public class d extends org.anddev.andengine.d.e.c {
	public d(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
