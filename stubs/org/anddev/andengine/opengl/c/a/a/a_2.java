// Stand-in for the AndEngine engine's BitmapTextureAtlas (obfuscated opengl.c.a.a.a_2): size, options and the sources placed on it; no pixels.
package org.anddev.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.c.f_2;

public class a_2 implements org.anddev.andengine.opengl.c.a_2 {
	protected final int width;
	protected final int height;
	private final f_2 options;
	protected final List<org.anddev.andengine.opengl.c.a.a.a.b> sources = new ArrayList<org.anddev.andengine.opengl.c.a.a.a.b>();

	public a_2(final int pWidth, final int pHeight) {
		this(pWidth, pHeight, f_2.i);
	}

	public a_2(final int pWidth, final int pHeight, final f_2 pOptions) {
		this(pWidth, pHeight, org.anddev.andengine.opengl.c.b.b.RGBA_8888, pOptions);
	}

	/**
	 * Any size is accepted and the pixel format is dropped here; AndEngine requires power-of-two
	 * sides and keeps the format for uploading.
	 */
	public a_2(final int pWidth, final int pHeight, final org.anddev.andengine.opengl.c.b.b pPixelFormat, final f_2 pOptions) {
		this.width = pWidth;
		this.height = pHeight;
		this.options = pOptions;
	}

	/** addTextureAtlasSource: the source must fit inside the atlas. */
	public void a(final org.anddev.andengine.opengl.c.a.a.a.b pSource, final int pX, final int pY) {
		if (pX < 0 || pY < 0 || pX + pSource.a() > this.width || pY + pSource.b() > this.height) {
			throw new IllegalArgumentException("Source " + pSource + " (" + pSource.a() + " x " + pSource.b() + ") at " + pX + "," + pY + " exceeds the " + this.width + " x " + this.height + " atlas");
		}
		this.sources.add(pSource);
	}

	@Override
	public f_2 g() {
		return this.options;
	}

	/** Names the first source placed on the atlas (an asset path for asset sources). */
	@Override
	public String toString() {
		return this.sources.isEmpty() ? "BitmapTextureAtlas(" + this.width + " x " + this.height + ")" : String.valueOf(this.sources.get(0));
	}
}
