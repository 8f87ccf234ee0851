// Stand-in for the AndEngine engine's BuildableBitmapTextureAtlas (obfuscated opengl.c.a.a.d): regions get their place when built.
package org.anddev.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

public class d extends a_2 {
	final List<org.anddev.andengine.opengl.c.e.a_2> pending = new ArrayList<org.anddev.andengine.opengl.c.e.a_2>();

	public d(final int pWidth, final int pHeight) {
		super(pWidth, pHeight);
	}

	/** addTextureAtlasSource: the region is placed by the next build. */
	void add(final org.anddev.andengine.opengl.c.a.a.a.b pSource, final org.anddev.andengine.opengl.c.e.a_2 pRegion) {
		this.sources.add(pSource);
		this.pending.add(pRegion);
	}

	/** build */
	public void a(final org.anddev.andengine.opengl.c.a.b.a.a pBuilder) throws org.anddev.andengine.opengl.c.a.b.a.f {
		pBuilder.a(this.width, this.height, this.pending);
		this.pending.clear();
	}
}
