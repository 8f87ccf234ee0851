// Stand-in for the AndEngine engine's BlackPawnTextureBuilder (obfuscated opengl.c.a.b.a.a): places regions in rows, with the spacing, and fails when they don't fit.
package org.anddev.andengine.opengl.c.a.b.a;

import java.util.List;

public class a {
	private final int spacing;

	public a(final int pSpacing) {
		this.spacing = pSpacing;
	}

	/** Places each region left to right, starting a new row when the atlas width is used up. */
	public void a(final int pWidth, final int pHeight, final List<org.anddev.andengine.opengl.c.e.a_2> pRegions) throws f {
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		for (final org.anddev.andengine.opengl.c.e.a_2 region : pRegions) {
			if (x + region.d() > pWidth) {
				x = 0;
				y += rowHeight + this.spacing;
				rowHeight = 0;
			}
			if (x + region.d() > pWidth || y + region.e() > pHeight) {
				throw new f();
			}
			region.setTexturePosition(x, y);
			x += region.d() + this.spacing;
			rowHeight = Math.max(rowHeight, region.e());
		}
	}
}
