// Stand-in for the AndEngine engine's textured polygon (obfuscated d.c.c): a shape over the bounds it is given, holding its buffer.
package org.anddev.andengine.d.c;

public class c extends org.anddev.andengine.d.e.c {
	private final org.anddev.andengine.opengl.c.e.b buffer;
	private final org.anddev.andengine.opengl.c.e.c region;

	public c(final float pX, final float pY, final float[] pCoords, final org.anddev.andengine.opengl.c.e.b pBuffer,
			final boolean pClosed, final org.anddev.andengine.d.e.c pBounds) {
		super(pX, pY, pBounds.g(), pBounds.c());
		this.buffer = pBuffer;
		this.region = new org.anddev.andengine.opengl.c.e.c(null, 0, 0, (int) pBounds.g(), (int) pBounds.c());
	}

	/** getVertexBuffer */
	public org.anddev.andengine.opengl.c.e.b m() {
		return this.buffer;
	}

	/** getTextureRegion */
	public org.anddev.andengine.opengl.c.e.c b() {
		return this.region;
	}
}
