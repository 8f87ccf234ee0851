// Stand-in for the AndEngine engine's animated parallax layer (obfuscated d.d.a.h): a layer whose sprite is cut into tiles.
package org.anddev.andengine.d.d.a;

public class h extends g {
	public h(final float pX, final float pY, final int pColumns, final int pRows, final float pDuration, final org.anddev.andengine.d.f.d pSprite) {
		super(pX, pY, true, true, pSprite);
	}
}
