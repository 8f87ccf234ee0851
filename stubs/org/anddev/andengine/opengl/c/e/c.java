// Stand-in for the AndEngine engine's TextureRegion (obfuscated opengl.c.e.c).
package org.anddev.andengine.opengl.c.e;

public class c extends a_2 {
	private final b buffer = new b();

	public c(final org.anddev.andengine.opengl.c.a_2 pTexture, final int pX, final int pY, final int pWidth, final int pHeight) {
		super(pTexture, pX, pY, pWidth, pHeight);
	}

	/** setWidth */
	public void a(final int pWidth) {
		// The new size is only stored, while AndEngine's region also updates its texture buffer.
		this.width = pWidth;
	}

	/** setHeight */
	public void b(final int pHeight) {
		this.height = pHeight;
	}

	/** getTextureBuffer */
	public b i() {
		return this.buffer;
	}

	/** texture position x, as f() */
	public int j() {
		return this.x;
	}

	/** texture position y, as g() */
	public int k() {
		return this.y;
	}

	/** clone */
	public c o() {
		final c copy = new c(this.texture, this.x, this.y, this.width, this.height);
		copy.source = this.source;
		return copy;
	}
}
