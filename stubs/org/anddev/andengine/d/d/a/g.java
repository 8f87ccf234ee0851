// Stand-in for the AndEngine engine's ParallaxEntity (obfuscated d.d.a.g): one layer of a parallax background.
package org.anddev.andengine.d.d.a;

public class g {
	private final org.anddev.andengine.d.f.d sprite;

	public g(final float pFactorX, final float pFactorY, final boolean pRepeatX, final boolean pRepeatY, final org.anddev.andengine.d.f.d pSprite) {
		this.sprite = pSprite;
	}

	/** the layer's sprite */
	public org.anddev.andengine.d.f.d a() {
		return this.sprite;
	}
}
