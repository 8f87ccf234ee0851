// Stand-in for the AndEngine engine's SpriteBatch (obfuscated d.f.a.c): an entity holding sprites drawn from one atlas.
package org.anddev.andengine.d.f.a;

public class c extends org.anddev.andengine.d.a_2 {
	public c(final org.anddev.andengine.opengl.c.a.a.d pAtlas, final int pCapacity) {
	}

	/** setColor from {red, green, blue} */
	public void a(final float[] pRGB) {
		this.a(pRGB[0], pRGB[1], pRGB[2]);
	}

	/** adds a sprite to the batch */
	public void a(final org.anddev.andengine.d.f.d pSprite) {
		this.d(pSprite);
	}
}
