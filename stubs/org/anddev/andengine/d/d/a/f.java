// Stand-in for the AndEngine engine's ParallaxBackground (obfuscated d.d.a.f): a colour with layers of sprites.
package org.anddev.andengine.d.d.a;

import java.util.ArrayList;

public class f extends b {
	private final ArrayList<g> entities = new ArrayList<g>();

	public f(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	/** attachParallaxEntity */
	public void a(final g pEntity) {
		this.entities.add(pEntity);
	}

	/** the parallax entities */
	public ArrayList<g> b() {
		return this.entities;
	}

	@Override
	public String toString() {
		final StringBuilder s = new StringBuilder(super.toString());
		for (final g entity : this.entities) {
			s.append("; layer ").append(entity.a());
		}
		return s.toString();
	}
}
